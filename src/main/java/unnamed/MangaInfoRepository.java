/*
 * Fills a map from manga id to MangaInfoEntity by querying manga_info for all requested keys in
 * one IN query. Key sets larger than 999 go to hn9.U with a pk2 callback built from this
 * repository and the connection. Each matching row is decoded by column position, and the author,
 * genres and chapters strings are turned into objects by static hz2 helpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MangaInfoRepository {
    public final hz2 converters = new hz2((byte) 25);
    public final k27 database;
    public final b61 chunkHandler;
    public final a61 rowHandler;

    public MangaInfoRepository(k27 database) {
        this.database = database;
        this.chunkHandler = new b61(this, (byte) 6);
        this.rowHandler = new a61(this, (byte) 3);
    }

    public final void loadMangaInfo(b78 connection, mp4 mangaInfoByMangaId) throws Exception {
        String rusName;
        int missingColumn;
        // An empty key map returns at once without touching the connection.
        if(mangaInfoByMangaId.e()) {
            return;
        }
        // Large key sets are loaded in chunks
        if(mangaInfoByMangaId.i() > 999) {
            hn9.U(mangaInfoByMangaId, new pk2(this, connection, (byte) 19));
            return;
        }
        StringBuilder query = new StringBuilder();
        query.append("SELECT `id`,`manga_id`,`description`,`author`,`status`,`genres`,`chapters`,`rus_name`,`eng_name`,`orig_name` FROM `manga_info` WHERE `manga_id` IN (");
        xza.r(mangaInfoByMangaId.i(), query);
        query.append(")");
        p47 statement = connection.f(query.toString());
        // SQL parameters are 1-based and map keys are 0-based, so argIndex stays one ahead of
        // keyIndex. For example, three keys bind parameters 1, 2 and 3 to keys 0, 1 and 2.
        int keyCount = mangaInfoByMangaId.i();
        int argIndex = 1;
        int keyIndex = 0;
        while(true) {
            missingColumn = -1;
            if(keyIndex >= keyCount) {
                break;
            }
            statement.m(argIndex, mangaInfoByMangaId.f(keyIndex));
            ++argIndex;
            ++keyIndex;
        }

        try {
            // missingColumn is -1, so a -1 result means the result has no manga_id column; then no
            // rows are read and the map is left unchanged.
            int mangaIdColumn = c13.v(statement, "manga_id");
            if(mangaIdColumn != missingColumn) {
                while(statement.V()) {
                    long mangaIdKey = statement.getLong(mangaIdColumn);
                    // Rows whose manga_id is not a key in the map are skipped.
                    if(!mangaInfoByMangaId.b(mangaIdKey)) {
                        continue;
                    }

                    // Columns are read by position in SELECT order (id 0 through orig_name 9), so
                    // the query's column list and these indices must change together.
                    long id = statement.getLong(0);
                    long mangaId = statement.getLong(1);
                    String description = statement.I(2);
                    l10 author = hz2.d(statement.I(3));
                    String status = statement.I(4);
                    ArrayList genres = hz2.i(statement.I(5));
                    List chapters = hz2.h(statement.I(6));
                    rusName = statement.I(7);
                    String engName = statement.I(8);
                    String origName = statement.I(9);
                    mangaInfoByMangaId.g(mangaIdKey, new MangaInfoEntity(id, mangaId, description, author, status, genres, chapters, rusName, engName, origName));
                }
            }
        }
        finally {
            // The statement is closed even when stepping or decoding a row throws.
            statement.close();
        }
    }
}
