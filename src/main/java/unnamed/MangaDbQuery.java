/*
 * Loads manga, manga-info and collection rows from a SQL database into maps supplied by the
 * caller, keyed by the ids to load, and converts ErrorType values to and from their stored names.
 * Each fill method builds a query with one placeholder per key and binds the keys in map order. It
 * then replaces the value of every key that has a matching row; keys with no row keep whatever
 * value they had. Maps with more than 999 keys are not queried directly but handed to chunked
 * loaders with a ChunkedFill wrapping this object and the database. loadManga runs a QueryBlock
 * through DatabaseRunner with the caller's continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MangaDbQuery {
    public final AppDatabase database;
    public final MangaFiller mangaFiller;
    public final InfoFiller infoFiller;

    public MangaDbQuery(final AppDatabase database) {
        this.database = database;
        // Both fillers keep a reference back to this query object; the byte is the tag each is
        // constructed with.
        this.mangaFiller = new MangaFiller(this, (byte) 3);
        this.infoFiller = new InfoFiller(this, (byte) 2);
    }

    /**
     * Works by ordinal, so the ErrorType constants must stay in this order: ordinal 0 maps to NONE
     * and ordinal 7 to UNKNOWN. Any ordinal outside 0..7 reaches Errors.noMatchingBranch.
     */
    public static String enumToString(final ErrorType value) {
        switch (value.ordinal()) {
            case 0:
                return "NONE";
            case 1:
                return "NETWORK";
            case 2:
                return "AUTH_REQUIRED";
            case 3:
                return "ANTIBOT";
            case 4:
                return "SOURCE_UNAVAILABLE";
            case 5:
                return "RATE_LIMITED";
            case 6:
                return "PARSE";
            case 7:
                return "UNKNOWN";
            default:
                Errors.noMatchingBranch();
                return null;
        }
    }

    /**
     * Inverse of enumToString. Matching is exact and case-sensitive, so "network" is unknown, and
     * a null value makes the string switch throw NullPointerException.
     */
    public static ErrorType fromName(final String value) {
        switch (value) {
            case "NETWORK":
                return ErrorType.NETWORK;
            case "AUTH_REQUIRED":
                return ErrorType.AUTH_REQUIRED;
            case "SOURCE_UNAVAILABLE":
                return ErrorType.SOURCE_UNAVAILABLE;
            case "ANTIBOT":
                return ErrorType.ANTIBOT;
            case "NONE":
                return ErrorType.NONE;
            case "PARSE":
                return ErrorType.PARSE;
            case "UNKNOWN":
                return ErrorType.UNKNOWN;
            case "RATE_LIMITED":
                return ErrorType.RATE_LIMITED;
            default:
                break;
        }
        // Reached only when no case returned; the message carries the rejected value.
        ValidationHelper.failArgumentWithMessage("Can't convert value to enum, unknown value: ".concat(value));
        return null;
    }

    /**
     * Fills a map of collection id to CollectionInfo from the collections table, reading the keys
     * through the map's KeySetView and its owning store.
     */
    public final void fillCollections(final SqlDatabase database, final KeyValueMap rows) {
        try {
            final KeyValueMap arrayMap = rows;
            KeySetView keys = (KeySetView) arrayMap.keySet();
            KeyValueStore keyStore = keys.owner;
            if (keyStore.isEmpty()) {
                return;
            }
            // Large key sets are loaded through the chunked loader.
            if (arrayMap.count > 999) {
                // The flag passed here is false; the ChunkedFill tag 0 differs from the 1 and 2
                // used by the other fill methods.
                ContextCombiner.recursiveFetch(arrayMap, false, new ChunkedFill(this, database, (byte) 0));
                return;
            }
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `id`,`rus_name`,`eng_name`,`position` FROM `collections` WHERE `id` IN (");
            // One placeholder per key, so a statement never carries more than 999 bound values;
            // the closing parenthesis is appended on the next line.
            SqlUtil.appendPlaceholders(keyStore.count, builder);
            SqlStatement statement = database.prepare(builder.append(")").toString());
            Iterator it1 = keys.iterator();
            // SQL parameter indices start at 1, so the first key from the iterator binds to index
            // 1.
            int _index = 1;
            while (it1.hasNext()) {
                final String element = (String) it1.next();
                statement.bindText(_index, element);
                _index++;
            }
            try {
                // The id column is looked up by name to match rows back to map keys; if the
                // statement has no such column, nothing is filled.
                int _columnIndex = ViewUtils.findColumnIndex(statement, "id");
                if (_columnIndex != -1) {
                    while (statement.step()) {
                        final String key = statement.getText(_columnIndex);
                        // Only keys already in the map are stored, so the map's key set never
                        // grows, only its values change.
                        if (arrayMap.containsKey(key)) {
                            // Fields are read by fixed position in SELECT order: 0 id, 1 rus_name,
                            // 2 eng_name, 3 position, the last narrowed from long to int.
                            String _tmpId = statement.getText(0);
                            String _tmpRusName = statement.getText(1);
                            String _tmpEngName = statement.getText(2);
                            int _tmpPosition = (int) (statement.getLong(3));
                            arrayMap.put(key, new CollectionInfo(_tmpId, _tmpRusName, _tmpEngName, _tmpPosition));
                        }
                    }
                }
            } finally {
                // Closed in finally so the statement is released even if stepping or reading a
                // column throws.
                statement.close();
            }
        } catch (Throwable error) {
            // Rethrows the original throwable unchanged, checked or not, instead of wrapping it.
            throw sneakyThrow(error);
        }
    }

    /**
     * Fills a map of manga id to ParsedRequest from the manga table; keys are longs read by index
     * with keyAt.
     */
    public final void fillMangas(final SqlDatabase database, final LongKeyedMap rows) {
        try {
            final LongKeyedMap longKeyedMap = rows;
            if (longKeyedMap.isEmpty()) {
                return;
            }
            // Large key sets are loaded through the chunked loader.
            if (longKeyedMap.size() > 999) {
                ChunkedRunner.forEachChunk(longKeyedMap, new ChunkedFill(this, database, (byte) 1));
                return;
            }
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `manga_id`,`name`,`alt_names`,`img_url`,`url_manga`,`is_nsfw`,`is_hentai`,`is_yaoi`,`is_download`,`is_licensed`,`is_region_blocked`,`source`,`progress`,`partner_url` FROM `manga` WHERE `manga_id` IN (");
            SqlUtil.appendPlaceholders(rows.size(), builder);
            SqlStatement statement = database.prepare(builder.append(")").toString());
            int _iterLengthLocal = rows.size();
            int _argIndex = 1;
            // Binds keys by position 0..size-1 in the map's own order, at parameter indices
            // 1..size.
            for (int i = 0; i < _iterLengthLocal; i++) {
                statement.bindLong(_argIndex, rows.keyAt(i));
                _argIndex++;
            }
            try {
                final int _columnIndex = ViewUtils.findColumnIndex(statement, "manga_id");
                if (_columnIndex != -1) {
                    while (statement.step()) {
                        final long key = statement.getLong(_columnIndex);
                        if (longKeyedMap.containsKey(key)) {
                            long _tmpMangaId = statement.getLong(0);
                            String _tmpName = statement.getText(1);
                            // alt_names is stored as a single text value and split into a list by
                            // ConverterUtil.toStringList.
                            ArrayList _tmpAltNames = ConverterUtil.toStringList(statement.getText(2));
                            String _tmpImageUrl = statement.getText(3);
                            String _tmpUrl = statement.getText(4);
                            // Flag columns are integers where any nonzero value means true; for
                            // example, a stored 2 still reads as true.
                            boolean _tmpNsfw = (int) (statement.getLong(5)) != 0;
                            boolean _tmpHentai = (int) (statement.getLong(6)) != 0;
                            boolean _tmpYaoi = (int) (statement.getLong(7)) != 0;
                            boolean _tmpDownload = (int) (statement.getLong(8)) != 0;
                            boolean _tmpLicensed = (int) (statement.getLong(9)) != 0;
                            boolean _tmpBlocked = (int) (statement.getLong(10)) != 0;
                            String _tmpSource = statement.getText(11);
                            float _tmpProgress = (float) statement.getDouble(12);
                            // partner_url is the only column checked with isNull, so it is the one
                            // field that can come out null by design.
                            String _tmpPartnerUrl = statement.isNull(13) ? null : statement.getText(13);
                            longKeyedMap.put(key, new ParsedRequest(_tmpMangaId, _tmpName, _tmpAltNames, _tmpImageUrl, _tmpUrl, _tmpNsfw, _tmpHentai, _tmpYaoi, _tmpDownload, _tmpLicensed, _tmpBlocked, _tmpSource, _tmpProgress, _tmpPartnerUrl));
                        }
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Fills a map of manga id to ChapterList from the manga_info table, with the same size guard
     * and binding as fillMangas.
     */
    public final void fillMangaInfos(final SqlDatabase database, final LongKeyedMap rows) {
        try {
            final LongKeyedMap longKeyedMap = rows;
            if (longKeyedMap.isEmpty()) {
                return;
            }
            // Large key sets are loaded through the chunked loader.
            if (longKeyedMap.size() > 999) {
                ChunkedRunner.forEachChunk(longKeyedMap, new ChunkedFill(this, database, (byte) 2));
                return;
            }
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `id`,`manga_id`,`description`,`author`,`status`,`genres`,`chapters`,`rus_name`,`eng_name`,`orig_name` FROM `manga_info` WHERE `manga_id` IN (");
            SqlUtil.appendPlaceholders(rows.size(), builder);
            SqlStatement statement = database.prepare(builder.append(")").toString());
            int _iterLengthLocal = rows.size();
            int _argIndex = 1;
            for (int i = 0; i < _iterLengthLocal; i++) {
                statement.bindLong(_argIndex, rows.keyAt(i));
                _argIndex++;
            }
            try {
                // Rows are matched on manga_id, not on the row's own id, so if several rows share
                // a manga_id the last one stepped replaces the earlier ones.
                final int _columnIndex = ViewUtils.findColumnIndex(statement, "manga_id");
                if (_columnIndex != -1) {
                    while (statement.step()) {
                        final long key = statement.getLong(_columnIndex);
                        if (longKeyedMap.containsKey(key)) {
                            long _tmpId = statement.getLong(0);
                            long _tmpMangaId = statement.getLong(1);
                            String _tmpDescription = statement.getText(2);
                            // Author, genres and chapters are stored as text and decoded by
                            // ConverterUtil into their structured forms.
                            AuthorData _tmpAuthor = ConverterUtil.toAuthor(statement.getText(3));
                            String _tmpStatus = statement.getText(4);
                            ArrayList _tmpGenres = ConverterUtil.toStringList(statement.getText(5));
                            List _tmpChapters = ConverterUtil.toChapters(statement.getText(6));
                            String _tmpRusName = statement.getText(7);
                            String _tmpEngName = statement.getText(8);
                            String _tmpOrigName = statement.getText(9);
                            longKeyedMap.put(key, new ChapterList(_tmpId, _tmpMangaId, _tmpDescription, _tmpAuthor, _tmpStatus, _tmpGenres, _tmpChapters, _tmpRusName, _tmpEngName, _tmpOrigName));
                        }
                    }
                }
            } finally {
                statement.close();
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Wraps the id in a QueryBlock (tag 4) and returns runSuspending's result directly, handing it
     * the continuation and the flags true and false.
     */
    public final Object loadManga(final long id, final Resumable continuation) {
        QueryBlock block = new QueryBlock(id, this, (byte) 4);
        return DatabaseRunner.runSuspending(continuation, database, true, false, block);
    }

    /**
     * The unchecked cast to the type variable lets a checked throwable escape without being
     * declared; the RuntimeException return type is never produced and exists only so callers can
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
