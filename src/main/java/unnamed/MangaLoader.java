/*
 * Loads manga rows by id from SQLite into a caller-supplied map keyed by id, filling values only
 * for keys already in the map.
 */
package unnamed;

import java.util.ArrayList;

public final class MangaLoader {
    public final o32 batcher;
    public final k27 database;

    public MangaLoader(k27 database) {
        this.database = database;
        this.batcher = new o32(new b61((byte) 15), new a61((byte) 8), (byte) 4);
    }

    public final void loadMangasByIds(b78 connection, mp4 mangaMap) {
        try {
            // Returns before any SQL is built when mangaMap.e() is true.
            if (mangaMap.e()) {
                return;
            }
            // Large key sets are split into chunks that fit the SQLite variable limit.
            if (mangaMap.i() > 999) {
                // Above 999 keys the map goes to hn9.U with a SetConfigAction on this loader and
                // connection instead of one query here.
                hn9.U(mangaMap, new SetConfigAction(this, connection, (byte) 23));
                return;
            }
            StringBuilder sb = new StringBuilder("SELECT `manga_id`,`name`,`alt_names`,`img_url`,`url_manga`,`is_nsfw`,`is_hentai`,`is_yaoi`,`is_download`,`is_licensed`,`is_region_blocked`,`source`,`progress`,`partner_url` FROM `manga` WHERE `manga_id` IN (");
            // The loop below binds mangaMap.i() values, so the placeholder text appended here has
            // to match that count.
            xza.r(mangaMap.i(), sb);
            sb.append(")");
            p47 statement = connection.f(sb.toString());
            int count = mangaMap.i();
            // Bind indices start at 1 while map positions start at 0, so position 0 binds to index
            // 1.
            int argIndex = 1;
            for (int position = 0; position < count; position++) {
                statement.m(argIndex, mangaMap.f(position));
                argIndex++;
            }
            try {
                int keyColumn = c13.v(statement, "manga_id");
                // A missing manga_id column (-1) skips reading and leaves every map value
                // untouched.
                if (keyColumn != -1) {
                    while (statement.V()) {
                        long key = statement.getLong(keyColumn);
                        // Rows whose key is not in the map are skipped.
                        if (mangaMap.b(key)) {
                            long mangaId = statement.getLong(0);
                            String name = statement.I(1);
                            ArrayList altNames = ConverterUtil.i(statement.I(2));
                            String imgUrl = statement.I(3);
                            String urlManga = statement.I(4);
                            // Integer flag columns map nonzero to true: 1 or 2 give true and 0
                            // gives false.
                            boolean isNsfw = ((int) statement.getLong(5)) != 0;
                            boolean isHentai = ((int) statement.getLong(6)) != 0;
                            boolean isYaoi = ((int) statement.getLong(7)) != 0;
                            boolean isDownload = ((int) statement.getLong(8)) != 0;
                            boolean isLicensed = ((int) statement.getLong(9)) != 0;
                            boolean isRegionBlocked = ((int) statement.getLong(10)) != 0;
                            // Columns are read by SELECT position; progress comes back as a double
                            // narrowed to float, and only partner_url is null-checked.
                            mangaMap.g(key, new ParsedRequest(mangaId, name, altNames, imgUrl, urlManga, isNsfw, isHentai, isYaoi, isDownload, isLicensed, isRegionBlocked, statement.I(11), (float) statement.getDouble(12), statement.isNull(13) ? null : statement.I(13)));
                        }
                    }
                }
            } finally {
                // The statement is closed even when a read throws.
                statement.close();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without
        // declaring checked types.
        throw (T) thrown;
    }
}
