package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

/**
 * Room's RoomDatabase under the name the program's database extends.
 */
public abstract class SqlDatabase extends RoomDatabase {
    /**
     * Lets the open delegate start the invalidation tracker on the freshly opened connection.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
