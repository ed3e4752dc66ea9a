package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Room's column lookup on a prepared statement (SQLiteStatementUtil) under the name the DAO code calls.
 */
public final class StatementColumns {
    private StatementColumns() {
    }

    /**
     * The index of the named column of the statement's result; throws IllegalArgumentException when
     * the result has no such column.
     */
    public static int indexOf(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
