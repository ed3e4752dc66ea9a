/*
 * Runs one SQL statement with string arguments on a SQLite connection, packaged as a function
 * object that takes the connection and returns Unit. The statement is prepared, each argument is
 * bound in order, the statement is stepped once and then closed.
 */
package com.prinonor.data.db.entity.report.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportStatementAction implements Function1 {

    // Selects which of the merged statement variants runs; each binds the arguments and executes the SQL.
    public final int variant;
    public final String sql;
    /**
     * Arguments in placeholder order. A null entry is bound as SQL NULL and every other entry as
     * text.
     */
    public final String[] bindArgs;

    public ReportStatementAction(String sql, int variant, String[] bindArgs) {
        this.variant = variant;
        this.sql = sql;
        this.bindArgs = bindArgs;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        String sql = this.sql;
        String[] bindArgs = this.bindArgs;
        switch (variant) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    int length = bindArgs.length;
                    // SQLite parameter positions start at 1, so position runs one ahead of the
                    // array index. For three arguments it binds positions 1, 2 and 3. An empty
                    // array binds nothing and still steps.
                    int position = 1;
                    int index = 0;
                    while (index < length) {
                        String arg = bindArgs[index];
                        if (arg == null) {
                            statement.bindNull(position);
                        } else {
                            statement.bindText(position, arg);
                        }
                        index++;
                        position++;
                    }
                    // A single step runs the statement, and any rows it would produce are not
                    // read.
                    statement.step();
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws, and the exception still propagates to the caller.
                    statement.close();
                }
                break;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                SQLiteStatement statement = connection.prepare(sql);
                try {
                    int length = bindArgs.length;
                    int position = 1;
                    int index = 0;
                    while (index < length) {
                        String arg = bindArgs[index];
                        if (arg == null) {
                            statement.bindNull(position);
                        } else {
                            statement.bindText(position, arg);
                        }
                        index++;
                        position++;
                    }
                    statement.step();
                } finally {
                    statement.close();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
