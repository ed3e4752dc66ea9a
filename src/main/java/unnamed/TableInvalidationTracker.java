/*
 * Passes the database, its shadow-table and view-to-table maps, and the tracked table names
 * straight to Room's InvalidationTracker constructor, adding no behaviour of its own.
 */
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/**
 * Room's InvalidationTracker under the name MangaDatabase_Impl builds.
 */
public final class TableInvalidationTracker extends InvalidationTracker {
    public TableInvalidationTracker(RoomDatabase database, Map<String, String> shadowTables,
            Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTables, viewTables, tableNames);
    }
}
