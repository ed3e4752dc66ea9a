package unnamed;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database a migration step (DatabaseMigration) works on: hands each call on to Room's
 * SupportSQLiteDatabase. p65 wraps the database Room gives a migration in one.
 */
public final class w93 {
    public final SupportSQLiteDatabase database;

    public w93(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** SupportSQLiteDatabase.query(sql). */
    public Cursor F(String sql) {
        return database.query(sql);
    }

    /** SupportSQLiteDatabase.execSQL(sql, bindArgs). */
    public void v(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    /** SupportSQLiteDatabase.execSQL(sql). */
    public void t(String sql) {
        database.execSQL(sql);
    }

    /** SupportSQLiteDatabase.compileStatement(sql). */
    public da3 h(String sql) {
        return new da3(database.compileStatement(sql));
    }
}
