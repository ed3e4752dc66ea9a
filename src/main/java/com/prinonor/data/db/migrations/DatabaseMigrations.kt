/*
 * Each value is a Room Migration that moves the database from one schema version to the next, and
 * Room chains the registered ones by their start and end numbers, so every step reads the schema
 * the previous step left behind. Early steps clear cached tables or rewrite the source column.
 * Step 14→15 folds the per-feature tables into one manga table keyed by manga_id, whose child
 * tables point back at it with ON DELETE CASCADE. Later steps walk rows with cursors to rewrite
 * stored JSON and url paths one row at a time.
 */
package com.prinonor.data.db.migrations

import androidx.room.migration.Migration
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.mangaInfo.model.toJson
import com.prinonor.data.parser.sites.RuSources
import org.json.JSONArray
import org.json.JSONObject

/**
 * These one-statement steps only delete rows and leave every column as it was, so the schema is
 * unchanged and only the version number moves.
 */
val MIGRATION_1_2 = Migration(1, 2) { database ->
    database.execSQL("DELETE FROM current_manga")
}

val MIGRATION_2_3 = Migration(2, 3) { database ->
    database.execSQL("DELETE FROM current_manga")
}

/**
 * The next three steps delete only rows whose source equals one exact string, so rows of every
 * other source survive and a value that differs in any character is kept.
 */
val MIGRATION_3_4 = Migration(3, 4) { database ->
    database.execSQL("DELETE FROM current_manga WHERE source = 'https://desu.me'")
}

/**
 * This step filters all_manga while the next one filters current_manga by the same source value,
 * so each table is cleared of it in its own version step.
 */
val MIGRATION_4_5 = Migration(4, 5) { database ->
    database.execSQL("DELETE FROM all_manga WHERE source = 'https://manga.in.ua'")
}

val MIGRATION_5_6 = Migration(5, 6) { database ->
    database.execSQL("DELETE FROM current_manga WHERE source = 'https://manga.in.ua'")
}

/**
 * Only current_manga rows of this single source are removed; other tables keep their rows of that
 * source.
 */
val MIGRATION_6_7 = Migration(6, 7) { database ->
    database.execSQL("DELETE FROM current_manga WHERE source = 'https://readmanga.io'")
}

/**
 * Clears all of current_manga again, whatever the source.
 */
val MIGRATION_7_8 = Migration(7, 8) { database ->
    database.execSQL("DELETE FROM current_manga")
}

/**
 * The chapters column is a single TEXT value, so any chapter list has to be stored as one
 * serialized string.
 */
val MIGRATION_8_9 = Migration(8, 9) { database ->
    database.execSQL("CREATE TABLE 'download_queue' ('id' INTEGER NOT NULL, 'urlManga' TEXT NOT NULL, 'source' TEXT NOT NULL, 'name' TEXT NOT NULL, 'directory' TEXT NOT NULL, 'chapters' TEXT NOT NULL, PRIMARY KEY('id'))")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_download_queue_id ON download_queue(id)")
}

/**
 * Only the rows of popular_manga are cleared; its columns stay as they were.
 */
val MIGRATION_9_10 = Migration(9, 10) { database ->
    database.execSQL("DELETE FROM popular_manga")
}

/**
 * Dropping and recreating recent_manga discards all earlier rows instead of copying them, and the
 * unique (name, source) index makes a second row with the same pair collide.
 */
val MIGRATION_10_11 = Migration(10, 11) { database ->
    database.execSQL("DROP TABLE recent_manga")
    database.execSQL("CREATE TABLE 'recent_manga' ('id' INTEGER NOT NULL, 'imgUrl' TEXT NOT NULL, 'urlManga' TEXT NOT NULL, 'chapter' TEXT NOT NULL, 'name' TEXT NOT NULL, 'data' INTEGER NOT NULL, 'source' TEXT NOT NULL, PRIMARY KEY('id'))")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_recent_manga_name_source ON recent_manga(name, source)")
}

/**
 * The indexes are dropped first because the CASE below turns every unmatched source into the same
 * 'DUMMY' value, which can give two rows the same (name, source) pair in the middle of the update.
 * Duplicates are pruned afterward, and only then are the unique indexes rebuilt.
 */
val MIGRATION_11_12 = Migration(11, 12) { database ->
    database.execSQL("DROP INDEX `index_all_manga_name_source`")
    database.execSQL("DROP INDEX `index_current_manga_urlManga_source`")
    database.execSQL("DROP INDEX `index_download_manga_name_source`")
    database.execSQL("DROP INDEX `index_fav_manga_name_source`")
    database.execSQL("DROP INDEX `index_reader_settings_name_source`")
    database.execSQL("DROP INDEX `index_recent_manga_name_source`")

    // Rewrites source from a RuSources entry's parseDomain to that entry's name. A row holding
    // READMANGA.parseDomain ends up holding READMANGA.name. Any other value, including one that
    // already holds a name, becomes 'DUMMY', so this statement is only meaningful on data that
    // still holds domains.
    database.execSQL(
        "UPDATE all_manga " +
            "SET source=CASE " +
            "WHEN source='${RuSources.READMANGA.parseDomain}' " +
            "THEN '${RuSources.READMANGA.name}' " +
            "WHEN source='${RuSources.MINTMANGA.parseDomain}' " +
            "THEN '${RuSources.MINTMANGA.name}' " +
            "WHEN source='${RuSources.SELFMANGA.parseDomain}' " +
            "THEN '${RuSources.SELFMANGA.name}' " +
            "WHEN source='${RuSources.MANGALIB.parseDomain}' " +
            "THEN '${RuSources.MANGALIB.name}' " +
            "WHEN source='${RuSources.HENTAILIB.parseDomain}' " +
            "THEN '${RuSources.HENTAILIB.name}' " +
            "WHEN source='${RuSources.SLASHLIB.parseDomain}' " +
            "THEN '${RuSources.SLASHLIB.name}' " +
            "WHEN source='${RuSources.REMANGA.parseDomain}' " +
            "THEN '${RuSources.REMANGA.name}' " +
            "WHEN source='${RuSources.DESU.parseDomain}' " +
            "THEN '${RuSources.DESU.name}' " +
            "WHEN source='${RuSources.MANGACHAN.parseDomain}' " +
            "THEN '${RuSources.MANGACHAN.name}' " +
            "WHEN source='${RuSources.HENTAICHAN.parseDomain}' " +
            "THEN '${RuSources.HENTAICHAN.name}' " +
            "WHEN source='${RuSources.YAOICHAN.parseDomain}' " +
            "THEN '${RuSources.YAOICHAN.name}' " +
            "WHEN source='${RuSources.NINEMANGA_RU.parseDomain}' " +
            "THEN '${RuSources.NINEMANGA_RU.name}' " +
            "WHEN source='${RuSources.NEWMANGA.parseDomain}' " +
            "THEN '${RuSources.NEWMANGA.name}' " +
            "ELSE 'DUMMY' " +
            "END"
    )
    // This applies the same domain-to-name CASE to current_manga. All six lists must name the same
    // sources, or a source kept in one table would turn into 'DUMMY' in another.
    database.execSQL(
        "UPDATE current_manga " +
            "SET source=CASE " +
            "WHEN source='${RuSources.READMANGA.parseDomain}' " +
            "THEN '${RuSources.READMANGA.name}' " +
            "WHEN source='${RuSources.MINTMANGA.parseDomain}' " +
            "THEN '${RuSources.MINTMANGA.name}' " +
            "WHEN source='${RuSources.SELFMANGA.parseDomain}' " +
            "THEN '${RuSources.SELFMANGA.name}' " +
            "WHEN source='${RuSources.MANGALIB.parseDomain}' " +
            "THEN '${RuSources.MANGALIB.name}' " +
            "WHEN source='${RuSources.HENTAILIB.parseDomain}' " +
            "THEN '${RuSources.HENTAILIB.name}' " +
            "WHEN source='${RuSources.SLASHLIB.parseDomain}' " +
            "THEN '${RuSources.SLASHLIB.name}' " +
            "WHEN source='${RuSources.REMANGA.parseDomain}' " +
            "THEN '${RuSources.REMANGA.name}' " +
            "WHEN source='${RuSources.DESU.parseDomain}' " +
            "THEN '${RuSources.DESU.name}' " +
            "WHEN source='${RuSources.MANGACHAN.parseDomain}' " +
            "THEN '${RuSources.MANGACHAN.name}' " +
            "WHEN source='${RuSources.HENTAICHAN.parseDomain}' " +
            "THEN '${RuSources.HENTAICHAN.name}' " +
            "WHEN source='${RuSources.YAOICHAN.parseDomain}' " +
            "THEN '${RuSources.YAOICHAN.name}' " +
            "WHEN source='${RuSources.NINEMANGA_RU.parseDomain}' " +
            "THEN '${RuSources.NINEMANGA_RU.name}' " +
            "WHEN source='${RuSources.NEWMANGA.parseDomain}' " +
            "THEN '${RuSources.NEWMANGA.name}' " +
            "ELSE 'DUMMY' " +
            "END"
    )
    database.execSQL(
        "UPDATE download_manga " +
            "SET source=CASE " +
            "WHEN source='${RuSources.READMANGA.parseDomain}' " +
            "THEN '${RuSources.READMANGA.name}' " +
            "WHEN source='${RuSources.MINTMANGA.parseDomain}' " +
            "THEN '${RuSources.MINTMANGA.name}' " +
            "WHEN source='${RuSources.SELFMANGA.parseDomain}' " +
            "THEN '${RuSources.SELFMANGA.name}' " +
            "WHEN source='${RuSources.MANGALIB.parseDomain}' " +
            "THEN '${RuSources.MANGALIB.name}' " +
            "WHEN source='${RuSources.HENTAILIB.parseDomain}' " +
            "THEN '${RuSources.HENTAILIB.name}' " +
            "WHEN source='${RuSources.SLASHLIB.parseDomain}' " +
            "THEN '${RuSources.SLASHLIB.name}' " +
            "WHEN source='${RuSources.REMANGA.parseDomain}' " +
            "THEN '${RuSources.REMANGA.name}' " +
            "WHEN source='${RuSources.DESU.parseDomain}' " +
            "THEN '${RuSources.DESU.name}' " +
            "WHEN source='${RuSources.MANGACHAN.parseDomain}' " +
            "THEN '${RuSources.MANGACHAN.name}' " +
            "WHEN source='${RuSources.HENTAICHAN.parseDomain}' " +
            "THEN '${RuSources.HENTAICHAN.name}' " +
            "WHEN source='${RuSources.YAOICHAN.parseDomain}' " +
            "THEN '${RuSources.YAOICHAN.name}' " +
            "WHEN source='${RuSources.NINEMANGA_RU.parseDomain}' " +
            "THEN '${RuSources.NINEMANGA_RU.name}' " +
            "WHEN source='${RuSources.NEWMANGA.parseDomain}' " +
            "THEN '${RuSources.NEWMANGA.name}' " +
            "ELSE 'DUMMY' " +
            "END"
    )
    database.execSQL(
        "UPDATE fav_manga " +
            "SET source=CASE " +
            "WHEN source='${RuSources.READMANGA.parseDomain}' " +
            "THEN '${RuSources.READMANGA.name}' " +
            "WHEN source='${RuSources.MINTMANGA.parseDomain}' " +
            "THEN '${RuSources.MINTMANGA.name}' " +
            "WHEN source='${RuSources.SELFMANGA.parseDomain}' " +
            "THEN '${RuSources.SELFMANGA.name}' " +
            "WHEN source='${RuSources.MANGALIB.parseDomain}' " +
            "THEN '${RuSources.MANGALIB.name}' " +
            "WHEN source='${RuSources.HENTAILIB.parseDomain}' " +
            "THEN '${RuSources.HENTAILIB.name}' " +
            "WHEN source='${RuSources.SLASHLIB.parseDomain}' " +
            "THEN '${RuSources.SLASHLIB.name}' " +
            "WHEN source='${RuSources.REMANGA.parseDomain}' " +
            "THEN '${RuSources.REMANGA.name}' " +
            "WHEN source='${RuSources.DESU.parseDomain}' " +
            "THEN '${RuSources.DESU.name}' " +
            "WHEN source='${RuSources.MANGACHAN.parseDomain}' " +
            "THEN '${RuSources.MANGACHAN.name}' " +
            "WHEN source='${RuSources.HENTAICHAN.parseDomain}' " +
            "THEN '${RuSources.HENTAICHAN.name}' " +
            "WHEN source='${RuSources.YAOICHAN.parseDomain}' " +
            "THEN '${RuSources.YAOICHAN.name}' " +
            "WHEN source='${RuSources.NINEMANGA_RU.parseDomain}' " +
            "THEN '${RuSources.NINEMANGA_RU.name}' " +
            "WHEN source='${RuSources.NEWMANGA.parseDomain}' " +
            "THEN '${RuSources.NEWMANGA.name}' " +
            "ELSE 'DUMMY' " +
            "END"
    )
    database.execSQL(
        "UPDATE reader_settings " +
            "SET source=CASE " +
            "WHEN source='${RuSources.READMANGA.parseDomain}' " +
            "THEN '${RuSources.READMANGA.name}' " +
            "WHEN source='${RuSources.MINTMANGA.parseDomain}' " +
            "THEN '${RuSources.MINTMANGA.name}' " +
            "WHEN source='${RuSources.SELFMANGA.parseDomain}' " +
            "THEN '${RuSources.SELFMANGA.name}' " +
            "WHEN source='${RuSources.MANGALIB.parseDomain}' " +
            "THEN '${RuSources.MANGALIB.name}' " +
            "WHEN source='${RuSources.HENTAILIB.parseDomain}' " +
            "THEN '${RuSources.HENTAILIB.name}' " +
            "WHEN source='${RuSources.SLASHLIB.parseDomain}' " +
            "THEN '${RuSources.SLASHLIB.name}' " +
            "WHEN source='${RuSources.REMANGA.parseDomain}' " +
            "THEN '${RuSources.REMANGA.name}' " +
            "WHEN source='${RuSources.DESU.parseDomain}' " +
            "THEN '${RuSources.DESU.name}' " +
            "WHEN source='${RuSources.MANGACHAN.parseDomain}' " +
            "THEN '${RuSources.MANGACHAN.name}' " +
            "WHEN source='${RuSources.HENTAICHAN.parseDomain}' " +
            "THEN '${RuSources.HENTAICHAN.name}' " +
            "WHEN source='${RuSources.YAOICHAN.parseDomain}' " +
            "THEN '${RuSources.YAOICHAN.name}' " +
            "WHEN source='${RuSources.NINEMANGA_RU.parseDomain}' " +
            "THEN '${RuSources.NINEMANGA_RU.name}' " +
            "WHEN source='${RuSources.NEWMANGA.parseDomain}' " +
            "THEN '${RuSources.NEWMANGA.name}' " +
            "ELSE 'DUMMY' " +
            "END"
    )
    // recent_manga is the last table to be remapped. After this statement every table stores names
    // or 'DUMMY' and no domains.
    database.execSQL(
        "UPDATE recent_manga " +
            "SET source=CASE " +
            "WHEN source='${RuSources.READMANGA.parseDomain}' " +
            "THEN '${RuSources.READMANGA.name}' " +
            "WHEN source='${RuSources.MINTMANGA.parseDomain}' " +
            "THEN '${RuSources.MINTMANGA.name}' " +
            "WHEN source='${RuSources.SELFMANGA.parseDomain}' " +
            "THEN '${RuSources.SELFMANGA.name}' " +
            "WHEN source='${RuSources.MANGALIB.parseDomain}' " +
            "THEN '${RuSources.MANGALIB.name}' " +
            "WHEN source='${RuSources.HENTAILIB.parseDomain}' " +
            "THEN '${RuSources.HENTAILIB.name}' " +
            "WHEN source='${RuSources.SLASHLIB.parseDomain}' " +
            "THEN '${RuSources.SLASHLIB.name}' " +
            "WHEN source='${RuSources.REMANGA.parseDomain}' " +
            "THEN '${RuSources.REMANGA.name}' " +
            "WHEN source='${RuSources.DESU.parseDomain}' " +
            "THEN '${RuSources.DESU.name}' " +
            "WHEN source='${RuSources.MANGACHAN.parseDomain}' " +
            "THEN '${RuSources.MANGACHAN.name}' " +
            "WHEN source='${RuSources.HENTAICHAN.parseDomain}' " +
            "THEN '${RuSources.HENTAICHAN.name}' " +
            "WHEN source='${RuSources.YAOICHAN.parseDomain}' " +
            "THEN '${RuSources.YAOICHAN.name}' " +
            "WHEN source='${RuSources.NINEMANGA_RU.parseDomain}' " +
            "THEN '${RuSources.NINEMANGA_RU.name}' " +
            "WHEN source='${RuSources.NEWMANGA.parseDomain}' " +
            "THEN '${RuSources.NEWMANGA.name}' " +
            "ELSE 'DUMMY' " +
            "END"
    )

    // For each (name, source) pair this keeps only the row with the largest ID. For example, IDs
    // 3, 8 and 12 sharing a pair leave only 12. Without this prune, the unique index on all_manga
    // below could not be created.
    database.execSQL(
        """
        DELETE FROM all_manga
            WHERE ID NOT IN
            (
                SELECT MAX(ID) AS MaxRecordID
                FROM all_manga
                GROUP BY name,source
            );
        """.trimIndent()
    )
    // reader_settings is emptied rather than pruned, so every per-title reader setting is reset
    // before its unique index returns.
    database.execSQL("DELETE FROM reader_settings")
    // The other tables indexed on (name, source) keep only their latest row for each pair.
    database.execSQL("DELETE FROM download_manga WHERE rowid NOT IN (SELECT MAX(rowid) FROM download_manga GROUP BY name, source)")
    database.execSQL("DELETE FROM fav_manga WHERE rowid NOT IN (SELECT MAX(rowid) FROM fav_manga GROUP BY name, source)")
    database.execSQL("DELETE FROM recent_manga WHERE rowid NOT IN (SELECT MAX(rowid) FROM recent_manga GROUP BY name, source)")
    // The indexes come back under the names they had before the drops. current_manga is keyed on
    // (urlManga, source), while the other tables use (name, source).
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_all_manga_name_source` ON `all_manga`(`name` ASC, `source` ASC)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_current_manga_urlManga_source` ON `current_manga`(`urlManga` ASC, `source` ASC)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_download_manga_name_source` ON `download_manga`(`name` ASC, `source` ASC)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_fav_manga_name_source` ON `fav_manga`(`name` ASC, `source` ASC)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reader_settings_name_source` ON `reader_settings`(`name` ASC, `source` ASC)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_manga_name_source` ON `recent_manga`(`name` ASC, `source` ASC)")
}

/**
 * Cuts a known domain off the front of urlManga. SQLite substr is 1-based, so substr(u, length(d))
 * starts at the last character of the domain: with a domain of length 10, character 10 onward is
 * kept. The cut depends only on the domain's length, so the result fits urls that begin with the
 * domain. A row matching no WHEN gets NULL from the CASE. Under UPDATE OR IGNORE, any row whose
 * new value violates a constraint is skipped and keeps its old url.
 */
val MIGRATION_12_13 = Migration(12, 13) { database ->
    database.execSQL(
        "UPDATE OR IGNORE all_manga " +
            "SET urlManga = CASE " +
            "WHEN urlManga LIKE '%${RuSources.READMANGA.parseDomain}%' THEN substr(urlManga, length('${RuSources.READMANGA.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.MANGALIB.parseDomain}%' THEN substr(urlManga, length('${RuSources.MANGALIB.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.REMANGA.parseDomain}%' THEN substr(urlManga, length('${RuSources.REMANGA.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.MANGACHAN.parseDomain}%' THEN substr(urlManga, length('${RuSources.MANGACHAN.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.NEWMANGA.parseDomain}%' THEN substr(urlManga, length('${RuSources.NEWMANGA.parseDomain}')) " +
            "END"
    )
    // current_manga is unique on (urlManga, source). If two of its rows shrink to the same path
    // under one source, the second update is ignored and that row keeps its full url.
    database.execSQL(
        "UPDATE OR IGNORE current_manga " +
            "SET urlManga = CASE " +
            "WHEN urlManga LIKE '%${RuSources.READMANGA.parseDomain}%' THEN substr(urlManga, length('${RuSources.READMANGA.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.MANGALIB.parseDomain}%' THEN substr(urlManga, length('${RuSources.MANGALIB.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.REMANGA.parseDomain}%' THEN substr(urlManga, length('${RuSources.REMANGA.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.MANGACHAN.parseDomain}%' THEN substr(urlManga, length('${RuSources.MANGACHAN.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.NEWMANGA.parseDomain}%' THEN substr(urlManga, length('${RuSources.NEWMANGA.parseDomain}')) " +
            "END"
    )
    database.execSQL(
        "UPDATE OR IGNORE download_manga " +
            "SET urlManga = CASE " +
            "WHEN urlManga LIKE '%${RuSources.READMANGA.parseDomain}%' THEN substr(urlManga, length('${RuSources.READMANGA.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.MANGALIB.parseDomain}%' THEN substr(urlManga, length('${RuSources.MANGALIB.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.REMANGA.parseDomain}%' THEN substr(urlManga, length('${RuSources.REMANGA.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.MANGACHAN.parseDomain}%' THEN substr(urlManga, length('${RuSources.MANGACHAN.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.NEWMANGA.parseDomain}%' THEN substr(urlManga, length('${RuSources.NEWMANGA.parseDomain}')) " +
            "END"
    )
    database.execSQL(
        "UPDATE OR IGNORE fav_manga " +
            "SET urlManga = CASE " +
            "WHEN urlManga LIKE '%${RuSources.READMANGA.parseDomain}%' THEN substr(urlManga, length('${RuSources.READMANGA.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.MANGALIB.parseDomain}%' THEN substr(urlManga, length('${RuSources.MANGALIB.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.REMANGA.parseDomain}%' THEN substr(urlManga, length('${RuSources.REMANGA.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.MANGACHAN.parseDomain}%' THEN substr(urlManga, length('${RuSources.MANGACHAN.parseDomain}')) " +
            "WHEN urlManga LIKE '%${RuSources.NEWMANGA.parseDomain}%' THEN substr(urlManga, length('${RuSources.NEWMANGA.parseDomain}')) " +
            "END"
    )
    // recent_manga is cleared instead of rewritten, so no recent entry keeps an old-style url.
    database.execSQL("DELETE FROM recent_manga")
}

/**
 * Each new isNSFW column defaults to 0, so every existing row is marked not NSFW.
 */
val MIGRATION_13_14 = Migration(13, 14) { database ->
    database.execSQL("ALTER TABLE all_manga ADD COLUMN `isNSFW` INTEGER NOT NULL DEFAULT 0")
    database.execSQL("ALTER TABLE current_manga ADD COLUMN `isNSFW` INTEGER NOT NULL DEFAULT 0")
    database.execSQL("ALTER TABLE recent_manga ADD COLUMN `isNSFW` INTEGER NOT NULL DEFAULT 0")
    database.execSQL("ALTER TABLE fav_manga ADD COLUMN `isNSFW` INTEGER NOT NULL DEFAULT 0")
    database.execSQL("ALTER TABLE download_manga ADD COLUMN `isNSFW` INTEGER NOT NULL DEFAULT 0")

    // Removes all_manga rows stored under this one source name value.
    database.execSQL("DELETE FROM all_manga WHERE source = 'MintManga'")

    // recent_manga is rebuilt with date in place of data, and no rows are copied, so it starts
    // empty.
    database.execSQL("DROP TABLE recent_manga")
    database.execSQL("CREATE TABLE 'recent_manga' ('id' INTEGER NOT NULL, 'imgUrl' TEXT NOT NULL, 'urlManga' TEXT NOT NULL, 'chapter' TEXT NOT NULL, 'name' TEXT NOT NULL, 'date' INTEGER NOT NULL, 'isNSFW' INTEGER NOT NULL DEFAULT 0, 'source' TEXT NOT NULL, PRIMARY KEY('id'))")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_recent_manga_name_source ON recent_manga(name, source)")
}

/**
 * Folds the old tables into manga plus child tables linked by manga_id. The order of steps
 * matters: manga is filled from all_manga first, and each old table is read through a join on
 * manga before it is dropped. Moving any DROP earlier would lose that table's data.
 */
val MIGRATION_14_15 = Migration(14, 15) { database ->
    // update current source
    database.execSQL("CREATE TABLE IF NOT EXISTS current_source (id INTEGER NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))")
    // Rows keep their ids, and OR IGNORE skips any id that current_source already holds.
    database.execSQL("INSERT OR IGNORE INTO current_source (id, source) SELECT id, source FROM save_inst")
    database.execSQL("DROP TABLE IF EXISTS save_inst")

    // create new manga table
    database.execSQL("CREATE TABLE IF NOT EXISTS manga (manga_id INTEGER NOT NULL, name TEXT NOT NULL, img_url TEXT NOT NULL, url_manga TEXT NOT NULL, is_nsfw INTEGER NOT NULL DEFAULT 0, is_download INTEGER NOT NULL DEFAULT 0, source TEXT NOT NULL, PRIMARY KEY(manga_id))")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_manga_name_source ON manga(name, source)")
    // manga_id reuses all_manga's id. When two rows share (name, source), the first insert wins
    // and the rest are ignored because of the unique index created just above.
    database.execSQL("INSERT OR IGNORE INTO manga (manga_id, name, img_url, url_manga, is_nsfw, source) SELECT id, name, imgUrl, urlManga, isNSFW, source FROM all_manga")
    database.execSQL("DROP TABLE IF EXISTS all_manga")

    // update download flag
    database.execSQL("UPDATE OR IGNORE manga SET is_download = 1 WHERE url_manga IN (SELECT urlManga FROM download_manga)")
    database.execSQL("DROP TABLE IF EXISTS download_manga")

    // update download queue
    database.execSQL("DROP TABLE IF EXISTS download_queue")
    database.execSQL("CREATE TABLE IF NOT EXISTS download_queue (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, directory TEXT NOT NULL, chapters TEXT NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)")

    // create new favorites table
    database.execSQL("CREATE TABLE IF NOT EXISTS favorites (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, collection TEXT NOT NULL, new_chapters_count INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_favorites_manga_id ON favorites(manga_id)")
    // JOIN with a WHERE on url acts as an inner join, so favorites with no matching manga are
    // dropped. If a url matches several manga rows, they yield rows with the same favorites id;
    // the primary key keeps the first and OR IGNORE discards the rest.
    database.execSQL("INSERT OR IGNORE INTO favorites (id, manga_id, collection, new_chapters_count) SELECT id, manga_id, collection, newChapter FROM fav_manga JOIN manga WHERE url_manga = fav_manga.urlManga")
    database.execSQL("DROP TABLE IF EXISTS fav_manga")

    // create new manga info table
    database.execSQL("CREATE TABLE IF NOT EXISTS manga_info (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, description TEXT NOT NULL, author TEXT NOT NULL, status TEXT NOT NULL, genres TEXT NOT NULL, chapters TEXT NOT NULL, full_name TEXT NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_manga_info_manga_id ON manga_info(manga_id)")
    // desc is backquoted because DESC is an SQL keyword. Info rows are linked by url and land in
    // full_name from fullName.
    database.execSQL("INSERT OR IGNORE INTO manga_info (id, manga_id, description, author, status, genres, chapters, full_name) SELECT id, manga_id, `desc`, author, status, genre, chapters, fullName FROM current_manga JOIN manga WHERE url_manga = current_manga.urlManga")
    database.execSQL("DROP TABLE IF EXISTS current_manga")

    // create new manga preference table
    database.execSQL("CREATE TABLE IF NOT EXISTS manga_preference (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, webtoon INTEGER NOT NULL DEFAULT 0, reversed INTEGER NOT NULL DEFAULT 0, custom_br INTEGER NOT NULL DEFAULT 0, tap_swap INTEGER NOT NULL DEFAULT 0, volume_swap INTEGER NOT NULL DEFAULT 0, volume_swap_invert INTEGER NOT NULL DEFAULT 0, br REAL NOT NULL DEFAULT 1.0, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_manga_preference_manga_id ON manga_preference(manga_id)")
    // Reader settings are matched on name and source, not url, because that is the pair
    // reader_settings was keyed on.
    database.execSQL("INSERT OR IGNORE INTO manga_preference (id, manga_id, webtoon, reversed, custom_br, tap_swap, volume_swap, volume_swap_invert, br) SELECT id, manga_id, webtoon, reversed, customBR, tapSwap, volumeSwap, volumeSwapInvert, br FROM reader_settings JOIN manga WHERE manga.name = reader_settings.name AND manga.source = reader_settings.source")
    database.execSQL("DROP TABLE IF EXISTS reader_settings")

    // update updates table
    database.execSQL("DROP TABLE IF EXISTS notify_update")
    database.execSQL("CREATE TABLE IF NOT EXISTS notify_update (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, new_chapters_count INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_notify_update_manga_id ON notify_update(manga_id)")

    // create new recent table
    database.execSQL("CREATE TABLE IF NOT EXISTS recent (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, chapter TEXT NOT NULL, date INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_recent_manga_id ON recent(manga_id)")
    // recent is unique on manga_id, so if several old rows map to one manga, only the first
    // inserted survives.
    database.execSQL("INSERT OR IGNORE INTO recent (id, manga_id, chapter, date) SELECT id, manga_id, chapter, date FROM recent_manga JOIN manga WHERE url_manga = recent_manga.urlManga")
    database.execSQL("DROP TABLE IF EXISTS recent_manga")
}

/**
 * Adds one row per manga, enforced by the unique manga_id index, holding an integer state, with
 * its rows removed along with their manga through the cascade.
 */
val MIGRATION_15_16 = Migration(15, 16) { database ->
    database.execSQL("CREATE TABLE IF NOT EXISTS recent_tinder (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, state INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_recent_tinder_manga_id ON recent_tinder(manga_id)")
}

/**
 * Changes manga's unique key from (name, source) to (url_manga, source). This prune keeps the
 * smallest manga_id of each pair, so ids 4 and 9 sharing a url and source leave 4. This is the
 * opposite choice from the MAX used in 11→12.
 */
val MIGRATION_16_17 = Migration(16, 17) { database ->
    database.execSQL("DROP INDEX index_manga_name_source")
    database.execSQL("DELETE FROM manga WHERE manga_id NOT IN (SELECT MIN(manga_id) AS RecordId FROM manga GROUP BY url_manga, source)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_manga_url_manga_source ON manga(url_manga, source)")
}

/**
 * Deletes favorites whose manga_id no longer appears in manga, including any whose manga was
 * pruned in the previous step.
 */
val MIGRATION_17_18 = Migration(17, 18) { database ->
    database.execSQL("DELETE FROM favorites WHERE manga_id NOT IN (SELECT manga_id FROM manga)")
}

/**
 * Each url can be reported only once because of the unique index on url.
 */
val MIGRATION_18_19 = Migration(18, 19) { database ->
    database.execSQL("CREATE TABLE IF NOT EXISTS report (id INTEGER NOT NULL, url TEXT NOT NULL, name TEXT NOT NULL, PRIMARY KEY(id))")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_report_url ON report(url)")
}

/**
 * The index is dropped while source changes in place. Recreating it afterward requires that no two
 * rows share (url_manga, source) once the rewrite is done.
 */
val MIGRATION_19_20 = Migration(19, 20) { database ->
    database.execSQL("DROP INDEX index_manga_url_manga_source")

    // Maps each RuSources name to that entry's id. For example, READMANGA.name becomes
    // READMANGA.id. Values not listed, including ones already holding an id, become 'DUMMY'.
    database.execSQL(
        "UPDATE manga " +
            "SET source=CASE " +
            "WHEN source='${RuSources.READMANGA.name}' " +
            "THEN '${RuSources.READMANGA.id}' " +
            "WHEN source='${RuSources.MINTMANGA.name}' " +
            "THEN '${RuSources.MINTMANGA.id}' " +
            "WHEN source='${RuSources.SELFMANGA.name}' " +
            "THEN '${RuSources.SELFMANGA.id}' " +
            "WHEN source='${RuSources.MANGALIB.name}' " +
            "THEN '${RuSources.MANGALIB.id}' " +
            "WHEN source='${RuSources.HENTAILIB.name}' " +
            "THEN '${RuSources.HENTAILIB.id}' " +
            "WHEN source='${RuSources.SLASHLIB.name}' " +
            "THEN '${RuSources.SLASHLIB.id}' " +
            "WHEN source='${RuSources.REMANGA.name}' " +
            "THEN '${RuSources.REMANGA.id}' " +
            "WHEN source='${RuSources.DESU.name}' " +
            "THEN '${RuSources.DESU.id}' " +
            "WHEN source='${RuSources.MANGACHAN.name}' " +
            "THEN '${RuSources.MANGACHAN.id}' " +
            "WHEN source='${RuSources.HENTAICHAN.name}' " +
            "THEN '${RuSources.HENTAICHAN.id}' " +
            "WHEN source='${RuSources.YAOICHAN.name}' " +
            "THEN '${RuSources.YAOICHAN.id}' " +
            "WHEN source='${RuSources.NINEMANGA_RU.name}' " +
            "THEN '${RuSources.NINEMANGA_RU.id}' " +
            "WHEN source='${RuSources.NEWMANGA.name}' " +
            "THEN '${RuSources.NEWMANGA.id}' " +
            "ELSE 'DUMMY' " +
            "END"
    )
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_manga_url_manga_source ON manga(url_manga, source)")
}

/**
 * SQLite keeps an index's name when its table is renamed. The old index must therefore be dropped
 * here, or CREATE UNIQUE INDEX IF NOT EXISTS below would see the name as taken, skip the new
 * index, and lose it when favorites_old is dropped.
 */
val MIGRATION_20_21 = Migration(20, 21) { database ->
    database.execSQL("alter table favorites rename to favorites_old")
    database.execSQL("drop index index_favorites_manga_id")
    database.execSQL("CREATE TABLE IF NOT EXISTS favorites (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, collection_id TEXT NOT NULL, new_chapters_count INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_favorites_manga_id ON favorites(manga_id)")
    // The old collection text is copied unchanged into collection_id and normalized by the next
    // statement.
    database.execSQL("INSERT OR IGNORE INTO favorites (id, manga_id, collection_id, new_chapters_count) SELECT id, manga_id, collection, new_chapters_count FROM favorites_old")
    database.execSQL("drop TABLE favorites_old")
    // Maps either label of each built-in collection, in Russian or English, to its id, 'progress'
    // or 'read'. Any other text stays as it is and becomes its own id.
    database.execSQL("UPDATE favorites SET collection_id = CASE WHEN collection_id = 'Читаю' OR collection_id = 'In progress' THEN 'progress' WHEN collection_id = 'Прочитано' OR collection_id = 'Read' OR collection_id = 'Done' then 'read' ELSE collection_id END")

    // This uses the same rename-and-drop-index pattern. full_name moves into rus_name, while
    // eng_name and orig_name start as empty strings through their defaults.
    database.execSQL("alter table manga_info rename to manga_info_old")
    database.execSQL("drop index index_manga_info_manga_id")
    database.execSQL("CREATE TABLE manga_info (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, description TEXT NOT NULL, author TEXT NOT NULL, status TEXT NOT NULL, genres TEXT NOT NULL, chapters TEXT NOT NULL, rus_name TEXT NOT NULL, eng_name TEXT NOT NULL DEFAULT '', orig_name TEXT NOT NULL DEFAULT '', PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_manga_info_manga_id ON manga_info(manga_id)")
    database.execSQL("INSERT OR IGNORE INTO manga_info (id, manga_id, description, author, status, genres, chapters, rus_name) SELECT id, manga_id, description, author, status, genres, chapters, full_name FROM manga_info_old")
    database.execSQL("drop TABLE manga_info_old")

    // Collections are keyed by a text id with a unique rus_name. The two seeded rows use the same
    // ids the favorites update above writes.
    database.execSQL("CREATE TABLE IF NOT EXISTS collections (id TEXT NOT NULL, rus_name TEXT NOT NULL, eng_name TEXT NOT NULL, PRIMARY KEY(id))")
    database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS index_collections_name ON collections(rus_name)")
    database.execSQL("INSERT INTO collections VALUES ('read', 'Прочитано', 'Done')")
    database.execSQL("INSERT INTO collections VALUES ('progress', 'Читаю', 'In progress')")
}

val MIGRATION_21_22 = Migration(21, 22) { database ->
    database.execSQL("DROP TABLE download_queue")
}

/**
 * The old table is renamed so its value can still be read after the new current_source is created
 * with a source_id column.
 */
val MIGRATION_22_23 = Migration(22, 23) { database ->
    database.execSQL("ALTER TABLE current_source RENAME TO buff")
    database.execSQL("CREATE TABLE IF NOT EXISTS current_source (id INTEGER NOT NULL, source_id TEXT NOT NULL, PRIMARY KEY(id))")
    // Only the first row of buff is read; any further rows are dropped with the table.
    val cursor = database.query("SELECT * FROM buff")
    if (cursor.moveToFirst()) {
        val id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
        val source = cursor.getString(cursor.getColumnIndexOrThrow("source"))
        // the old row stored the whole source as JSON, only its id is kept
        val sourceId = JSONObject(source).optString("id").ifEmpty { "readmanga" }
        database.execSQL("INSERT OR IGNORE INTO current_source (id, source_id) VALUES (?, ?)", arrayOf(id, sourceId))
    }
    cursor.close()
    // If buff had no rows, the new current_source stays empty.
    database.execSQL("DROP TABLE buff")
}

/**
 * download_tasks has no foreign key, so its rows are not removed by a cascade when their manga row
 * is deleted.
 */
val MIGRATION_23_24 = Migration(23, 24) { database ->
    database.execSQL("CREATE TABLE IF NOT EXISTS download_tasks (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, task_id TEXT NOT NULL, chapters_ids TEXT NOT NULL, PRIMARY KEY(id))")
}

val MIGRATION_24_25 = Migration(24, 25) { database ->
    database.execSQL("DROP TABLE IF EXISTS notify_update")
}

/**
 * current_source, created in 22→23, is dropped for good. is_following defaults to 1, so every
 * existing favorite starts as followed. progress starts at 0.0 and is overwritten below for each
 * manga that has a manga_info row.
 */
val MIGRATION_25_26 = Migration(25, 26) { database ->
    database.execSQL("DROP TABLE IF EXISTS current_source")
    database.execSQL("ALTER TABLE favorites ADD COLUMN 'is_following' INTEGER NOT NULL DEFAULT 1")
    database.execSQL("ALTER TABLE manga ADD COLUMN 'progress' REAL NOT NULL DEFAULT 0.0")

    // For each manga_info row, this rewrites its chapters JSON into the current Chapter form and
    // stores an overall progress for the same manga_id.
    val cursor = database.query("SELECT * FROM manga_info")
    while (cursor.moveToNext()) {
        val mangaId = cursor.getLong(cursor.getColumnIndexOrThrow("manga_id"))
        val chaptersJson = cursor.getString(cursor.getColumnIndexOrThrow("chapters"))
        val array = JSONArray(chaptersJson)
        val chapters = ArrayList<Chapter>(array.length())
        for (i in 0 until array.length()) {
            val json = array.getJSONObject(i)!!
            val isRead = json.optBoolean("isRead")
            val size = json.optInt("size")
            // chapters without a known page count are either fully read or not started
            val progress = if (size == 0) {
                if (isRead) 1.0f else 0.0f
            } else {
                // In this case, progress is pages read divided by page count: a progress of 5 with
                // a size of 20 gives 0.25. Missing keys read as 0 or false through the opt
                // getters.
                json.optInt("progress").toFloat() / size
            }
            // The computed fraction is passed as progress, and the raw "progress" integer from the
            // old JSON is passed last.
            chapters.add(
                Chapter(
                    json.optLong("id"),
                    json.optString("name"),
                    json.optString("url"),
                    isRead,
                    json.optBoolean("new"),
                    json.optBoolean("free"),
                    json.optString("path"),
                    progress,
                    json.optInt("progress")
                )
            )
        }
        // The list is serialized with toJson and written back using bound arguments, not string
        // concatenation.
        database.execSQL("UPDATE manga_info SET chapters = ? WHERE manga_id = ?", arrayOf(chapters.toJson(), mangaId))

        val readChapters = chapters.filter { it.isRead() }
        // A chapter counts as finished at 0.99999 or above, so a fraction within 0.00001 of 1 is
        // treated like a whole chapter.
        val fullyRead = readChapters.filter { it.progress >= 0.99999f }
        val partiallyRead = readChapters - fullyRead.toSet()
        // Each chapter weighs 1/size of the list. For example, with 4 chapters, 2 finished and one
        // at 0.5: 0.5 × 0.25 + 2 × 0.25 = 0.625. If there are no chapters or none is read, the
        // value is -1.0.
        val mangaProgress = if (chapters.isNotEmpty() && (fullyRead.isNotEmpty() || partiallyRead.isNotEmpty())) {
            val chapterWeight = 1.0f / chapters.size
            partiallyRead.map { it.progress * chapterWeight }.sum() + fullyRead.size * chapterWeight
        } else {
            -1.0f
        }
        // A manga with no manga_info row keeps the 0.0 default, not -1.0.
        database.execSQL("UPDATE manga SET progress = ? WHERE manga_id = ?", arrayOf(mangaProgress, mangaId))
    }
    cursor.close()
}

val MIGRATION_26_27 = Migration(26, 27) { database ->
    val cursor = database.query("SELECT manga_id, url_manga FROM manga WHERE source = 'remanga'")
    while (cursor.moveToNext()) {
        val mangaId = cursor.getLong(cursor.getColumnIndexOrThrow("manga_id"))
        val url: String = cursor.getString(cursor.getColumnIndexOrThrow("url_manga"))
        // substringAfter returns the whole string when "/api" is absent, so such urls are
        // unchanged; "/api/titles/x" becomes "/titles/x". OR REPLACE deletes any other row that
        // already holds the new (url_manga, source) pair.
        database.execSQL("UPDATE OR REPLACE manga SET url_manga = ? WHERE manga_id = ?", arrayOf(url.substringAfter("/api"), mangaId))
    }
    cursor.close()
}

val MIGRATION_27_28 = Migration(27, 28) { database ->
    val cursor = database.query("SELECT manga_id, url_manga FROM manga WHERE source = 'senkuro'")
    while (cursor.moveToNext()) {
        val mangaId = cursor.getLong(cursor.getColumnIndexOrThrow("manga_id"))
        val url = cursor.getString(cursor.getColumnIndexOrThrow("url_manga"))!!
        // Both "abc" and "/abc" become "/manga/abc", so with or without a leading slash the result
        // has exactly one separator.
        val newUrl = if (url.startsWith("/")) "/manga$url" else "/manga/$url"
        database.execSQL("UPDATE OR REPLACE manga SET url_manga = ? WHERE manga_id = ?", arrayOf(newUrl, mangaId))
    }
    cursor.close()
}

/**
 * Reduces every manga url to its last path segment and deletes rows with no url. One compiled
 * UPDATE is reused for all rows.
 */
val MIGRATION_28_29 = Migration(28, 29) { database ->
    val statement = database.compileStatement("UPDATE OR REPLACE manga SET url_manga = ? WHERE manga_id = ?")
    try {
        // Starting below every possible id makes the first page begin at the smallest manga_id.
        var lastId = Long.MIN_VALUE
        var hasMore = true
        // rows are processed in pages of 500
        while (hasMore) {
            // Pages are keyed on manga_id instead of OFFSET. Rows deleted or rewritten in one page
            // therefore do not shift the next page, which asks only for ids above lastId.
            database.query("SELECT manga_id, url_manga FROM manga WHERE manga_id > $lastId ORDER BY manga_id LIMIT 500").use { cursor ->
                val idIndex = cursor.getColumnIndexOrThrow("manga_id")
                val urlIndex = cursor.getColumnIndexOrThrow("url_manga")
                hasMore = if (cursor.moveToFirst()) {
                    do {
                        // A row with a null id is skipped and does not advance lastId.
                        if (!cursor.isNull(idIndex)) {
                            val mangaId = cursor.getLong(idIndex)
                            lastId = mangaId
                            // A NULL url is treated like an empty one, so either way the manga row
                            // is deleted.
                            val url = if (cursor.isNull(urlIndex)) "" else cursor.getString(urlIndex) ?: ""
                            if (url.isEmpty()) {
                                database.execSQL("DELETE FROM manga WHERE manga_id = ?", arrayOf(mangaId))
                            } else {
                                // keep only the last path segment of the url
                                val slug = if (url.endsWith("/")) {
                                    url.substringBeforeLast("/").substringAfterLast("/")
                                } else {
                                    url.substringAfterLast("/")
                                }
                                statement.bindString(1, slug)
                                statement.bindLong(2, mangaId)
                                statement.execute()
                                // Bindings are cleared after each execute, so the next row's
                                // values start from a clean statement.
                                statement.clearBindings()
                            }
                        }
                    } while (cursor.moveToNext())
                    // A full page means more rows may follow. If exactly 500 rows remain, one
                    // extra query returns nothing and ends the loop.
                    cursor.count == 500
                } else {
                    false
                }
            }
        }
    } finally {
        // The statement is closed on every exit, including an exception, while each page's cursor
        // is closed by use.
        statement.close()
    }
}

/**
 * Removes child rows whose manga_id no longer exists in manga, such as those whose manga was
 * deleted in 28→29.
 */
val MIGRATION_29_30 = Migration(29, 30) { database ->
    database.execSQL("DELETE FROM favorites WHERE manga_id NOT IN (SELECT manga_id FROM manga)")
    database.execSQL("DELETE FROM recent WHERE manga_id NOT IN (SELECT manga_id FROM manga)")
    database.execSQL("DELETE FROM recent_tinder WHERE manga_id NOT IN (SELECT manga_id FROM manga)")
}

/**
 * is_licensed defaults to 0, so every existing manga starts unlicensed. The piracy table stores
 * names and dirs as plain TEXT.
 */
val MIGRATION_30_31 = Migration(30, 31) { database ->
    database.execSQL("ALTER TABLE manga ADD COLUMN 'is_licensed' INTEGER NOT NULL DEFAULT 0")
    database.execSQL("CREATE TABLE IF NOT EXISTS piracy (id INTEGER NOT NULL, names TEXT NOT NULL, dirs TEXT NOT NULL, PRIMARY KEY(id))")
}
