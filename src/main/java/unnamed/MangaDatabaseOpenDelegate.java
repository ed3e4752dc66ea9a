/*
 * Room's open delegate for the manga database, created with schema version 39 and one hash passed
 * as both the identity hash and the legacy hash. Room calls createAllTables on a fresh file,
 * dropAllTables when it rebuilds destructively, and onOpen each time a connection opens.
 * onValidateSchema accepts whatever schema it finds. The DDL strings set the columns, defaults,
 * keys and indexes that MangaDao's statements rely on.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.prinonor.data.db.MangaDatabase_Impl;

/**
 * Creates the version 39 schema of MangaDatabase: the thirteen tables its invalidation tracker
 * names, with the columns, defaults, keys and indexes the migrations up to 39 leave behind.
 */
public final class MangaDatabaseOpenDelegate extends OpenDelegate {
    /**
     * Kept so that onOpen can start the database's invalidation tracker.
     */
    public final MangaDatabase_Impl database;

    public MangaDatabaseOpenDelegate(MangaDatabase_Impl database) {
        // Room writes this hash into room_master_table and compares it against the stored row when
        // the database opens.
        super(39, "fa423899eaa5e90a1dacaff1aba9035b", "fa423899eaa5e90a1dacaff1aba9035b");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // manga_id is an INTEGER PRIMARY KEY, so it aliases the rowid; that is why MangaDao's
        // nullif(?, 0) insert gets a fresh id. Only partner_url may be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `manga` (`manga_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `alt_names` TEXT NOT NULL DEFAULT '', `img_url` TEXT NOT NULL, `url_manga` TEXT NOT NULL, `is_nsfw` INTEGER NOT NULL DEFAULT 0, `is_hentai` INTEGER NOT NULL DEFAULT 0, `is_yaoi` INTEGER NOT NULL DEFAULT 0, `is_download` INTEGER NOT NULL DEFAULT 0, `is_licensed` INTEGER NOT NULL DEFAULT 0, `is_region_blocked` INTEGER NOT NULL DEFAULT 0, `source` TEXT NOT NULL, `progress` REAL NOT NULL DEFAULT 0.0, `partner_url` TEXT DEFAULT NULL, PRIMARY KEY(`manga_id`))");
        // A second row with the same url_manga and source aborts. customUpsertManga avoids that by
        // looking up this pair before inserting.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_manga_url_manga_source` ON `manga` (`url_manga`, `source`)");
        // Deleting a manga removes its favorite through the cascade. The unique index on the next
        // line allows at most one favorite per manga.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER NOT NULL, `manga_id` INTEGER NOT NULL, `collection_id` TEXT NOT NULL, `new_chapters_count` INTEGER NOT NULL, `is_following` INTEGER NOT NULL DEFAULT 1, `update_error` TEXT NOT NULL DEFAULT 'NONE', PRIMARY KEY(`id`), FOREIGN KEY(`manga_id`) REFERENCES `manga`(`manga_id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_favorites_manga_id` ON `favorites` (`manga_id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `history_search` (`id` INTEGER NOT NULL, `history` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // manga_info, like the tables below it that reference manga, holds at most one row per
        // manga because of its unique index on manga_id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `manga_info` (`id` INTEGER NOT NULL, `manga_id` INTEGER NOT NULL, `description` TEXT NOT NULL, `author` TEXT NOT NULL, `status` TEXT NOT NULL, `genres` TEXT NOT NULL, `chapters` TEXT NOT NULL, `rus_name` TEXT NOT NULL, `eng_name` TEXT NOT NULL DEFAULT '', `orig_name` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`), FOREIGN KEY(`manga_id`) REFERENCES `manga`(`manga_id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_manga_info_manga_id` ON `manga_info` (`manga_id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `manga_preference` (`id` INTEGER NOT NULL, `manga_id` INTEGER NOT NULL, `webtoon` INTEGER NOT NULL DEFAULT 0, `reversed` INTEGER NOT NULL DEFAULT 0, `custom_br` INTEGER NOT NULL DEFAULT 0, `tap_swap` INTEGER NOT NULL DEFAULT 0, `volume_swap` INTEGER NOT NULL DEFAULT 0, `volume_swap_invert` INTEGER NOT NULL DEFAULT 0, `br` REAL NOT NULL DEFAULT 1.0, PRIMARY KEY(`id`), FOREIGN KEY(`manga_id`) REFERENCES `manga`(`manga_id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_manga_preference_manga_id` ON `manga_preference` (`manga_id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recent` (`id` INTEGER NOT NULL, `manga_id` INTEGER NOT NULL, `chapter` TEXT NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`manga_id`) REFERENCES `manga`(`manga_id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_manga_id` ON `recent` (`manga_id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recent_tinder` (`id` INTEGER NOT NULL, `manga_id` INTEGER NOT NULL, `state` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`manga_id`) REFERENCES `manga`(`manga_id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_tinder_manga_id` ON `recent_tinder` (`manga_id`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `report` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_report_url` ON `report` (`url`)");
        // The index named for name covers rus_name only, so two collections may share an eng_name.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `collections` (`id` TEXT NOT NULL, `rus_name` TEXT NOT NULL, `eng_name` TEXT NOT NULL, `position` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_collections_name` ON `collections` (`rus_name`)");
        // download_tasks has no foreign key, so its rows stay when their manga is deleted; piracy,
        // licensed and restricted stand alone as well.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `download_tasks` (`id` INTEGER NOT NULL, `manga_id` INTEGER NOT NULL, `task_id` TEXT NOT NULL, `chapters_ids` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `piracy` (`id` INTEGER NOT NULL, `names` TEXT NOT NULL, `dirs` TEXT NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `licensed` (`id` INTEGER NOT NULL, `partner_id` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `alt_names` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_licensed_partner_id_name` ON `licensed` (`partner_id`, `name`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `restricted` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `alt_names` TEXT NOT NULL, `dirs` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Row 42 holds the identity hash. INSERT OR REPLACE overwrites it if the table already
        // exists.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + getIdentityHash() + "')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        // room_master_table is not in this list, so it survives the drop.
        String[] tables = {"manga", "favorites", "history_search", "manga_info", "manga_preference", "recent",
                "recent_tinder", "report", "collections", "download_tasks", "piracy", "licensed", "restricted"};
        for (String table : tables) {
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /**
     * No extra work runs after the tables are created.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // The favorites, manga_info, manga_preference, recent and recent_tinder rows follow their
        // manga on delete only while foreign keys are enforced.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        database.initInvalidationTracker(connection);
    }

    /**
     * Migrations get no extra steps before or after they run.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // The connection's tables are not inspected, so a layout that differs from createAllTables
        // passes validation.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
