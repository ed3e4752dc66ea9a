/*
 * Database callback that takes a SQLite connection and reads one manga's row from the recent table
 * by manga id. Two kinds select only the chapter column and convert its text into a Chapter. They
 * give null when no row matches or the column is NULL. Any other kind reads the whole row into a
 * RecentMangaEntity. Every statement is closed in a finally block, and any failure propagates
 * unchanged.
 */
package unnamed;

// s7lib15: the recent table's DAO, its statements and entity as the built RecentDao has them
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import com.prinonor.data.db.converters.Converter;
import com.prinonor.data.db.entity.mangaInfo.model.Chapter;
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity;

public final class RecentChapterQuery implements ObjectFunction {
    /**
     * Chooses the query: 0 and 1 run the same chapter lookup, and any other value loads the full
     * entity.
     */
    public final byte kind;
    public final long mangaId;
    public final RecentDao mapper;

    public RecentChapterQuery(long mangaId, RecentDao queries, byte kind) {
        this.kind = kind;
        this.mangaId = mangaId;
        this.mapper = queries;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Object result = null;
            final long id = this.mangaId;
            final RecentDao queries = this.mapper;
            SQLiteConnection connection = (SQLiteConnection) obj;
            switch (this.kind) {
                case 0: {
                    connection.getClass();
                    // The id is bound to the single ? placeholder at index 1, since SQLite
                    // parameter binding starts at 1.
                    SQLiteStatement prepare = connection.prepare("SELECT chapter FROM recent WHERE manga_id = ?");
                    try {
                        prepare.bindLong(1, id);
                        // Only the first matching row is read; if step returns false, the result
                        // stays null.
                        if (prepare.step()) {
                            // A NULL chapter column yields null without calling the converter.
                            String string = prepare.isNull(0) ? null : prepare.getText(0);
                            if (string != null) {
                                Converter emptyMarker = queries.get__converter();
                                result = emptyMarker.toChapter(string);
                            }
                        }
                    } finally {
                        // Closing in finally releases the statement even when binding, stepping or
                        // converting throws.
                        prepare.close();
                    }
                    return result;
                }
                case 1: {
                    connection.getClass();
                    SQLiteStatement prepare2 = connection.prepare("SELECT chapter FROM recent WHERE manga_id = ?");
                    try {
                        prepare2.bindLong(1, id);
                        if (prepare2.step()) {
                            String string = prepare2.isNull(0) ? null : prepare2.getText(0);
                            if (string != null) {
                                Converter emptyMarker = queries.get__converter();
                                result = emptyMarker.toChapter(string);
                            }
                        }
                    } finally {
                        prepare2.close();
                    }
                    return result;
                }
                default: {
                    connection.getClass();
                    SQLiteStatement prepare3 = connection.prepare("SELECT * FROM recent WHERE manga_id = ?");
                    try {
                        prepare3.bindLong(1, id);
                        // Column indexes are looked up by name before stepping, so a missing
                        // column throws even when no row matches.
                        int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "id");
                        int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "manga_id");
                        int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "chapter");
                        int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "date");
                        if (prepare3.step()) {
                            long rowId = prepare3.getLong(columnIndexOrThrow);
                            long rowMangaId = prepare3.getLong(columnIndexOrThrow2);
                            // Unlike the chapter-only branches, this reads the text without a null
                            // check and passes it straight to the converter.
                            String string2 = prepare3.getText(columnIndexOrThrow3);
                            Converter emptyMarker2 = queries.get__converter();
                            Chapter chapterItem = emptyMarker2.toChapter(string2);
                            long date = prepare3.getLong(columnIndexOrThrow4);
                            // Columns map in order id, manga_id, chapter and date onto the entity
                            // constructor's arguments.
                            result = new RecentMangaEntity(rowId, rowMangaId, chapterItem, date);
                        }
                    } finally {
                        prepare3.close();
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from a branch, including SQL errors and failures inside close, leaves
            // through this call unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the original object is thrown and the declared
        // RuntimeException is never returned.
        throw (T) thrown;
    }
}
