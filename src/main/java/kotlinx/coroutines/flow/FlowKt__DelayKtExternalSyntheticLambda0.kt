/*
 * Runs one SQLite statement keyed by a single long, chosen by classId, on the connection passed to
 * invoke. Each database branch casts the argument to SQLiteConnection, prepares its SQL, binds id
 * to the first placeholder, steps, and closes the statement in a finally block. Select branches
 * map only the first matching row into an entity, or return null when nothing matches. Delete
 * branches fall through to return Unit. classId 0 returns id without touching the argument.
 */
package kotlinx.coroutines.flow

/**
 * classId picks the branch of invoke and id is the value bound into its statement. Both are fixed
 * at construction, so one instance always runs the same statement with the same key.
 */
class FlowKt__DelayKtExternalSyntheticLambda0(
    val classId: Int,
    val id: Long
) : Function1<Any?, Any?> {

    /**
     * Returns an entity or null for select branches, id for classId 0, and Unit for the delete
     * branches 1, 3 and 8. Any classId outside 0 to 8, such as -1 or 9, falls to the recent_tinder
     * lookup.
     */
    override fun invoke(db: Any?): Any? {
        when (classId) {
            // db is neither read nor cast here, so this branch accepts null or any other argument.
            0 -> return id
            1 -> {
                // Every branch except 0 makes this cast, which throws when db is not a
                // SQLiteConnection, before any SQL is prepared.
                val connection = db as androidx.sqlite.SQLiteConnection
                // Deletes by the row's own id column. classId 3 deletes by manga_id instead, so
                // the two are not interchangeable.
                val _statement = connection.prepare("DELETE FROM favorites WHERE id = ?")
                try {
                    val _bindIndex = 1
                    // SQLite parameter indexes start at 1, so index 1 is the only placeholder in
                    // this statement.
                    _statement.bindLong(_bindIndex, id)
                    // One step runs the delete. Its result is ignored and no affected-row count
                    // reaches the caller.
                    _statement.step()
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    _statement.close()
                }
            }
            // classIds 6 and 7 run the same manga_preference lookup by manga_id and return the
            // same result.
            6, 7 -> {
                val connection = db as androidx.sqlite.SQLiteConnection
                val _statement = connection.prepare("SELECT * FROM manga_preference WHERE manga_id = ?")
                try {
                    val _bindIndex = 1
                    _statement.bindLong(_bindIndex, id)
                    // Column indexes are resolved by name once, before stepping. A column missing
                    // from the result throws here instead of reading from a wrong position.
                    val _columnIndexOfId = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "id")
                    val _columnIndexOfMangaId = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "manga_id")
                    val _columnIndexOfWebtoon = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "webtoon")
                    val _columnIndexOfReversed = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "reversed")
                    val _columnIndexOfCustomBr = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "custom_br")
                    val _columnIndexOfTapSwap = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "tap_swap")
                    val _columnIndexOfVolumeSwap = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "volume_swap")
                    val _columnIndexOfVolumeSwapInvert = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "volume_swap_invert")
                    val _columnIndexOfBr = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "br")
                    // Only the first row is read even if several rows share this manga_id. No row
                    // at all leaves the result null.
                    val _result: com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity?
                    if (_statement.step()) {
                        val _tmpId: Long
                        _tmpId = _statement.getLong(_columnIndexOfId)
                        val _tmpMangaId: Long
                        _tmpMangaId = _statement.getLong(_columnIndexOfMangaId)
                        val _tmpWebtoon: Boolean
                        val _tmp: Int
                        // Booleans are stored as integers, and any nonzero value reads as true.
                        // For example, 2 gives true and 0 gives false.
                        _tmp = _statement.getLong(_columnIndexOfWebtoon).toInt()
                        _tmpWebtoon = _tmp != 0
                        val _tmpReversed: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _statement.getLong(_columnIndexOfReversed).toInt()
                        _tmpReversed = _tmp_1 != 0
                        val _tmpCustomBr: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _statement.getLong(_columnIndexOfCustomBr).toInt()
                        _tmpCustomBr = _tmp_2 != 0
                        val _tmpTapSwap: Boolean
                        val _tmp_3: Int
                        _tmp_3 = _statement.getLong(_columnIndexOfTapSwap).toInt()
                        _tmpTapSwap = _tmp_3 != 0
                        val _tmpVolumeSwap: Boolean
                        val _tmp_4: Int
                        _tmp_4 = _statement.getLong(_columnIndexOfVolumeSwap).toInt()
                        _tmpVolumeSwap = _tmp_4 != 0
                        val _tmpVolumeSwapInvert: Boolean
                        val _tmp_5: Int
                        _tmp_5 = _statement.getLong(_columnIndexOfVolumeSwapInvert).toInt()
                        _tmpVolumeSwapInvert = _tmp_5 != 0
                        val _tmpBr: Float
                        // br is stored as a double and narrowed to Float, so digits beyond float
                        // precision are dropped.
                        _tmpBr = _statement.getDouble(_columnIndexOfBr).toFloat()
                        // Arguments are passed by position in the entity's constructor order.
                        // Adding or reordering a column means changing both the index lookups and
                        // this call.
                        _result = com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity(_tmpId, _tmpMangaId, _tmpWebtoon, _tmpReversed, _tmpCustomBr, _tmpTapSwap, _tmpVolumeSwap, _tmpVolumeSwapInvert, _tmpBr)
                    } else {
                        // A missing row yields null rather than an exception, so callers must
                        // handle the absent case.
                        _result = null
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the caller receives the entity.
                    return _result
                } finally {
                    _statement.close()
                }
            }
            4 -> {
                val connection = db as androidx.sqlite.SQLiteConnection
                // Looks up the manga row by manga_id with no filter on download state. classId 5
                // adds that filter.
                val _statement = connection.prepare("SELECT * FROM manga WHERE manga_id = ?")
                try {
                    val _bindIndex = 1
                    _statement.bindLong(_bindIndex, id)
                    // Every one of these columns must exist in the result, or the lookup throws
                    // before any row is read.
                    val _columnIndexOfMangaId = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "manga_id")
                    val _columnIndexOfName = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "name")
                    val _columnIndexOfImgUrl = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "img_url")
                    val _columnIndexOfUrlManga = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "url_manga")
                    val _columnIndexOfIsNsfw = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "is_nsfw")
                    val _columnIndexOfIsDownload = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "is_download")
                    val _columnIndexOfSource = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "source")
                    val _columnIndexOfProgress = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "progress")
                    val _result: com.prinonor.data.db.entity.manga.MangaEntity?
                    if (_statement.step()) {
                        val _tmpMangaId: Long
                        _tmpMangaId = _statement.getLong(_columnIndexOfMangaId)
                        // Text columns are checked with isNull first, so SQL NULL becomes a Kotlin
                        // null instead of being read as text.
                        val _tmpName: String?
                        if (_statement.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _statement.getText(_columnIndexOfName)
                        }
                        val _tmpImgUrl: String?
                        if (_statement.isNull(_columnIndexOfImgUrl)) {
                            _tmpImgUrl = null
                        } else {
                            _tmpImgUrl = _statement.getText(_columnIndexOfImgUrl)
                        }
                        val _tmpUrlManga: String?
                        if (_statement.isNull(_columnIndexOfUrlManga)) {
                            _tmpUrlManga = null
                        } else {
                            _tmpUrlManga = _statement.getText(_columnIndexOfUrlManga)
                        }
                        val _tmpIsNsfw: Boolean
                        val _tmp: Int
                        // is_nsfw and is_download follow the same integer-to-boolean rule, where
                        // only 0 reads as false.
                        _tmp = _statement.getLong(_columnIndexOfIsNsfw).toInt()
                        _tmpIsNsfw = _tmp != 0
                        val _tmpIsDownload: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _statement.getLong(_columnIndexOfIsDownload).toInt()
                        _tmpIsDownload = _tmp_1 != 0
                        val _tmpSource: String?
                        if (_statement.isNull(_columnIndexOfSource)) {
                            _tmpSource = null
                        } else {
                            _tmpSource = _statement.getText(_columnIndexOfSource)
                        }
                        val _tmpProgress: Float
                        // progress is read as a double and narrowed to Float, like br in the
                        // preference lookup.
                        _tmpProgress = _statement.getDouble(_columnIndexOfProgress).toFloat()
                        _result = com.prinonor.data.db.entity.manga.MangaEntity(_tmpMangaId, _tmpName, _tmpImgUrl, _tmpUrlManga, _tmpIsNsfw, _tmpIsDownload, _tmpSource, _tmpProgress)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
            // Same row mapping as classId 4, but the row must also have is_download equal to 1. A
            // manga that exists without that flag returns null here.
            5 -> {
                val connection = db as androidx.sqlite.SQLiteConnection
                val _sql = "SELECT * FROM manga WHERE is_download = ? AND manga_id = ?"
                val _statement = connection.prepare(_sql)
                try {
                    // Values bind in placeholder order: index 1 is is_download and index 2 is
                    // manga_id. Swapping them would compare the id against is_download.
                    var _argIndex = 1
                    // The literal 1 is the required is_download value, so rows stored with 0 or
                    // any other value are excluded.
                    _statement.bindLong(_argIndex, 1)
                    _argIndex = 2
                    _statement.bindLong(_argIndex, id)
                    val _columnIndexOfMangaId = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "manga_id")
                    val _columnIndexOfName = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "name")
                    val _columnIndexOfImgUrl = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "img_url")
                    val _columnIndexOfUrlManga = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "url_manga")
                    val _columnIndexOfIsNsfw = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "is_nsfw")
                    val _columnIndexOfIsDownload = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "is_download")
                    val _columnIndexOfSource = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "source")
                    val _columnIndexOfProgress = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "progress")
                    val _result: com.prinonor.data.db.entity.manga.MangaEntity?
                    if (_statement.step()) {
                        val _tmpMangaId: Long
                        _tmpMangaId = _statement.getLong(_columnIndexOfMangaId)
                        val _tmpName: String?
                        if (_statement.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _statement.getText(_columnIndexOfName)
                        }
                        val _tmpImgUrl: String?
                        if (_statement.isNull(_columnIndexOfImgUrl)) {
                            _tmpImgUrl = null
                        } else {
                            _tmpImgUrl = _statement.getText(_columnIndexOfImgUrl)
                        }
                        val _tmpUrlManga: String?
                        if (_statement.isNull(_columnIndexOfUrlManga)) {
                            _tmpUrlManga = null
                        } else {
                            _tmpUrlManga = _statement.getText(_columnIndexOfUrlManga)
                        }
                        val _tmpIsNsfw: Boolean
                        val _tmp: Int
                        _tmp = _statement.getLong(_columnIndexOfIsNsfw).toInt()
                        _tmpIsNsfw = _tmp != 0
                        val _tmpIsDownload: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _statement.getLong(_columnIndexOfIsDownload).toInt()
                        _tmpIsDownload = _tmp_1 != 0
                        val _tmpSource: String?
                        if (_statement.isNull(_columnIndexOfSource)) {
                            _tmpSource = null
                        } else {
                            _tmpSource = _statement.getText(_columnIndexOfSource)
                        }
                        val _tmpProgress: Float
                        _tmpProgress = _statement.getDouble(_columnIndexOfProgress).toFloat()
                        // The resulting entity has the same shape as in classId 4, so callers can
                        // treat both results alike once they are non-null.
                        _result = com.prinonor.data.db.entity.manga.MangaEntity(_tmpMangaId, _tmpName, _tmpImgUrl, _tmpUrlManga, _tmpIsNsfw, _tmpIsDownload, _tmpSource, _tmpProgress)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
            // Reads the favorites row for a manga_id, as opposed to classId 1, which deletes
            // favorites by their own id.
            2 -> {
                val connection = db as androidx.sqlite.SQLiteConnection
                val _statement = connection.prepare("SELECT * FROM favorites WHERE manga_id = ?")
                try {
                    val _bindIndex = 1
                    _statement.bindLong(_bindIndex, id)
                    val _columnIndexOfId = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "id")
                    val _columnIndexOfMangaId = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "manga_id")
                    val _columnIndexOfCollectionId = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "collection_id")
                    val _columnIndexOfNewChaptersCount = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "new_chapters_count")
                    val _columnIndexOfIsFollowing = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "is_following")
                    val _result: com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity?
                    if (_statement.step()) {
                        val _tmpId: Long
                        _tmpId = _statement.getLong(_columnIndexOfId)
                        val _tmpMangaId: Long
                        _tmpMangaId = _statement.getLong(_columnIndexOfMangaId)
                        // collection_id is nullable text, so a favorite without a collection maps
                        // to null.
                        val _tmpCollectionId: String?
                        if (_statement.isNull(_columnIndexOfCollectionId)) {
                            _tmpCollectionId = null
                        } else {
                            _tmpCollectionId = _statement.getText(_columnIndexOfCollectionId)
                        }
                        val _tmpNewChaptersCount: Int
                        val _tmp: Int
                        // new_chapters_count is read as a long and truncated by toInt, which keeps
                        // only the low 32 bits. For example, 4294967297 becomes 1.
                        _tmp = _statement.getLong(_columnIndexOfNewChaptersCount).toInt()
                        _tmpNewChaptersCount = _tmp
                        val _tmpIsFollowing: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _statement.getLong(_columnIndexOfIsFollowing).toInt()
                        // is_following uses the same rule as the other flags: 0 is false and
                        // anything else is true.
                        _tmpIsFollowing = _tmp_1 != 0
                        _result = com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity(_tmpId, _tmpMangaId, _tmpCollectionId, _tmpNewChaptersCount, _tmpIsFollowing)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
            3 -> {
                val connection = db as androidx.sqlite.SQLiteConnection
                // Removes every favorites row with this manga_id, not just the first, because the
                // DELETE applies to all rows matching the condition.
                val _statement = connection.prepare("DELETE FROM favorites WHERE manga_id = ?")
                try {
                    val _bindIndex = 1
                    _statement.bindLong(_bindIndex, id)
                    _statement.step()
                } finally {
                    _statement.close()
                }
            }
            8 -> {
                val connection = db as androidx.sqlite.SQLiteConnection
                // Deletes from recent by its own id column and, like the other deletes, returns no
                // count.
                val _statement = connection.prepare("DELETE FROM recent WHERE id = ?")
                try {
                    val _bindIndex = 1
                    _statement.bindLong(_bindIndex, id)
                    _statement.step()
                } finally {
                    _statement.close()
                }
            }
            else -> {
                val connection = db as androidx.sqlite.SQLiteConnection
                // Reached for any classId not listed above. It reads the recent_tinder row for a
                // manga_id and maps only the first match.
                val _statement = connection.prepare("SELECT * FROM recent_tinder WHERE manga_id = ?")
                try {
                    val _bindIndex = 1
                    _statement.bindLong(_bindIndex, id)
                    val _columnIndexOfId = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "id")
                    val _columnIndexOfMangaId = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "manga_id")
                    val _columnIndexOfState = coil3.decode.DecodeUtils.getColumnIndexOrThrow(_statement, "state")
                    val _result: com.prinonor.data.db.entity.tinderRecent.TinderRecentEntity?
                    if (_statement.step()) {
                        val _tmpId: Long
                        _tmpId = _statement.getLong(_columnIndexOfId)
                        val _tmpMangaId: Long
                        _tmpMangaId = _statement.getLong(_columnIndexOfMangaId)
                        val _tmpState: Boolean
                        val _tmp: Int
                        // state is stored as an integer and reads as true for any nonzero value.
                        _tmp = _statement.getLong(_columnIndexOfState).toInt()
                        _tmpState = _tmp != 0
                        _result = com.prinonor.data.db.entity.tinderRecent.TinderRecentEntity(_tmpId, _tmpMangaId, _tmpState)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _statement.close()
                }
            }
        }
        // Reached by the delete branches, which finish their arm without returning, and by nothing
        // else.
        return Unit
    }
}
