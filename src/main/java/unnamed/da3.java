package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled statement of a migration step: hands each call on to Room's SupportSQLiteStatement.
 */
public final class da3 {
    public final SupportSQLiteStatement statement;

    public da3(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindString(index, value). */
    public void s(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindLong(index, value). */
    public void m(int index, long value) {
        statement.bindLong(index, value);
    }

    /** execute(). */
    public void g() {
        statement.execute();
    }

    /** clearBindings(). */
    public void S() {
        statement.clearBindings();
    }
}
