/*
 * Supplies a one-argument callback whose meaning is chosen by kind: a filter test over JSON items,
 * or a single-row database lookup run on a supplied SQLite connection. Both branches read the same
 * two captured strings. The caller must pass a JSONObject for kind 0 and an SQLiteConnection for
 * any other kind, since each branch casts its argument. Nothing is stored between calls, so one
 * instance can be invoked repeatedly.
 */
package com.prinonor.data.parser.ru

import androidx.sqlite.SQLiteConnection
import com.prinonor.data.db.entity.manga.MangaEntity
import androidx.room.util.getColumnIndexOrThrow
import org.json.JSONObject

/**
 * Function over two strings.
 * Kind 0 tests a JSON object: its root id matches one of the strings and it is not rated explicit.
 * Any other kind reads the manga with the first string as url and the second as source, or null.
 */
class SenkuroStringPairFunction(
    val firstValue: String?,
    val secondValue: String?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Assigned by exactly one branch of the when and returned unchanged.
        val objInvoke: Any?
        val url = firstValue
        val parser = secondValue
        when (kind) {
            0 -> {
                val it = obj as JSONObject
                var z = false
                // A null captured string never equals the optString result, so a null only removes
                // that alternative. The rating test is an exact, case-sensitive string comparison.
                if ((url == it.optString("rootId") || parser == it.optString("rootId")) && it.optString("rating") != "EXPLICIT") {
                    z = true
                }
                objInvoke = z
            }
            else -> {
                val _connection = obj as SQLiteConnection
                val _sql = "SELECT * FROM manga WHERE url_manga = ? AND source = ?"
                val _stmt = _connection.prepare(_sql)
                objInvoke = try {
                    // A bound NULL makes "url_manga = ?" never true in SQL, so a null url or
                    // source returns no row and the result is null.
                    if (url == null) {
                        _stmt.bindNull(1)
                    } else {
                        _stmt.bindText(1, url)
                    }
                    if (parser == null) {
                        _stmt.bindNull(2)
                    } else {
                        _stmt.bindText(2, parser)
                    }
                    // Column positions are looked up by name before stepping, so a missing column
                    // throws before any row is read.
                    val _columnIndexOfManga_id = getColumnIndexOrThrow(_stmt, "manga_id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfImgUrl = getColumnIndexOrThrow(_stmt, "img_url")
                    val _columnIndexOfUrlManga = getColumnIndexOrThrow(_stmt, "url_manga")
                    val _columnIndexOfIsNsfw = getColumnIndexOrThrow(_stmt, "is_nsfw")
                    val _columnIndexOfIsDownload = getColumnIndexOrThrow(_stmt, "is_download")
                    val _columnIndexOfIsLicensed = getColumnIndexOrThrow(_stmt, "is_licensed")
                    val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
                    // Only the first matching row is read; when there is none, the result is null.
                    if (_stmt.step()) {
                        val lValueOf = _stmt.getLong(_columnIndexOfManga_id)
                        val text = if (_stmt.isNull(_columnIndexOfName)) null else _stmt.getText(_columnIndexOfName)
                        val text2 = if (_stmt.isNull(_columnIndexOfImgUrl)) null else _stmt.getText(_columnIndexOfImgUrl)
                        val text3 = if (_stmt.isNull(_columnIndexOfUrlManga)) null else _stmt.getText(_columnIndexOfUrlManga)
                        // Flags are stored as integers, and any nonzero value, e.g. 2, reads as
                        // true.
                        val z2 = _stmt.getLong(_columnIndexOfIsNsfw).toInt() != 0
                        val z3 = _stmt.getLong(_columnIndexOfIsDownload).toInt() != 0
                        val z4 = _stmt.getLong(_columnIndexOfIsLicensed).toInt() != 0
                        val text4 = if (_stmt.isNull(_columnIndexOfSource)) null else _stmt.getText(_columnIndexOfSource)
                        // Name, image url, url and source must be non-null here, or the !! throws.
                        // Progress is read as a double and narrowed to Float.
                        MangaEntity(lValueOf, text!!, text2!!, text3!!, z2, z3, z4, text4!!, _stmt.getDouble(_columnIndexOfProgress).toFloat())
                    } else {
                        null
                    }
                } finally {
                    // Closing in finally releases the statement even when binding, column lookup
                    // or the non-null checks throw.
                    _stmt.close()
                }
            }
        }
        return objInvoke
    }
}
