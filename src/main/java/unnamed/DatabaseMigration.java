/*
 * Applies one step of a SQLite schema and data migration, chosen by the byte given to the
 * constructor: invoke casts its argument to w93, hands it the SQL strings for that step and
 * returns s19.a. There are 29 numbered cases plus a default branch. Most of them only add columns,
 * create or drop tables and indexes, or delete rows. A few read rows through an Android Cursor and
 * write each one back, and two of these page through a table 500 rows at a time, reusing one da3
 * built from a single UPDATE string. MangaSite constants on yf1 supply the key, value and alias
 * strings that are spliced into CASE expressions to rename sources. Within a case the statement
 * order matters, because later statements index, join on or drop what earlier ones produced.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Instances differ only in $version, so each migration step is a separate instance of this one
 * class, reached through the invoke method it implements for ka3.
 */
public final class DatabaseMigration implements ka3 {
    /**
     * Branch selector fixed at construction: 0 through 28 pick the matching case, and any other
     * byte value, negatives included, falls through to the default branch.
     */
    public final byte $version;

    public DatabaseMigration(byte version) {
        $version = version;
    }

    /**
     * Every branch treats obj as w93 and ends by returning s19.a, so the return value carries no
     * per-step result. Any exception raised inside a branch reaches the caller, since the paged
     * branches rethrow whatever they catch.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.$version) {
            case 0:
                w93 database = (w93) obj;
                // Only rows whose source is 'remanga' are read, and each one is rewritten by
                // manga_id while this cursor is still open.
                Cursor remangaCursor = database.F("SELECT manga_id, url_manga FROM manga WHERE source = 'remanga'");
                while (remangaCursor.moveToNext()) {
                    long mangaId = remangaCursor.getLong(remangaCursor.getColumnIndexOrThrow("manga_id"));
                    String url = remangaCursor.getString(remangaCursor.getColumnIndexOrThrow("url_manga"));
                    // The new URL is whatever r18.T0 returns for the stored URL, "/api" and the
                    // URL again. With OR REPLACE, if the new value breaks a uniqueness constraint,
                    // SQLite deletes the older conflicting row instead of failing the statement.
                    database.v("UPDATE OR REPLACE manga SET url_manga = ? WHERE manga_id = ?", new Object[]{r18.T0(url, "/api", url), Long.valueOf(mangaId)});
                }
                // The cursor is closed only after the loop has visited every row.
                remangaCursor.close();
                return s19.a;
            case 1:
                w93 database2 = (w93) obj;
                // Same per-row rewrite as the remanga case, limited to rows whose source is
                // 'senkuro'.
                Cursor senkuroCursor = database2.F("SELECT manga_id, url_manga FROM manga WHERE source = 'senkuro'");
                while (senkuroCursor.moveToNext()) {
                    long mangaId2 = senkuroCursor.getLong(senkuroCursor.getColumnIndexOrThrow("manga_id"));
                    String url2 = senkuroCursor.getString(senkuroCursor.getColumnIndexOrThrow("url_manga"));
                    // When y18.j0(url, "/", false) is true, "/manga" is prefixed as is; otherwise
                    // "/manga/" is, so a stored "abc" that takes the false branch becomes
                    // "/manga/abc". Conflicts are handled by OR REPLACE as above.
                    database2.v("UPDATE OR REPLACE manga SET url_manga = ? WHERE manga_id = ?", new Object[]{y18.j0(url2, "/", false) ? "/manga".concat(url2) : "/manga/".concat(url2), Long.valueOf(mangaId2)});
                }
                senkuroCursor.close();
                return s19.a;
            case 2:
                w93 database3 = (w93) obj;
                // The UPDATE text is passed to h once, and the returned da3 is rebound and reused
                // for every non-empty URL on every page, so the SQL text is not rebuilt per row.
                da3 urlStatement = database3.h("UPDATE OR REPLACE manga SET url_manga = ? WHERE manga_id = ?");
                int i = 0;
                boolean hasMore = true;
                // Walk the table in pages of 500 rows; a short page ends the loop
                while (hasMore) {
                    // The offset is spliced into the query text. It starts at 0 and grows by 500
                    // per page, minus one for each row deleted on the page before.
                    Cursor pageCursor = database3.F("SELECT manga_id, url_manga FROM manga LIMIT 500 OFFSET " + i);
                    try {
                        Cursor cursor = pageCursor;
                        int idColumn = cursor.getColumnIndexOrThrow("manga_id");
                        int urlColumn = cursor.getColumnIndexOrThrow("url_manga");
                        if (cursor.moveToFirst()) {
                            do {
                                // Rows with a NULL manga_id are left untouched, since there is no
                                // key to update or delete them by.
                                if (!cursor.isNull(idColumn)) {
                                    long mangaId3 = cursor.getLong(idColumn);
                                    // A NULL URL is treated as empty, so it takes the delete path
                                    // below.
                                    String url3 = cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn);
                                    if (url3 == null) {
                                        url3 = "";
                                    }
                                    if (url3.length() == 0) {
                                        database3.v("DELETE FROM manga WHERE manga_id = ?", new Long[]{Long.valueOf(mangaId3)});
                                        // Deleting a row moves every later row one place earlier,
                                        // so the next offset is pulled back by one to avoid
                                        // skipping a row. With 3 deletions on the first page, the
                                        // next query uses OFFSET 497 instead of 500.
                                        i--;
                                    } else {
                                        // The first parameter is r18.V0 applied to r18.Z0(url,
                                        // "/") when y18.b0(url, "/", false) is true, or to the URL
                                        // itself otherwise. manga_id is bound second, then g and S
                                        // are called on the shared da3 before the next row rebinds
                                        // it.
                                        urlStatement.s(1, y18.b0(url3, "/", false) ? r18.V0(r18.Z0(url3, "/")) : r18.V0(url3));
                                        urlStatement.m(2, mangaId3);
                                        urlStatement.g();
                                        urlStatement.S();
                                    }
                                }
                            } while (cursor.moveToNext());
                            // Only a full page of 500 rows asks for another page. For 1203 rows
                            // and no deletions, the queries use offsets 0, 500 and 1000 and stop
                            // after the 203-row page. If the last page is exactly full, one more
                            // query finds no rows and moveToFirst ends the loop.
                            hasMore = cursor.getCount() == 500;
                        } else {
                            hasMore = false;
                        }
                    } catch (Throwable th) {
                        // On any Throwable, the finally block passes the cursor to ii9.x together
                        // with that Throwable, and the Throwable then leaves invoke.
                        try {
                            throw th;
                        } finally {
                            ii9.x(pageCursor, th);
                        }
                    }
                    // At the normal end of a page the cursor goes to ii9.x with null, so on either
                    // path each page's cursor reaches ii9.x exactly once.
                    ii9.x(pageCursor, null);
                    i += 500;
                }
                return s19.a;
            case 3:
                w93 database4 = (w93) obj;
                // The six unique indexes are dropped before sources are rewritten, so the UPDATEs
                // below are not checked against them mid-change and duplicates can be removed
                // before the indexes return.
                database4.t("DROP INDEX `index_all_manga_name_source`");
                database4.t("DROP INDEX `index_current_manga_urlManga_source`");
                database4.t("DROP INDEX `index_download_manga_name_source`");
                database4.t("DROP INDEX `index_fav_manga_name_source`");
                database4.t("DROP INDEX `index_reader_settings_name_source`");
                database4.t("DROP INDEX `index_recent_manga_name_source`");
                // Map every stored source key to its newer value in each table
                MangaSite[] sites = {yf1.readmangaSite, yf1.mintmangaSite, yf1.selfmangaSite, yf1.mangalibSite, yf1.hentailibSite, yf1.slashlibSite, yf1.remangaSite, yf1.desuSite, yf1.mangachanSite, yf1.hentaichanSite, yf1.yaoichanSite};
                StringBuilder sb = new StringBuilder("UPDATE all_manga SET source=CASE");
                for (int i2 = 0; i2 < 11; i2++) {
                    MangaSite site = sites[i2];
                    String str = site.key;
                    // Each WHEN compares the stored source with a site's key and writes that
                    // site's value; for example, a row whose source equals readmangaSite.key gets
                    // readmangaSite.value. Both strings go into the SQL as quoted literals.
                    sb.append(" WHEN source='" + str + "' THEN '" + site.value + "'");
                }
                // A source that matches none of the 11 keys becomes the literal 'DUMMY'.
                sb.append(" ELSE 'DUMMY' END");
                database4.t(sb.toString());
                MangaSite[] sites2 = {yf1.readmangaSite, yf1.mintmangaSite, yf1.selfmangaSite, yf1.mangalibSite, yf1.hentailibSite, yf1.slashlibSite, yf1.remangaSite, yf1.desuSite, yf1.mangachanSite, yf1.hentaichanSite, yf1.yaoichanSite};
                // Same key-to-value CASE, rebuilt for current_manga.
                StringBuilder sb2 = new StringBuilder("UPDATE current_manga SET source=CASE");
                for (int i3 = 0; i3 < 11; i3++) {
                    MangaSite site2 = sites2[i3];
                    String str2 = site2.key;
                    sb2.append(" WHEN source='" + str2 + "' THEN '" + site2.value + "'");
                }
                sb2.append(" ELSE 'DUMMY' END");
                database4.t(sb2.toString());
                MangaSite[] sites3 = {yf1.readmangaSite, yf1.mintmangaSite, yf1.selfmangaSite, yf1.mangalibSite, yf1.hentailibSite, yf1.slashlibSite, yf1.remangaSite, yf1.desuSite, yf1.mangachanSite, yf1.hentaichanSite, yf1.yaoichanSite};
                // Same key-to-value CASE, rebuilt for download_manga.
                StringBuilder sb3 = new StringBuilder("UPDATE download_manga SET source=CASE");
                for (int i4 = 0; i4 < 11; i4++) {
                    MangaSite site3 = sites3[i4];
                    String str3 = site3.key;
                    sb3.append(" WHEN source='" + str3 + "' THEN '" + site3.value + "'");
                }
                sb3.append(" ELSE 'DUMMY' END");
                database4.t(sb3.toString());
                MangaSite[] sites4 = {yf1.readmangaSite, yf1.mintmangaSite, yf1.selfmangaSite, yf1.mangalibSite, yf1.hentailibSite, yf1.slashlibSite, yf1.remangaSite, yf1.desuSite, yf1.mangachanSite, yf1.hentaichanSite, yf1.yaoichanSite};
                // Same key-to-value CASE, rebuilt for fav_manga.
                StringBuilder sb4 = new StringBuilder("UPDATE fav_manga SET source=CASE");
                for (int i5 = 0; i5 < 11; i5++) {
                    MangaSite site4 = sites4[i5];
                    String str4 = site4.key;
                    sb4.append(" WHEN source='" + str4 + "' THEN '" + site4.value + "'");
                }
                sb4.append(" ELSE 'DUMMY' END");
                database4.t(sb4.toString());
                MangaSite[] sites5 = {yf1.readmangaSite, yf1.mintmangaSite, yf1.selfmangaSite, yf1.mangalibSite, yf1.hentailibSite, yf1.slashlibSite, yf1.remangaSite, yf1.desuSite, yf1.mangachanSite, yf1.hentaichanSite, yf1.yaoichanSite};
                // Same key-to-value CASE, rebuilt for reader_settings.
                StringBuilder sb5 = new StringBuilder("UPDATE reader_settings SET source=CASE");
                for (int i6 = 0; i6 < 11; i6++) {
                    MangaSite site5 = sites5[i6];
                    String str5 = site5.key;
                    sb5.append(" WHEN source='" + str5 + "' THEN '" + site5.value + "'");
                }
                sb5.append(" ELSE 'DUMMY' END");
                database4.t(sb5.toString());
                MangaSite[] sites6 = {yf1.readmangaSite, yf1.mintmangaSite, yf1.selfmangaSite, yf1.mangalibSite, yf1.hentailibSite, yf1.slashlibSite, yf1.remangaSite, yf1.desuSite, yf1.mangachanSite, yf1.hentaichanSite, yf1.yaoichanSite};
                // Same key-to-value CASE, rebuilt for recent_manga.
                StringBuilder sb6 = new StringBuilder("UPDATE recent_manga SET source=CASE");
                for (int i7 = 0; i7 < 11; i7++) {
                    MangaSite site6 = sites6[i7];
                    String str6 = site6.key;
                    sb6.append(" WHEN source='" + str6 + "' THEN '" + site6.value + "'");
                }
                sb6.append(" ELSE 'DUMMY' END");
                database4.t(sb6.toString());
                // Keeps only the row with the highest ID for each (name, source) pair; two rows
                // with the same name that both became 'DUMMY' collapse into the one with the
                // larger ID.
                database4.t("DELETE FROM all_manga\n    WHERE ID NOT IN\n    (\n        SELECT MAX(ID) AS MaxRecordID\n        FROM all_manga\n        GROUP BY name,source\n    );");
                // reader_settings is emptied rather than deduplicated, so its unique index below
                // is rebuilt on an empty table.
                database4.t("DELETE FROM reader_settings");
                // The same keep-the-newest rule is applied here and in the next two statements,
                // but by rowid instead of an ID column.
                database4.t("DELETE FROM download_manga WHERE rowid NOT IN (SELECT MAX(rowid) FROM download_manga GROUP BY name, source)");
                database4.t("DELETE FROM fav_manga WHERE rowid NOT IN (SELECT MAX(rowid) FROM fav_manga GROUP BY name, source)");
                database4.t("DELETE FROM recent_manga WHERE rowid NOT IN (SELECT MAX(rowid) FROM recent_manga GROUP BY name, source)");
                // The indexes are recreated only after the deletions above. current_manga's index
                // pairs urlManga with source rather than name.
                database4.t("CREATE UNIQUE INDEX IF NOT EXISTS `index_all_manga_name_source` ON `all_manga`(`name` ASC, `source` ASC)");
                database4.t("CREATE UNIQUE INDEX IF NOT EXISTS `index_current_manga_urlManga_source` ON `current_manga`(`urlManga` ASC, `source` ASC)");
                database4.t("CREATE UNIQUE INDEX IF NOT EXISTS `index_download_manga_name_source` ON `download_manga`(`name` ASC, `source` ASC)");
                database4.t("CREATE UNIQUE INDEX IF NOT EXISTS `index_fav_manga_name_source` ON `fav_manga`(`name` ASC, `source` ASC)");
                database4.t("CREATE UNIQUE INDEX IF NOT EXISTS `index_reader_settings_name_source` ON `reader_settings`(`name` ASC, `source` ASC)");
                database4.t("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_manga_name_source` ON `recent_manga`(`name` ASC, `source` ASC)");
                return s19.a;
            case 4:
                w93 database5 = (w93) obj;
                // Removes rows in favorites, recent and recent_tinder that point at a manga_id
                // which has no row in manga.
                database5.t("DELETE FROM favorites WHERE manga_id NOT IN (SELECT manga_id FROM manga)");
                database5.t("DELETE FROM recent WHERE manga_id NOT IN (SELECT manga_id FROM manga)");
                database5.t("DELETE FROM recent_tinder WHERE manga_id NOT IN (SELECT manga_id FROM manga)");
                return s19.a;
            case 5:
                w93 database6 = (w93) obj;
                // Existing rows get 0 for is_licensed through the column default, and the piracy
                // table starts empty.
                database6.t("ALTER TABLE manga ADD COLUMN 'is_licensed' INTEGER NOT NULL DEFAULT 0");
                database6.t("CREATE TABLE IF NOT EXISTS piracy (id INTEGER NOT NULL, names TEXT NOT NULL, dirs TEXT NOT NULL, PRIMARY KEY(id))");
                return s19.a;
            case 6:
                w93 database7 = (w93) obj;
                // Only current_manga rows for this one source URL are removed; other tables keep
                // theirs.
                database7.t("DELETE FROM current_manga WHERE source = 'https://desu.me'");
                return s19.a;
            case 7:
                w93 database8 = (w93) obj;
                // partner_url is nullable and starts as NULL on existing rows. Through the index
                // that follows, licensed entries are unique per (partner_id, name).
                database8.t("ALTER TABLE manga ADD COLUMN 'partner_url' TEXT DEFAULT NULL");
                database8.t("CREATE TABLE IF NOT EXISTS licensed (id INTEGER NOT NULL, partner_id TEXT NOT NULL, name TEXT NOT NULL, url TEXT NOT NULL, PRIMARY KEY(id))");
                database8.t("CREATE UNIQUE INDEX IF NOT EXISTS index_licensed_partner_id_name ON licensed(partner_id, name)");
                return s19.a;
            case 8:
                w93 database9 = (w93) obj;
                // Existing licensed rows get an empty alt_names string from the default.
                database9.t("ALTER TABLE licensed ADD COLUMN 'alt_names' TEXT NOT NULL DEFAULT ''");
                return s19.a;
            case 9:
                w93 database10 = (w93) obj;
                database10.t("ALTER TABLE manga ADD COLUMN 'alt_names' TEXT NOT NULL DEFAULT ''");
                // licensed is emptied in the same step in which manga gains alt_names.
                database10.t("DELETE FROM licensed");
                return s19.a;
            case 10:
                w93 database11 = (w93) obj;
                // is_region_blocked starts at 0 for existing rows, and restricted starts empty.
                database11.t("ALTER TABLE manga ADD COLUMN 'is_region_blocked' INTEGER NOT NULL DEFAULT 0");
                database11.t("CREATE TABLE IF NOT EXISTS restricted (id INTEGER NOT NULL, name TEXT NOT NULL, alt_names TEXT NOT NULL, dirs TEXT NOT NULL, PRIMARY KEY(id))");
                return s19.a;
            case 11:
                w93 database12 = (w93) obj;
                database12.t("ALTER TABLE collections ADD COLUMN 'position' INTEGER NOT NULL DEFAULT 0");
                // Numbers existing collections from 0 in rowid order by counting the rows with a
                // smaller rowid; rowids 4, 7 and 9 receive positions 0, 1 and 2.
                database12.t("UPDATE collections SET position = (SELECT COUNT(*) FROM collections AS c WHERE c.rowid < collections.rowid)");
                return s19.a;
            case 12:
                w93 database13 = (w93) obj;
                // Existing favourites start with update_error 'NONE'.
                database13.t("ALTER TABLE favorites ADD COLUMN 'update_error' TEXT NOT NULL DEFAULT 'NONE'");
                return s19.a;
            case 13:
                w93 database14 = (w93) obj;
                // Both flags start at 0. The loop below changes them only for NSFW manga whose
                // genres yield a flag.
                database14.t("ALTER TABLE manga ADD COLUMN 'is_hentai' INTEGER NOT NULL DEFAULT 0");
                database14.t("ALTER TABLE manga ADD COLUMN 'is_yaoi' INTEGER NOT NULL DEFAULT 0");
                // The UPDATE text is passed to h once, and the returned da3 is rebound for each
                // row that gets flags, across all pages.
                da3 flagsStatement = database14.h("UPDATE manga SET is_hentai = ?, is_yaoi = ? WHERE manga_id = ?");
                int i8 = 0;
                boolean hasMoreGenres = true;
                // Walk the NSFW entries in pages of 500 rows; a short page ends the loop
                while (hasMoreGenres) {
                    // Only manga_info rows joined to manga with is_nsfw = 1 are read. The updates
                    // change neither that flag nor the join, so steady 500-row offsets neither
                    // skip nor repeat rows.
                    Cursor genresPage = database14.F("SELECT mi.manga_id AS manga_id, mi.genres AS genres FROM manga_info AS mi JOIN manga AS m ON m.manga_id = mi.manga_id WHERE m.is_nsfw = 1 LIMIT 500 OFFSET " + i8);
                    try {
                        Cursor cursor2 = genresPage;
                        int idColumn2 = cursor2.getColumnIndexOrThrow("manga_id");
                        int genresColumn = cursor2.getColumnIndexOrThrow("genres");
                        if (cursor2.moveToFirst()) {
                            do {
                                // Rows with a NULL manga_id are skipped.
                                if (!cursor2.isNull(idColumn2)) {
                                    long mangaId4 = cursor2.getLong(idColumn2);
                                    // NULL genres become an empty string, which still goes through
                                    // the steps below.
                                    String genresText = cursor2.isNull(genresColumn) ? "" : cursor2.getString(genresColumn);
                                    if (genresText == null) {
                                        genresText = "";
                                    }
                                    // r18.O0 receives the genres text with the separator "@", and
                                    // its result is walked as pieces; only pieces for which r18.B0
                                    // returns false are collected.
                                    Iterable genres = (Iterable) r18.O0(genresText, new String[]{"@"});
                                    ArrayList arrayList = new ArrayList();
                                    Iterator it = genres.iterator();
                                    while (it.hasNext()) {
                                        Object next = it.next();
                                        if (!r18.B0((String) next)) {
                                            arrayList.add(next);
                                        }
                                    }
                                    // When the resulting pair has no flag set, nothing is written,
                                    // and both columns keep the 0 default from the ALTER
                                    // statements.
                                    FlagPair genreFlags = GenreFlagsKt.parseGenreFlags(arrayList);
                                    if (genreFlags.hasAnyFlag()) {
                                        // Flags are stored as 1 or 0, manga_id is bound third,
                                        // then g and S run on the shared da3.
                                        flagsStatement.m(1, genreFlags.hentai ? 1L : 0L);
                                        flagsStatement.m(2, genreFlags.yaoi ? 1L : 0L);
                                        flagsStatement.m(3, mangaId4);
                                        flagsStatement.g();
                                        flagsStatement.S();
                                    }
                                }
                            } while (cursor2.moveToNext());
                            // As in the URL pass, a page shorter than 500 rows, or an empty page,
                            // ends the loop.
                            hasMoreGenres = cursor2.getCount() == 500;
                        } else {
                            hasMoreGenres = false;
                        }
                    } catch (Throwable th) {
                        // Cursor handling matches the URL pass: ii9.x gets the cursor with the
                        // Throwable here, or with null after a normal page.
                        try {
                            throw th;
                        } finally {
                            ii9.x(genresPage, th);
                        }
                    }
                    ii9.x(genresPage, null);
                    i8 += 500;
                }
                return s19.a;
            case 14:
                w93 database15 = (w93) obj;
                // Strip the site prefix from stored manga URLs
                MangaSite[] sites7 = {yf1.readmangaSite, yf1.mangalibSite, yf1.remangaSite, yf1.mangachanSite};
                // Each WHEN matches a URL that contains a site key anywhere and replaces it with
                // substr(urlManga, length(key)). SQLite's substr counts from 1, so for a URL that
                // starts with a 10-character key the result begins at that key's tenth, last
                // character. OR IGNORE makes SQLite skip, rather than abort on, any row whose new
                // value would break a constraint.
                StringBuilder sb7 = new StringBuilder("UPDATE OR IGNORE all_manga SET urlManga = CASE");
                for (int i9 = 0; i9 < 4; i9++) {
                    String str7 = sites7[i9].key;
                    sb7.append(" WHEN urlManga LIKE '%" + str7 + "%' THEN substr(urlManga, length('" + str7 + "'))");
                }
                // There is no ELSE, so a URL that matches none of the four keys gets NULL from the
                // CASE.
                sb7.append(" END");
                database15.t(sb7.toString());
                MangaSite[] sites8 = {yf1.readmangaSite, yf1.mangalibSite, yf1.remangaSite, yf1.mangachanSite};
                // Same four-site URL rewrite, rebuilt for current_manga.
                StringBuilder sb8 = new StringBuilder("UPDATE OR IGNORE current_manga SET urlManga = CASE");
                for (int i10 = 0; i10 < 4; i10++) {
                    String str8 = sites8[i10].key;
                    sb8.append(" WHEN urlManga LIKE '%" + str8 + "%' THEN substr(urlManga, length('" + str8 + "'))");
                }
                sb8.append(" END");
                database15.t(sb8.toString());
                MangaSite[] sites9 = {yf1.readmangaSite, yf1.mangalibSite, yf1.remangaSite, yf1.mangachanSite};
                // Same four-site URL rewrite, rebuilt for download_manga.
                StringBuilder sb9 = new StringBuilder("UPDATE OR IGNORE download_manga SET urlManga = CASE");
                for (int i11 = 0; i11 < 4; i11++) {
                    String str9 = sites9[i11].key;
                    sb9.append(" WHEN urlManga LIKE '%" + str9 + "%' THEN substr(urlManga, length('" + str9 + "'))");
                }
                sb9.append(" END");
                database15.t(sb9.toString());
                MangaSite[] sites10 = {yf1.readmangaSite, yf1.mangalibSite, yf1.remangaSite, yf1.mangachanSite};
                // Same four-site URL rewrite, rebuilt for fav_manga.
                StringBuilder sb10 = new StringBuilder("UPDATE OR IGNORE fav_manga SET urlManga = CASE");
                for (int i12 = 0; i12 < 4; i12++) {
                    String str10 = sites10[i12].key;
                    sb10.append(" WHEN urlManga LIKE '%" + str10 + "%' THEN substr(urlManga, length('" + str10 + "'))");
                }
                sb10.append(" END");
                database15.t(sb10.toString());
                // recent_manga is emptied rather than rewritten.
                database15.t("DELETE FROM recent_manga");
                return s19.a;
            case 15:
                w93 database16 = (w93) obj;
                // Each string in MigrationStatements.statements is passed to t in list order; an
                // empty list makes this step send no SQL.
                Iterator it2 = ((List<String>) MigrationStatements.statements).iterator();
                while (it2.hasNext()) {
                    database16.t((String) it2.next());
                }
                return s19.a;
            case 16:
                w93 database17 = (w93) obj;
                database17.t("DELETE FROM all_manga WHERE source = 'https://manga.in.ua'");
                return s19.a;
            case 17:
                w93 database18 = (w93) obj;
                database18.t("DELETE FROM current_manga WHERE source = 'https://manga.in.ua'");
                return s19.a;
            case 18:
                w93 database19 = (w93) obj;
                database19.t("DELETE FROM current_manga WHERE source = 'https://readmanga.io'");
                return s19.a;
            case 19:
                w93 database20 = (w93) obj;
                // Empties current_manga entirely, whatever the source.
                database20.t("DELETE FROM current_manga");
                return s19.a;
            case 20:
                w93 database21 = (w93) obj;
                // Plain CREATE TABLE without IF NOT EXISTS, so SQLite reports an error if
                // download_queue already exists. The unique index on id adds nothing beyond the
                // primary key's own uniqueness.
                database21.t("CREATE TABLE 'download_queue' ('id' INTEGER NOT NULL, 'urlManga' TEXT NOT NULL, 'source' TEXT NOT NULL, 'name' TEXT NOT NULL, 'directory' TEXT NOT NULL, 'chapters' TEXT NOT NULL, PRIMARY KEY('id'))");
                database21.t("CREATE UNIQUE INDEX IF NOT EXISTS index_download_queue_id ON download_queue(id)");
                return s19.a;
            case 21:
                w93 database22 = (w93) obj;
                // Empties popular_manga.
                database22.t("DELETE FROM popular_manga");
                return s19.a;
            case 22:
                w93 database23 = (w93) obj;
                // Dropping and recreating the table discards every recent_manga row. The new table
                // starts empty and is unique per (name, source).
                database23.t("DROP TABLE recent_manga");
                database23.t("CREATE TABLE 'recent_manga' ('id' INTEGER NOT NULL, 'imgUrl' TEXT NOT NULL, 'urlManga' TEXT NOT NULL, 'chapter' TEXT NOT NULL, 'name' TEXT NOT NULL, 'data' INTEGER NOT NULL, 'source' TEXT NOT NULL, PRIMARY KEY('id'))");
                database23.t("CREATE UNIQUE INDEX IF NOT EXISTS index_recent_manga_name_source ON recent_manga(name, source)");
                return s19.a;
            case 23:
                w93 database24 = (w93) obj;
                // Adds isNSFW with default 0 to five tables. The recent_manga column goes away
                // when that table is dropped below, and the recreated table declares isNSFW and a
                // date column itself.
                database24.t("ALTER TABLE all_manga ADD COLUMN `isNSFW` INTEGER NOT NULL DEFAULT 0");
                database24.t("ALTER TABLE current_manga ADD COLUMN `isNSFW` INTEGER NOT NULL DEFAULT 0");
                database24.t("ALTER TABLE recent_manga ADD COLUMN `isNSFW` INTEGER NOT NULL DEFAULT 0");
                database24.t("ALTER TABLE fav_manga ADD COLUMN `isNSFW` INTEGER NOT NULL DEFAULT 0");
                database24.t("ALTER TABLE download_manga ADD COLUMN `isNSFW` INTEGER NOT NULL DEFAULT 0");
                database24.t("DELETE FROM all_manga WHERE source = 'MintManga'");
                database24.t("DROP TABLE recent_manga");
                database24.t("CREATE TABLE 'recent_manga' ('id' INTEGER NOT NULL, 'imgUrl' TEXT NOT NULL, 'urlManga' TEXT NOT NULL, 'chapter' TEXT NOT NULL, 'name' TEXT NOT NULL, 'date' INTEGER NOT NULL, 'isNSFW' INTEGER NOT NULL DEFAULT 0, 'source' TEXT NOT NULL, PRIMARY KEY('id'))");
                database24.t("CREATE UNIQUE INDEX IF NOT EXISTS index_recent_manga_name_source ON recent_manga(name, source)");
                return s19.a;
            case 24:
                w93 database25 = (w93) obj;
                database25.t("CREATE TABLE IF NOT EXISTS current_source (id INTEGER NOT NULL, source TEXT NOT NULL, PRIMARY KEY(id))");
                // Copies save_inst rows into current_source, keeping the first row on an id clash
                // through OR IGNORE, and then drops save_inst.
                database25.t("INSERT OR IGNORE INTO current_source (id, source) SELECT id, source FROM save_inst");
                database25.t("DROP TABLE IF EXISTS save_inst");
                // Because the unique (name, source) index exists before the copy, INSERT OR IGNORE
                // keeps only the first all_manga row for each pair, and all_manga IDs become
                // manga_id values. The later copies join on this table, so it must be filled
                // first.
                database25.t("CREATE TABLE IF NOT EXISTS manga (manga_id INTEGER NOT NULL, name TEXT NOT NULL, img_url TEXT NOT NULL, url_manga TEXT NOT NULL, is_nsfw INTEGER NOT NULL DEFAULT 0, is_download INTEGER NOT NULL DEFAULT 0, source TEXT NOT NULL, PRIMARY KEY(manga_id))");
                database25.t("CREATE UNIQUE INDEX IF NOT EXISTS index_manga_name_source ON manga(name, source)");
                database25.t("INSERT OR IGNORE INTO manga (manga_id, name, img_url, url_manga, is_nsfw, source) SELECT id, name, imgUrl, urlManga, isNSFW, source FROM all_manga");
                database25.t("DROP TABLE IF EXISTS all_manga");
                // is_download is set from download_manga before that table is dropped. Matching is
                // on URL only, so a manga gets the flag from any downloaded row with the same URL,
                // whatever its source.
                database25.t("UPDATE OR IGNORE manga SET is_download = 1 WHERE url_manga IN (SELECT urlManga FROM download_manga)");
                database25.t("DROP TABLE IF EXISTS download_manga");
                // download_queue is dropped and recreated keyed by manga_id; its old rows are not
                // copied.
                database25.t("DROP TABLE IF EXISTS download_queue");
                database25.t("CREATE TABLE IF NOT EXISTS download_queue (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, directory TEXT NOT NULL, chapters TEXT NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)");
                database25.t("CREATE TABLE IF NOT EXISTS favorites (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, collection TEXT NOT NULL, new_chapters_count INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)");
                database25.t("CREATE UNIQUE INDEX IF NOT EXISTS index_favorites_manga_id ON favorites(manga_id)");
                // Favourites are matched to manga by URL alone. With the unique index on
                // favorites.manga_id, OR IGNORE keeps one favourite per manga when several old
                // rows map to it.
                database25.t("INSERT OR IGNORE INTO favorites (id, manga_id, collection, new_chapters_count) SELECT id, manga_id, collection, newChapter FROM fav_manga JOIN manga WHERE url_manga = fav_manga.urlManga");
                database25.t("DROP TABLE IF EXISTS fav_manga");
                database25.t("CREATE TABLE IF NOT EXISTS manga_info (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, description TEXT NOT NULL, author TEXT NOT NULL, status TEXT NOT NULL, genres TEXT NOT NULL, chapters TEXT NOT NULL, full_name TEXT NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)");
                database25.t("CREATE UNIQUE INDEX IF NOT EXISTS index_manga_info_manga_id ON manga_info(manga_id)");
                // manga_info is filled from current_manga matched on URL, with desc, genre and
                // fullName renamed. Each old table is dropped only after its rows have been
                // copied.
                database25.t("INSERT OR IGNORE INTO manga_info (id, manga_id, description, author, status, genres, chapters, full_name) SELECT id, manga_id, `desc`, author, status, genre, chapters, fullName FROM current_manga JOIN manga WHERE url_manga = current_manga.urlManga");
                database25.t("DROP TABLE IF EXISTS current_manga");
                database25.t("CREATE TABLE IF NOT EXISTS manga_preference (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, webtoon INTEGER NOT NULL DEFAULT 0, reversed INTEGER NOT NULL DEFAULT 0, custom_br INTEGER NOT NULL DEFAULT 0, tap_swap INTEGER NOT NULL DEFAULT 0, volume_swap INTEGER NOT NULL DEFAULT 0, volume_swap_invert INTEGER NOT NULL DEFAULT 0, br REAL NOT NULL DEFAULT 1.0, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)");
                database25.t("CREATE UNIQUE INDEX IF NOT EXISTS index_manga_preference_manga_id ON manga_preference(manga_id)");
                // Reader settings are matched to manga by name and source rather than URL, the
                // same pair the old table was unique on.
                database25.t("INSERT OR IGNORE INTO manga_preference (id, manga_id, webtoon, reversed, custom_br, tap_swap, volume_swap, volume_swap_invert, br) SELECT id, manga_id, webtoon, reversed, customBR, tapSwap, volumeSwap, volumeSwapInvert, br FROM reader_settings JOIN manga WHERE manga.name = reader_settings.name AND manga.source = reader_settings.source");
                database25.t("DROP TABLE IF EXISTS reader_settings");
                // notify_update is dropped and recreated empty in the manga_id layout.
                database25.t("DROP TABLE IF EXISTS notify_update");
                database25.t("CREATE TABLE IF NOT EXISTS notify_update (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, new_chapters_count INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)");
                database25.t("CREATE UNIQUE INDEX IF NOT EXISTS index_notify_update_manga_id ON notify_update(manga_id)");
                database25.t("CREATE TABLE IF NOT EXISTS recent (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, chapter TEXT NOT NULL, date INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)");
                database25.t("CREATE UNIQUE INDEX IF NOT EXISTS index_recent_manga_id ON recent(manga_id)");
                // Recent history is matched to manga by URL; the unique index on recent.manga_id
                // lets only one entry per manga survive.
                database25.t("INSERT OR IGNORE INTO recent (id, manga_id, chapter, date) SELECT id, manga_id, chapter, date FROM recent_manga JOIN manga WHERE url_manga = recent_manga.urlManga");
                database25.t("DROP TABLE IF EXISTS recent_manga");
                return s19.a;
            case 25:
                w93 database26 = (w93) obj;
                // recent_tinder references manga and holds at most one row per manga_id.
                database26.t("CREATE TABLE IF NOT EXISTS recent_tinder (id INTEGER NOT NULL, manga_id INTEGER NOT NULL, state INTEGER NOT NULL, PRIMARY KEY(id), FOREIGN KEY(manga_id) REFERENCES manga(manga_id) ON DELETE CASCADE)");
                database26.t("CREATE UNIQUE INDEX IF NOT EXISTS index_recent_tinder_manga_id ON recent_tinder(manga_id)");
                return s19.a;
            case 26:
                w93 database27 = (w93) obj;
                // The (name, source) index is dropped so uniqueness can follow (url_manga, source)
                // instead.
                database27.t("DROP INDEX index_manga_name_source");
                // Keeps the lowest manga_id per (url_manga, source); for two rows with ids 5 and 9
                // that share both, 9 is deleted and 5 is kept.
                database27.t("DELETE FROM manga WHERE manga_id NOT IN (SELECT MIN(manga_id) AS RecordId FROM manga GROUP BY url_manga, source)");
                // The new unique index is created only after the duplicates are gone.
                database27.t("CREATE UNIQUE INDEX IF NOT EXISTS index_manga_url_manga_source ON manga(url_manga, source)");
                return s19.a;
            case 27:
                w93 database28 = (w93) obj;
                // Removes favourites whose manga_id has no row in manga.
                database28.t("DELETE FROM favorites WHERE manga_id NOT IN (SELECT manga_id FROM manga)");
                return s19.a;
            case 28:
                w93 database29 = (w93) obj;
                // report holds one row per URL through its unique index.
                database29.t("CREATE TABLE IF NOT EXISTS report (id INTEGER NOT NULL, url TEXT NOT NULL, name TEXT NOT NULL, PRIMARY KEY(id))");
                database29.t("CREATE UNIQUE INDEX IF NOT EXISTS index_report_url ON report(url)");
                return s19.a;
            default:
                w93 database30 = (w93) obj;
                // The unique (url_manga, source) index is dropped so that rewriting sources is not
                // checked against it mid-update. It is recreated once every source has been
                // rewritten.
                database30.t("DROP INDEX index_manga_url_manga_source");
                // Map every stored source value to its alias
                MangaSite[] sites11 = {yf1.readmangaSite, yf1.mintmangaSite, yf1.selfmangaSite, yf1.mangalibSite, yf1.hentailibSite, yf1.slashlibSite, yf1.remangaSite, yf1.desuSite, yf1.mangachanSite, yf1.hentaichanSite, yf1.yaoichanSite};
                StringBuilder sb11 = new StringBuilder("UPDATE manga SET source=CASE");
                for (int i13 = 0; i13 < 11; i13++) {
                    MangaSite site7 = sites11[i13];
                    String str11 = site7.value;
                    // Matching here is on each site's value, not on its key as in the earlier
                    // renaming step, and any source that matches none of the 11 values becomes
                    // 'DUMMY'.
                    sb11.append(" WHEN source='" + str11 + "' THEN '" + site7.alias + "'");
                }
                sb11.append(" ELSE 'DUMMY' END");
                database30.t(sb11.toString());
                database30.t("CREATE UNIQUE INDEX IF NOT EXISTS index_manga_url_manga_source ON manga(url_manga, source)");
                return s19.a;
        }
    }
}
