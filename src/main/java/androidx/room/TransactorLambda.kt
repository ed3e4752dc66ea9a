/*
 * Bundles many small one-argument functions into one Function1, and the classId given at
 * construction picks which body each invoke runs. Ids 0 to 28 each have their own branch, and any
 * other id falls through to the report-table query. The bodies cover stepping SQLite statements,
 * walking up Context wrappers, Views and navigation destinations, building view models from
 * CreationExtras, checking zip entries, and reading or deleting whole tables over an
 * SQLiteConnection. An instance holds no state beyond classId, so it can be invoked repeatedly,
 * but p1 must have the type the chosen branch casts to.
 */
package androidx.room

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import coil3.compose.AsyncImagePainter
import com.prinonor.R
import com.prinonor.core.services.auth.User
import com.prinonor.core.worker.update.UpdateNotificationHelper
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.historySearch.HistorySearchEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.report.ReportEntity
import java.lang.ref.WeakReference
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// Shared lambda class; classId selects which body runs.
class TransactorLambda(val classId: Int) : Function1<Any?, Any?> {
    /**
     * The cast at the top of each branch is the only type check, so a wrong argument type ends in
     * ClassCastException rather than a null result.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
        // Advances the statement one row and returns step's Boolean, which is true while a row is
        // available, so it can serve as a loop condition.
        0 -> {
                var stmt = p1 as SQLiteStatement
                return stmt.step()
            }
// Returns the next Context inward from a ContextWrapper, or null for a plain Context; applied
// repeatedly, it walks the wrapper chain, and the null stops the walk at the base.
1 -> {
                var context = p1 as Context
                return (if (context is ContextWrapper) (context as ContextWrapper).getBaseContext() else null)
            }
// Same unwrapping step as branch 1, under a separate id.
2 -> {
                var context = p1 as Context
                return (if (context is ContextWrapper) (context as ContextWrapper).getBaseContext() else null)
            }
// Factory body that ignores the extras beyond the cast and builds a fresh NavControllerViewModel
// on each call.
3 -> {
                p1 as CreationExtras
                return NavControllerViewModel()
            }
// Steps from a destination to its enclosing graph; a destination without a parent gives null,
// which ends an upward walk.
4 -> {
                p1 as NavDestination
                return p1.parent
            }
// Steps down into a graph's start destination through findNode on startDestinationId; it gives
// null when p1 is not a NavGraph or findNode finds nothing, which ends a downward walk.
5 -> {
                p1 as NavDestination
                return (if (p1 is NavGraph) (p1 as NavGraph).findNode((p1 as NavGraph).startDestinationId) else null)
            }
6 -> {
                // Moves to the parent in the view hierarchy, returning null when the parent is not
                // itself a View, which stops an upward search at the top.
                p1 as View
                var parent = p1.getParent()
                return (if (parent is View) parent else null)
            }
7 -> {
                p1 as View
                // Reads the controller stored under nav_controller_view_tag, which may be held in
                // a WeakReference or set directly; any other tag value, or a cleared reference,
                // gives null.
                var viewResult = p1.getTag(R.id.nav_controller_view_tag)
                return (
                when {
                    viewResult is WeakReference<*> -> viewResult!!.get()
                    viewResult is NavHostController -> viewResult!!
                    else -> null
                } as NavHostController?)
            }
8 -> {
                // Destructures the pair and returns its first component as a nullable String; a
                // first component that is not a String throws.
                var (first) = p1 as Pair<*,*>
                return first as String?
            }
9 -> {
                p1 as CreationExtras
                // Builds a fresh FragmentNavigator.ClearEntryStateViewModel and ignores the
                // extras.
                return FragmentNavigator.ClearEntryStateViewModel()
            }
10 -> {
                p1 as CreationExtras
                // Unlike branches 3 and 9, this factory reads the extras: createSavedStateHandle
                // builds the handle from the saved-state and view-model-store owners they carry,
                // and it throws if those entries are missing.
                return NavBackStackEntryImpl.SavedStateViewModel(p1.createSavedStateHandle())
            }
11 -> {
                p1 as NavDestination
                var p1Parent = p1.parent
                // Climbs to the parent only when this destination is that parent's start
                // destination, and returns null otherwise or when there is no parent. For example,
                // a destination with id 5 climbs when its parent starts at 5 but gives null when
                // the parent starts at 7.
                return (if (p1Parent == null || p1Parent.startDestinationId != p1.id) null else p1Parent)
            }
12 -> {
                p1 as NavDestination
                // Same rule as branch 11, under a separate id.
                var p1Parent = p1.parent
                return (if (p1Parent == null || p1Parent.startDestinationId != p1.id) null else p1Parent)
            }
13 -> {
                p1 as NavDestination
                // Maps a destination to its numeric id, which is boxed because invoke returns
                // Any?.
                return p1.id
            }
14 -> {
                var stmt = p1 as SQLiteStatement
                return buildSet<Int> {
                    // Collects column 0 of every remaining row into a set, so duplicate values
                    // collapse and no rows give an empty set. toInt narrows the Long, so values
                    // past Int range wrap; for example, 4294967297 becomes 1. This branch does not
                    // close the statement.
                    while (stmt.step()) add(stmt.getLong(0).toInt())
                }
            }
15 -> {
                // Passes the painter state through with only a nullable cast, acting as an
                // identity mapping.
                return p1 as AsyncImagePainter.State?
            }
16 -> {
                // Ignores the placement scope and returns Unit without placing anything.
                p1 as Placeable.PlacementScope?
                return Unit
            }
17 -> {
                // Ignores the user value and returns Unit.
                p1 as User?
                return Unit
            }
18 -> {
                p1 as ZipOutputStream
                // finish writes the remaining archive data but leaves the underlying stream open;
                // the result is Unit, and it can throw IOException.
                return p1.finish()
            }
19 -> {
                p1 as ZipEntry
                // Keeps file entries and rejects directory entries, which ZipEntry recognises by a
                // name ending in a slash.
                return !p1.isDirectory()
            }
20 -> {
                p1 as ZipEntry
                // Maps an entry to its stored path inside the archive.
                return p1.getName()
            }
21 -> {
                p1 as UpdateNotificationHelper.NotificationInfo
                // Maps a notification record to the name of its manga.
                return p1.manga.name
            }
22 -> {
                p1 as SQLiteConnection
                // Reads every row of collections into a list. Column positions are looked up by
                // name once, before the loop, and getColumnIndexOrThrow fails at once if a column
                // is missing.
                var _stmt = p1.prepare("SELECT * FROM collections")
                    try {
                    var _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    var _columnIndexOfRusName = getColumnIndexOrThrow(_stmt, "rus_name")
                    var _columnIndexOfEngName = getColumnIndexOrThrow(_stmt, "eng_name")
                    var _result = mutableListOf<CollectionEntity>()
                    while (_stmt.step()) {
                        var _item: CollectionEntity
                        // Each text column checks isNull first, so SQL NULL becomes Kotlin null
                        // instead of being read as text.
                        var _tmpId: String?
                        if (_stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _stmt.getText(_columnIndexOfId)
                        }
                        var _tmpRusName: String?
                        if (_stmt.isNull(_columnIndexOfRusName)) {
                            _tmpRusName = null
                        } else {
                            _tmpRusName = _stmt.getText(_columnIndexOfRusName)
                        }
                        var _tmpEngName: String?
                        if (_stmt.isNull(_columnIndexOfEngName)) {
                            _tmpEngName = null
                        } else {
                            _tmpEngName = _stmt.getText(_columnIndexOfEngName)
                        }
                        // The arguments follow the constructor order: id, rus_name, eng_name.
                        _item = CollectionEntity(_tmpId,_tmpRusName,_tmpEngName)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The finally closes the statement on both a normal return and an exception,
                    // so the prepared statement never outlives this call.
                    _stmt.close()
                }
            }
23 -> {
                p1 as SQLiteConnection
                var _stmt = p1.prepare("SELECT * FROM favorites")
                    try {
                    var _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    var _columnIndexOfMangaId = getColumnIndexOrThrow(_stmt, "manga_id")
                    var _columnIndexOfCollectionId = getColumnIndexOrThrow(_stmt, "collection_id")
                    var _columnIndexOfNewChaptersCount = getColumnIndexOrThrow(_stmt, "new_chapters_count")
                    var _columnIndexOfIsFollowing = getColumnIndexOrThrow(_stmt, "is_following")
                    var _result = mutableListOf<FavoriteMangaEntity>()
                    while (_stmt.step()) {
                        var _item: FavoriteMangaEntity
                        var _tmpId: Long
                        // id and manga_id are read with getLong and no NULL check; SQLite returns
                        // 0 for a NULL read as an integer.
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        var _tmpMangaId: Long
                        _tmpMangaId = _stmt.getLong(_columnIndexOfMangaId)
                        var _tmpCollectionId: String?
                        if (_stmt.isNull(_columnIndexOfCollectionId)) {
                            _tmpCollectionId = null
                        } else {
                            _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId)
                        }
                        var _tmpNewChaptersCount: Int
                        // new_chapters_count is narrowed from Long to Int and wraps past Int
                        // range.
                        _tmpNewChaptersCount = _stmt.getLong(_columnIndexOfNewChaptersCount).toInt()
                        var _tmpIsFollowing: Boolean
                        var _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsFollowing).toInt()
                        // SQLite has no boolean type, so is_following is stored as an integer: any
                        // nonzero value, such as 2, reads as true, and only 0 reads as false.
                        _tmpIsFollowing = (_tmp != 0)
                        _item = FavoriteMangaEntity(_tmpId,_tmpMangaId,_tmpCollectionId,_tmpNewChaptersCount,_tmpIsFollowing)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
24 -> {
                p1 as SQLiteConnection
                var _stmt = p1.prepare("DELETE FROM favorites")
                    try {
                    // A single step runs the DELETE and empties favorites; the Unit result signals
                    // only completion, not a row count.
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
25 -> {
                p1 as SQLiteConnection
                // Descending id order puts the row with the highest id first in the returned list.
                var _stmt = p1.prepare("SELECT * FROM history_search ORDER BY id DESC")
                    try {
                    var _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    var _columnIndexOfHistory = getColumnIndexOrThrow(_stmt, "history")
                    var _result = mutableListOf<HistorySearchEntity>()
                    while (_stmt.step()) {
                        var _item: HistorySearchEntity
                        var _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        var _tmpHistory: String?
                        if (_stmt.isNull(_columnIndexOfHistory)) {
                            _tmpHistory = null
                        } else {
                            _tmpHistory = _stmt.getText(_columnIndexOfHistory)
                        }
                        _item = HistorySearchEntity(_tmpId,_tmpHistory)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
26 -> {
                p1 as SQLiteConnection
                var _stmt = p1.prepare("DELETE FROM history_search")
                    try {
                    // Empties history_search in the same way that branch 24 empties favorites.
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
27 -> {
                p1 as SQLiteConnection
                var _stmt = p1.prepare("SELECT * FROM manga WHERE is_download = ?")
                    try {
                    var _argIndex: Int = 1
                    // Binds the single placeholder, at 1-based index 1, to 1L, the integer form of
                    // true, so only rows whose is_download is 1 are returned.
                    _stmt.bindLong(_argIndex, 1L)
                    // The entity's id comes from the manga_id column, not from a column named id.
                    var _columnIndexOfId = getColumnIndexOrThrow(_stmt, "manga_id")
                    var _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    var _columnIndexOfImgUrl = getColumnIndexOrThrow(_stmt, "img_url")
                    var _columnIndexOfUrlManga = getColumnIndexOrThrow(_stmt, "url_manga")
                    var _columnIndexOfIsNsfw = getColumnIndexOrThrow(_stmt, "is_nsfw")
                    var _columnIndexOfIsDownload = getColumnIndexOrThrow(_stmt, "is_download")
                    var _columnIndexOfIsLicensed = getColumnIndexOrThrow(_stmt, "is_licensed")
                    var _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                    var _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
                    var _result = mutableListOf<MangaEntity>()
                    while (_stmt.step()) {
                        var _item: MangaEntity
                        var _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        var _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        var _tmpImgUrl: String?
                        if (_stmt.isNull(_columnIndexOfImgUrl)) {
                            _tmpImgUrl = null
                        } else {
                            _tmpImgUrl = _stmt.getText(_columnIndexOfImgUrl)
                        }
                        var _tmpUrlManga: String?
                        if (_stmt.isNull(_columnIndexOfUrlManga)) {
                            _tmpUrlManga = null
                        } else {
                            _tmpUrlManga = _stmt.getText(_columnIndexOfUrlManga)
                        }
                        var _tmpIsNsfw: Boolean
                        var _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfIsNsfw).toInt()
                        _tmpIsNsfw = (_tmp != 0)
                        var _tmpIsDownload: Boolean
                        var _tmp_1: Int
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsDownload).toInt()
                        _tmpIsDownload = (_tmp_1 != 0)
                        var _tmpIsLicensed: Boolean
                        var _tmp_2: Int
                        _tmp_2 = _stmt.getLong(_columnIndexOfIsLicensed).toInt()
                        _tmpIsLicensed = (_tmp_2 != 0)
                        var _tmpSource: String?
                        if (_stmt.isNull(_columnIndexOfSource)) {
                            _tmpSource = null
                        } else {
                            _tmpSource = _stmt.getText(_columnIndexOfSource)
                        }
                        var _tmpProgress: Float
                        // progress is read as a double and narrowed to Float, which keeps only
                        // about seven significant digits.
                        _tmpProgress = _stmt.getDouble(_columnIndexOfProgress).toFloat()
                        // The argument order must match the MangaEntity constructor, where the
                        // three boolean flags sit between url_manga and source.
                        _item = MangaEntity(_tmpId,_tmpName,_tmpImgUrl,_tmpUrlManga,_tmpIsNsfw,_tmpIsDownload,_tmpIsLicensed,_tmpSource,_tmpProgress)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
28 -> {
                p1 as SQLiteConnection
                // Unlike branch 27, which reads manga, this branch deletes every row of
                // manga_info.
                var _stmt = p1.prepare("DELETE FROM manga_info")
                    try {
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
else -> {
                // Any classId outside 0 to 28, such as 29 or -1, lands here and reads every row of
                // report.
                p1 as SQLiteConnection
                var _stmt = p1.prepare("SELECT * FROM report")
                    try {
                    var _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    var _columnIndexOfUrl = getColumnIndexOrThrow(_stmt, "url")
                    var _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    var _result = mutableListOf<ReportEntity>()
                    while (_stmt.step()) {
                        var _item: ReportEntity
                        var _tmpId: Long
                        // report's id is read without a NULL check, so a NULL id would come back
                        // as 0.
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        var _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        var _tmpName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _stmt.getText(_columnIndexOfName)
                        }
                        _item = ReportEntity(_tmpId,_tmpUrl,_tmpName)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
