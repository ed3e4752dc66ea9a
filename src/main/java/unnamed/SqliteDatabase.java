package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database ActionDispatcher2's migration steps (cases 22 to 28 and default) run on: Room's
 * SupportSQLiteDatabase under the names they call (exec = execSQL, execBind = execSQL with arguments).
 */
public interface SqliteDatabase extends SupportSQLiteDatabase {
    default void exec(String sql) {
        execSQL(sql);
    }

    default void execBind(String sql, Object[] args) {
        execSQL(sql, args);
    }
}
