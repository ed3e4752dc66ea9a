/*
 * Reads one manga row by id from a SQL database passed to invoke, in one of three modes fixed by
 * kind. Kind 0 returns the row only if it is marked as downloaded, and the default kind returns it
 * regardless. Kind 1 also asks the repository to load related info and pairs the row with it. Each
 * mode prepares its own statement, looks up columns by name, maps the first row into a
 * ParsedRequest and closes the statement in a finally block; an empty result gives null.
 */
package unnamed;

import java.util.ArrayList;

public final class MangaQuery implements ObjectFunction {
    /**
     * Bound to the manga_id placeholder in every query.
     */
    public final long mangaId;
    /**
     * Only kind 1 uses it, to fill the map of related info before the row is read.
     */
    public final MangaInfoRepository converters;
    /**
     * 0 filters on is_download, 1 loads related info, and any other value runs the plain lookup.
     */
    public final byte kind;

    public MangaQuery(long id, MangaInfoRepository repository, byte kind) {
        this.kind = kind;
        this.mangaId = id;
        this.converters = repository;
    }

    @Override
    public final Object invoke(Object bindings) {
        switch (this.kind) {
            case 0:
                // The argument must be a SqlDatabase; any other type fails this cast before a
                // statement exists.
                final SqlDatabase p1 = (SqlDatabase) bindings;
                final String http_method_name = "SELECT * FROM manga WHERE is_download = ? AND manga_id = ?";
                final SqlStatement statement = p1.prepare(http_method_name);
                try {
                    // Placeholders are numbered from 1 in query order: 1 is is_download, fixed to
                    // 1, and 2 is manga_id, so id 42 binds (1, 42).
                    statement.bindLong(1, 1L);
                    statement.bindLong(2, this.mangaId);
                // Indexes are looked up by column name, so the mapping does not depend on the
                // order of the columns that SELECT * returns.
                int columnIndexOrThrow = ViewUtils.getColumnIndexOrThrow(statement, "manga_id");
                int columnIndexOrThrow2 = ViewUtils.getColumnIndexOrThrow(statement, "name");
                int columnIndexOrThrow3 = ViewUtils.getColumnIndexOrThrow(statement, "alt_names");
                int columnIndexOrThrow4 = ViewUtils.getColumnIndexOrThrow(statement, "img_url");
                int columnIndexOrThrow5 = ViewUtils.getColumnIndexOrThrow(statement, "url_manga");
                int columnIndexOrThrow6 = ViewUtils.getColumnIndexOrThrow(statement, "is_nsfw");
                int columnIndexOrThrow7 = ViewUtils.getColumnIndexOrThrow(statement, "is_hentai");
                int columnIndexOrThrow8 = ViewUtils.getColumnIndexOrThrow(statement, "is_yaoi");
                int columnIndexOrThrow9 = ViewUtils.getColumnIndexOrThrow(statement, "is_download");
                int columnIndexOrThrow10 = ViewUtils.getColumnIndexOrThrow(statement, "is_licensed");
                int columnIndexOrThrow11 = ViewUtils.getColumnIndexOrThrow(statement, "is_region_blocked");
                int columnIndexOrThrow12 = ViewUtils.getColumnIndexOrThrow(statement, "source");
                int columnIndexOrThrow13 = ViewUtils.getColumnIndexOrThrow(statement, "progress");
                int columnIndexOrThrow14 = ViewUtils.getColumnIndexOrThrow(statement, "partner_url");
                ParsedRequest parsedRequest;
                // Only the first row is read; if none matches, step returns false and the result
                // is null.
                if (statement.step()) {
                    // Integer flags become true for any nonzero value, the alt_names text is
                    // parsed into a list, progress is narrowed from double to float, and
                    // partner_url stays null when the column is NULL.
                    parsedRequest = new ParsedRequest(statement.getLong(columnIndexOrThrow), statement.getText(columnIndexOrThrow2), EmptyMarker.parseList(statement.getText(columnIndexOrThrow3)), statement.getText(columnIndexOrThrow4), statement.getText(columnIndexOrThrow5), ((int) statement.getLong(columnIndexOrThrow6)) != 0, ((int) statement.getLong(columnIndexOrThrow7)) != 0, ((int) statement.getLong(columnIndexOrThrow8)) != 0, ((int) statement.getLong(columnIndexOrThrow9)) != 0, ((int) statement.getLong(columnIndexOrThrow10)) != 0, ((int) statement.getLong(columnIndexOrThrow11)) != 0, statement.getText(columnIndexOrThrow12), (float) statement.getDouble(columnIndexOrThrow13), statement.isNull(columnIndexOrThrow14) ? null : statement.getText(columnIndexOrThrow14));
                } else {
                    parsedRequest = null;
                }
                return parsedRequest;
                }
                finally {
                    // Runs after the return value is computed and on any exception, so the
                    // statement is closed on every path.
                    statement.close();
                }
            case 1:
                final SqlDatabase p2 = (SqlDatabase) bindings;
                final String http_method_name2 = "SELECT * FROM manga WHERE manga_id = ?";
                final SqlStatement statement2 = p2.prepare(http_method_name2);
                try {
                    statement2.bindLong(1, this.mangaId);
                int columnIndexOrThrow15 = ViewUtils.getColumnIndexOrThrow(statement2, "manga_id");
                int columnIndexOrThrow16 = ViewUtils.getColumnIndexOrThrow(statement2, "name");
                int columnIndexOrThrow17 = ViewUtils.getColumnIndexOrThrow(statement2, "alt_names");
                int columnIndexOrThrow18 = ViewUtils.getColumnIndexOrThrow(statement2, "img_url");
                int columnIndexOrThrow19 = ViewUtils.getColumnIndexOrThrow(statement2, "url_manga");
                int columnIndexOrThrow20 = ViewUtils.getColumnIndexOrThrow(statement2, "is_nsfw");
                int columnIndexOrThrow21 = ViewUtils.getColumnIndexOrThrow(statement2, "is_hentai");
                int columnIndexOrThrow22 = ViewUtils.getColumnIndexOrThrow(statement2, "is_yaoi");
                int columnIndexOrThrow23 = ViewUtils.getColumnIndexOrThrow(statement2, "is_download");
                int columnIndexOrThrow24 = ViewUtils.getColumnIndexOrThrow(statement2, "is_licensed");
                int columnIndexOrThrow25 = ViewUtils.getColumnIndexOrThrow(statement2, "is_region_blocked");
                int columnIndexOrThrow26 = ViewUtils.getColumnIndexOrThrow(statement2, "source");
                int columnIndexOrThrow27 = ViewUtils.getColumnIndexOrThrow(statement2, "progress");
                int columnIndexOrThrow28 = ViewUtils.getColumnIndexOrThrow(statement2, "partner_url");
                // First pass: records every returned manga_id as a key with a null value, then
                // passes the map to loadMangaInfo.
                final LongKeyedMap longKeyedMap = new LongKeyedMap(null);
                while (statement2.step()) {
                    final long long1 = statement2.getLong(columnIndexOrThrow15);
                    longKeyedMap.put(long1, null);
                }
                // The first pass consumed the rows. Without reset, the second step would return
                // false and the method would return null even when the row exists.
                statement2.reset();
                // Called with the same database and the map of ids. The value later read for this
                // row's id is cast to ResultBody; a null stored value passes the cast and ends up
                // in MangaAndInfo.
                this.converters.loadMangaInfo(p2, longKeyedMap);
                MangaAndInfo mangaAndInfo;
                if (statement2.step()) {
                    // The row fields are mapped as in kind 0, and the info is looked up with the
                    // manga_id read from the row itself.
                    mangaAndInfo = new MangaAndInfo(new ParsedRequest(statement2.getLong(columnIndexOrThrow15), statement2.getText(columnIndexOrThrow16), EmptyMarker.parseList(statement2.getText(columnIndexOrThrow17)), statement2.getText(columnIndexOrThrow18), statement2.getText(columnIndexOrThrow19), ((int) statement2.getLong(columnIndexOrThrow20)) != 0, ((int) statement2.getLong(columnIndexOrThrow21)) != 0, ((int) statement2.getLong(columnIndexOrThrow22)) != 0, ((int) statement2.getLong(columnIndexOrThrow23)) != 0, ((int) statement2.getLong(columnIndexOrThrow24)) != 0, ((int) statement2.getLong(columnIndexOrThrow25)) != 0, statement2.getText(columnIndexOrThrow26), (float) statement2.getDouble(columnIndexOrThrow27), statement2.isNull(columnIndexOrThrow28) ? null : statement2.getText(columnIndexOrThrow28)), (ResultBody) longKeyedMap.get(statement2.getLong(columnIndexOrThrow15)));
                } else {
                    mangaAndInfo = null;
                }
                return mangaAndInfo;
                }
                finally {
                    statement2.close();
                }
            default:
                // Same mapping as kind 0, but the query has no is_download condition, so a row is
                // returned whatever its download flag.
                final SqlDatabase p3 = (SqlDatabase) bindings;
                final String http_method_name3 = "SELECT * FROM manga WHERE manga_id = ?";
                final SqlStatement statement3 = p3.prepare(http_method_name3);
                try {
                    statement3.bindLong(1, this.mangaId);
                int columnIndexOrThrow29 = ViewUtils.getColumnIndexOrThrow(statement3, "manga_id");
                int columnIndexOrThrow30 = ViewUtils.getColumnIndexOrThrow(statement3, "name");
                int columnIndexOrThrow31 = ViewUtils.getColumnIndexOrThrow(statement3, "alt_names");
                int columnIndexOrThrow32 = ViewUtils.getColumnIndexOrThrow(statement3, "img_url");
                int columnIndexOrThrow33 = ViewUtils.getColumnIndexOrThrow(statement3, "url_manga");
                int columnIndexOrThrow34 = ViewUtils.getColumnIndexOrThrow(statement3, "is_nsfw");
                int columnIndexOrThrow35 = ViewUtils.getColumnIndexOrThrow(statement3, "is_hentai");
                int columnIndexOrThrow36 = ViewUtils.getColumnIndexOrThrow(statement3, "is_yaoi");
                int columnIndexOrThrow37 = ViewUtils.getColumnIndexOrThrow(statement3, "is_download");
                int columnIndexOrThrow38 = ViewUtils.getColumnIndexOrThrow(statement3, "is_licensed");
                int columnIndexOrThrow39 = ViewUtils.getColumnIndexOrThrow(statement3, "is_region_blocked");
                int columnIndexOrThrow40 = ViewUtils.getColumnIndexOrThrow(statement3, "source");
                int columnIndexOrThrow41 = ViewUtils.getColumnIndexOrThrow(statement3, "progress");
                int columnIndexOrThrow42 = ViewUtils.getColumnIndexOrThrow(statement3, "partner_url");
                ParsedRequest parsedRequest2;
                if (statement3.step()) {
                    final String s = statement3.getText(columnIndexOrThrow31);
                    final ArrayList altNames = EmptyMarker.parseList(s);
                    parsedRequest2 = new ParsedRequest(statement3.getLong(columnIndexOrThrow29), statement3.getText(columnIndexOrThrow30), altNames, statement3.getText(columnIndexOrThrow32), statement3.getText(columnIndexOrThrow33), ((int) statement3.getLong(columnIndexOrThrow34)) != 0, ((int) statement3.getLong(columnIndexOrThrow35)) != 0, ((int) statement3.getLong(columnIndexOrThrow36)) != 0, ((int) statement3.getLong(columnIndexOrThrow37)) != 0, ((int) statement3.getLong(columnIndexOrThrow38)) != 0, ((int) statement3.getLong(columnIndexOrThrow39)) != 0, statement3.getText(columnIndexOrThrow40), (float) statement3.getDouble(columnIndexOrThrow41), statement3.isNull(columnIndexOrThrow42) ? null : statement3.getText(columnIndexOrThrow42));
                } else {
                    parsedRequest2 = null;
                }
                return parsedRequest2;
                }
                finally {
                    statement3.close();
                }
        }
    }
}
