package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/**
 * Room's Migration from startVersion to endVersion whose body is a step function (a
 * DatabaseMigration kind), handed the database as a w93.
 */
public final class p65 extends Migration {
    public final Function1<Object, Object> step;

    public p65(int startVersion, int endVersion, Function1<Object, Object> step) {
        super(startVersion, endVersion);
        this.step = step;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        step.invoke(new w93(db));
    }
}
