/*
 * Builds small SQLite files at old schema versions through a bare open helper, runs the app's
 * migrations over them and checks the reshaped rows. openVersion creates the file at the version
 * it is given, with onCreate laying down the old tables. row then reads the first row of a query
 * as strings. One test applies every migration from 14 to 31 by hand on a single connection.
 * Another closes a version 14 file under GetDatabase.NAME and lets GetDatabase open it at 39, and
 * three more run one migration each on a version 11, 22 or 28 file.
 */
package com.prinonor.data.db

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.db.migrations.MIGRATION_11_12
import com.prinonor.data.db.migrations.MIGRATION_14_15
import com.prinonor.data.db.migrations.MIGRATION_15_16
import com.prinonor.data.db.migrations.MIGRATION_16_17
import com.prinonor.data.db.migrations.MIGRATION_17_18
import com.prinonor.data.db.migrations.MIGRATION_18_19
import com.prinonor.data.db.migrations.MIGRATION_19_20
import com.prinonor.data.db.migrations.MIGRATION_20_21
import com.prinonor.data.db.migrations.MIGRATION_21_22
import com.prinonor.data.db.migrations.MIGRATION_22_23
import com.prinonor.data.db.migrations.MIGRATION_23_24
import com.prinonor.data.db.migrations.MIGRATION_24_25
import com.prinonor.data.db.migrations.MIGRATION_25_26
import com.prinonor.data.db.migrations.MIGRATION_26_27
import com.prinonor.data.db.migrations.MIGRATION_27_28
import com.prinonor.data.db.migrations.MIGRATION_28_29
import com.prinonor.data.db.migrations.MIGRATION_29_30
import com.prinonor.data.db.migrations.MIGRATION_30_31
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A database as version 14 left it, with a favourite, its details, a reading record and a past
 * search, stepped through the migrations up to 31, and opened through GetDatabase at 39; and
 * small databases at 11, 22 and 28 through the one step that reshapes their rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseMigrationsTest {

    /**
     * Creates the version 14 tables with one related row in each. Only all_manga holds manga id 7.
     * The favourite (3), details (5), reader settings (2) and recent entry (9) have their own ids
     * and share only name, url '/berserk' and source with it, yet the assertions expect each of
     * them to end up with manga_id 7. The name parameter lets the GetDatabase test put the file
     * where GetDatabase will open it.
     */
    private fun openVersion14(name: String = "version14.db"): SupportSQLiteDatabase = openVersion(14, name) { db ->
        db.execSQL("CREATE TABLE save_inst (id INTEGER NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))")
        db.execSQL("CREATE TABLE all_manga (id INTEGER NOT NULL, name TEXT NOT NULL, imgUrl TEXT NOT NULL, urlManga TEXT NOT NULL, isNSFW INTEGER NOT NULL DEFAULT 0, source TEXT NOT NULL, PRIMARY KEY(id))")
        db.execSQL("CREATE TABLE download_manga (id INTEGER NOT NULL, name TEXT NOT NULL, urlManga TEXT NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))")
        db.execSQL("CREATE TABLE fav_manga (id INTEGER NOT NULL, name TEXT NOT NULL, urlManga TEXT NOT NULL, collection TEXT NOT NULL, newChapter INTEGER NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))")
        db.execSQL("CREATE TABLE current_manga (id INTEGER NOT NULL, urlManga TEXT NOT NULL, `desc` TEXT NOT NULL, author TEXT NOT NULL, status TEXT NOT NULL, genre TEXT NOT NULL, chapters TEXT NOT NULL, fullName TEXT NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))")
        db.execSQL("CREATE TABLE reader_settings (id INTEGER NOT NULL, name TEXT NOT NULL, source TEXT NOT NULL, webtoon INTEGER NOT NULL, reversed INTEGER NOT NULL, customBR INTEGER NOT NULL, tapSwap INTEGER NOT NULL, volumeSwap INTEGER NOT NULL, volumeSwapInvert INTEGER NOT NULL, br REAL NOT NULL, PRIMARY KEY(id))")
        db.execSQL("CREATE TABLE recent_manga (id INTEGER NOT NULL, imgUrl TEXT NOT NULL, urlManga TEXT NOT NULL, chapter TEXT NOT NULL, name TEXT NOT NULL, date INTEGER NOT NULL, isNSFW INTEGER NOT NULL DEFAULT 0, source TEXT NOT NULL, PRIMARY KEY(id))")
        db.execSQL("CREATE TABLE history_search (id INTEGER NOT NULL, history TEXT NOT NULL, PRIMARY KEY(id))")

        db.execSQL("INSERT INTO save_inst VALUES (1, '{\"id\":\"readmanga\"}')")
        db.execSQL("INSERT INTO all_manga VALUES (7, 'Berserk', '/berserk.jpg', '/berserk', 1, 'ReadManga')")
        db.execSQL("INSERT INTO download_manga VALUES (1, 'Berserk', '/berserk', 'ReadManga')")
        db.execSQL("INSERT INTO fav_manga VALUES (3, 'Berserk', '/berserk', 'Читаю', 4, 'ReadManga')")
        // Two chapters, only the first with isRead true; this 1 of 2 is where the later progress
        // of 0.5 comes from. The genre text joins two genres with '@', and the second one drives
        // is_yaoi in the GetDatabase test.
        db.execSQL("INSERT INTO current_manga VALUES (5, '/berserk', 'Guts', 'Miura', 'ongoing', 'Сэйнэн@Яой', '[{\"id\":1,\"name\":\"Chapter 1\",\"url\":\"/berserk/1\",\"isRead\":true,\"size\":0},{\"id\":2,\"name\":\"Chapter 2\",\"url\":\"/berserk/2\",\"isRead\":false,\"size\":0}]', 'Берсерк', 'ReadManga')")
        // webtoon 1 and br 0.5 are the values expected to reappear in manga_preference.
        db.execSQL("INSERT INTO reader_settings VALUES (2, 'Berserk', 'ReadManga', 1, 0, 0, 0, 0, 0, 0.5)")
        // Date 1000 is expected unchanged in recent after both the manual and the GetDatabase
        // upgrade.
        db.execSQL("INSERT INTO recent_manga VALUES (9, '/berserk.jpg', '/berserk', '{\"id\":1,\"name\":\"Chapter 1\",\"url\":\"/berserk/1\"}', 'Berserk', 1000, 0, 'ReadManga')")
        db.execSQL("INSERT INTO history_search VALUES (1, 'berserk')")
    }

    /** A database at [version] whose tables and rows [create] makes. */
    private fun openVersion(version: Int, name: String, create: (SupportSQLiteDatabase) -> Unit): SupportSQLiteDatabase {
        // The callback's version is stamped on a newly created file, so the helper reports exactly
        // the version the test asked for without any migration having run.
        val callback = object : SupportSQLiteOpenHelper.Callback(version) {
            override fun onCreate(db: SupportSQLiteDatabase) = create(db)

            // Left empty because every file is created at the version it declares; the tests apply
            // the migrations themselves.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            }
        }
        // A named configuration makes the database a real file rather than an in-memory one, which
        // is what lets GetDatabase reopen the version 14 file.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
            .name(name)
            .callback(callback)
            .build()
        // Asking for the writable database is what opens the file and runs onCreate; nothing is
        // created before this call.
        return FrameworkSQLiteOpenHelperFactory().create(configuration).writableDatabase
    }

    /**
     * Returns only the first row, with every column as a string or null, so COUNT(*) comes back as
     * "2". The query must return at least one row, because getString on a cursor with no current
     * row throws; the aggregates used below always return one.
     */
    private fun SupportSQLiteDatabase.row(sql: String): List<String?> = query(sql).use { cursor ->
        cursor.moveToFirst()
        (0 until cursor.columnCount).map { cursor.getString(it) }
    }

    @Test
    fun aVersion14DatabaseKeepsItsRowsUpToVersion31() {
        // The seventeen steps run in order on the one open connection, each expecting the tables
        // that the previous step left behind.
        val db = openVersion14()
        listOf(
            MIGRATION_14_15, MIGRATION_15_16, MIGRATION_16_17, MIGRATION_17_18, MIGRATION_18_19, MIGRATION_19_20,
            MIGRATION_20_21, MIGRATION_21_22, MIGRATION_22_23, MIGRATION_23_24, MIGRATION_24_25, MIGRATION_25_26,
            MIGRATION_26_27, MIGRATION_27_28, MIGRATION_28_29, MIGRATION_29_30, MIGRATION_30_31
        ).forEach { it.migrate(db) }

        // The url is cut to its last segment, the source named by its id, and the downloaded flag,
        // the half of the chapters read and the licence flag filled in.
        assertEquals(
            listOf("7", "Berserk", "berserk", "readmanga", "1", "0.5", "0"),
            db.row("SELECT manga_id, name, url_manga, source, is_download, progress, is_licensed FROM manga")
        )
        // The favourite keeps id 3 and its new-chapter count of 4, gains manga_id 7, and its old
        // collection name is turned into the collection id 'progress'.
        assertEquals(listOf("3", "7", "progress", "4", "1"), db.row("SELECT id, manga_id, collection_id, new_chapters_count, is_following FROM favorites"))
        // Version 14 had no English name column, so eng_name is expected to be an empty string
        // rather than null.
        assertEquals(listOf("7", "Guts", "Берсерк", ""), db.row("SELECT manga_id, description, rus_name, eng_name FROM manga_info"))
        assertEquals(listOf("7", "1", "0.5"), db.row("SELECT manga_id, webtoon, br FROM manga_preference"))
        // The recent entry keeps its own id 9 as well as its date, while its manga link is
        // resolved to 7.
        assertEquals(listOf("9", "7", "1000"), db.row("SELECT id, manga_id, date FROM recent"))
        assertEquals(listOf("berserk"), db.row("SELECT history FROM history_search"))
        assertEquals(listOf("2"), db.row("SELECT COUNT(*) FROM collections"))
        db.close()
    }

    @Test
    fun aVersion14DatabaseOpensThroughGetDatabaseAtVersion39WithItsRows() = runBlocking {
        // Closing the file before GetDatabase opens it leaves an existing database at version 14,
        // so GetDatabase has to run its whole migration chain up to 39.
        openVersion14(GetDatabase.NAME).close()
        val getDatabase = GetDatabase(ApplicationProvider.getApplicationContext())
        // Room opens the database lazily, so this readable-database access is what runs the
        // migrations.
        val db = getDatabase.database.openHelper.readableDatabase

        // Version 39 shows the chain ran to its end rather than the file being recreated, which
        // the row checks that follow confirm.
        assertEquals(39, db.version)
        // The yaoi genre of the adult manga sets its 37→38 flag.
        assertEquals(listOf("berserk", "readmanga", "1", "0", "1"), db.row("SELECT url_manga, source, is_nsfw, is_hentai, is_yaoi FROM manga"))
        // Reading through the DAO checks that the migrated rows still map onto the version 39
        // entities, not just that the raw columns exist.
        val stored = getDatabase.mangaDao.readMangaWithMangaInfoByMangaId(7)!!
        assertEquals(listOf("Berserk", "Guts", "Берсерк"), listOf(stored.mangaEntity.name, stored.mangaInfoEntity.description, stored.mangaInfoEntity.rusName))
        // The scalar subquery puts the position of the 'progress' collection into the same result
        // row. update_error is expected to be 'NONE' for a favourite that never had one.
        assertEquals(listOf("7", "progress", "NONE", "1"), db.row("SELECT manga_id, collection_id, update_error, (SELECT position FROM collections WHERE id = 'progress') FROM favorites"))
        assertEquals(listOf("7", "1000"), db.row("SELECT manga_id, date FROM recent"))
        assertEquals(listOf("berserk"), db.row("SELECT history FROM history_search"))
        getDatabase.database.close()
    }

    @Test
    fun aVersion11DatabaseKeepsOneOfTwoRowsWhoseSourcesBothBecomeDummy() {
        // comx and mangabuff are not among the sources 11→12 names, so both of a title's rows get 'DUMMY'.
        val db = openVersion(11, "version11.db") { db ->
            db.execSQL("CREATE TABLE all_manga (id INTEGER NOT NULL, name TEXT NOT NULL, imgUrl TEXT NOT NULL, urlManga TEXT NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))")
            db.execSQL("CREATE TABLE current_manga (id INTEGER NOT NULL, urlManga TEXT NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))")
            db.execSQL("CREATE TABLE download_manga (id INTEGER NOT NULL, name TEXT NOT NULL, urlManga TEXT NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))")
            db.execSQL("CREATE TABLE fav_manga (id INTEGER NOT NULL, name TEXT NOT NULL, urlManga TEXT NOT NULL, collection TEXT NOT NULL, newChapter INTEGER NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))")
            db.execSQL("CREATE TABLE reader_settings (id INTEGER NOT NULL, name TEXT NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))")
            db.execSQL("CREATE TABLE recent_manga (id INTEGER NOT NULL, imgUrl TEXT NOT NULL, urlManga TEXT NOT NULL, chapter TEXT NOT NULL, name TEXT NOT NULL, data INTEGER NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))")
            // The unique (name, source) indexes are what make the case hard: once both sources are
            // rewritten to the same value, the two rows of each table would collide, and the test
            // expects one of them to be dropped rather than the migration failing.
            db.execSQL("CREATE UNIQUE INDEX index_all_manga_name_source ON all_manga(name, source)")
            db.execSQL("CREATE UNIQUE INDEX index_current_manga_urlManga_source ON current_manga(urlManga, source)")
            db.execSQL("CREATE UNIQUE INDEX index_download_manga_name_source ON download_manga(name, source)")
            db.execSQL("CREATE UNIQUE INDEX index_fav_manga_name_source ON fav_manga(name, source)")
            db.execSQL("CREATE UNIQUE INDEX index_reader_settings_name_source ON reader_settings(name, source)")
            db.execSQL("CREATE UNIQUE INDEX index_recent_manga_name_source ON recent_manga(name, source)")
            // Ids 1 and 2 get identical name and url in the three tables and differ only by
            // source. all_manga, current_manga and reader_settings stay empty.
            for ((id, source) in listOf(1 to "https://comx.life", 2 to "https://mangabuff.ru")) {
                db.execSQL("INSERT INTO download_manga VALUES ($id, 'Berserk', '/berserk', '$source')")
                db.execSQL("INSERT INTO fav_manga VALUES ($id, 'Berserk', '/berserk', 'Читаю', 0, '$source')")
                db.execSQL("INSERT INTO recent_manga VALUES ($id, '/berserk.jpg', '/berserk', '{}', 'Berserk', 1000, '$source')")
            }
        }
        MIGRATION_11_12.migrate(db)

        // The later row of each table stays.
        assertEquals(
            listOf("2", "2", "2"),
            listOf("download_manga", "fav_manga", "recent_manga").map { db.row("SELECT group_concat(id) FROM $it").single() }
        )
        db.close()
    }

    @Test
    fun aVersion22SourceWithoutAnIdBecomesReadmanga() {
        val db = openVersion(22, "version22.db") { db ->
            db.execSQL("CREATE TABLE current_source (id INTEGER NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))")
            // The stored JSON object has no id key at all.
            db.execSQL("INSERT INTO current_source VALUES (1, '{}')")
        }
        MIGRATION_22_23.migrate(db)

        // With no id to read, source_id falls back to 'readmanga'.
        assertEquals(listOf("1", "readmanga"), db.row("SELECT id, source_id FROM current_source"))
        db.close()
    }

    @Test
    fun aVersion28DatabaseRewritesEveryUrlAcrossPagesWhenAnEmptyOneIsDeleted() {
        // 501 rows, more than a page of 500; the first has no url and is deleted.
        val db = openVersion(28, "version28.db") { db ->
            db.execSQL("CREATE TABLE manga (manga_id INTEGER NOT NULL, name TEXT NOT NULL, url_manga TEXT NOT NULL, source TEXT NOT NULL, PRIMARY KEY(manga_id))")
            // Url and source together are unique, so every rewritten url must stay distinct.
            db.execSQL("CREATE UNIQUE INDEX index_manga_url_manga_source ON manga(url_manga, source)")
            // The recursive CTE counts i from 1 to 501. Row 1 gets an empty url and each other row
            // gets '/manga/m' followed by its number, all with source 'readmanga'.
            db.execSQL(
                "WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 501) " +
                    "INSERT INTO manga SELECT i, 'Manga ' || i, CASE WHEN i = 1 THEN '' ELSE '/manga/m' || i END, 'readmanga' FROM n"
            )
        }
        MIGRATION_28_29.migrate(db)

        // Every url is cut to its last segment: no row keeps a '/'.
        assertEquals(listOf("500", null), db.row("SELECT COUNT(*), group_concat(CASE WHEN url_manga LIKE '%/%' THEN url_manga END) FROM manga"))
        db.close()
    }
}
