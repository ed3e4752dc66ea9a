@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed.transforming

import androidx.core.os.LocaleListCompat
import java.util.Locale
import unnamed.PackedSize

/*
 * The names TransformingCollector's kinds read, where the files hold no class of that shape: written
 * from its lines, only the members its kinds read. Nothing in the files constructs kinds 1, 9-12, 14,
 * 17, 21-23 and above 26, so nothing builds these values yet.
 */

/** Kind 1: a sample whose level is passed on. */
class FloatSample(@JvmField val level: Float)

/** Kinds 3-5 (StateCollector2): a state of two flags and a payload. */
class FlagState(@JvmField val primaryFlag: Boolean, @JvmField val payload: Any?, @JvmField val secondaryFlag: Boolean)

/** Kind 9: DataStore's read states (androidx.datastore.core, internal there). */
internal typealias ResultState = androidx.datastore.core.State<*>
internal typealias FailureResult = androidx.datastore.core.ReadException<*>
internal typealias SuccessResult = androidx.datastore.core.Data<*>
internal typealias PendingResult = androidx.datastore.core.UnInitialized
/** The served DataStore has one not-yet-read state for both. */
internal typealias InactiveResult = androidx.datastore.core.UnInitialized
internal typealias ClosedResult = androidx.datastore.core.Final<*>

internal val FailureResult.exception: Throwable get() = readException

/** Kinds 10, 17: a loaded body with its items (null when it has none). */
class ResultBody(@JvmField val items: List<Any?>?)

/** Kinds 11, 21, 22: a request row as the list shows it. */
class ParsedRequest(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val details: String?,
    @JvmField val extra: String?,
    @JvmField val active: Boolean,
    @JvmField val visible: Boolean,
    @JvmField val pinned: Boolean,
    @JvmField val tag: String?,
)

/** Kinds 21, 22: a request with its selection state. */
class LoadAction(@JvmField val state: LoadState, @JvmField val request: ParsedRequest)

class LoadState(@JvmField val id: Long, @JvmField val selected: Boolean)

/** Kind 22: one row of the list: the state's id and selection with the request's fields. */
data class LoadActionItem(
    val stateId: Long,
    val id: String,
    val name: String,
    val details: String?,
    val extra: String?,
    val active: Boolean,
    val visible: Boolean,
    val pinned: Boolean,
    val tag: String?,
    val selected: Boolean,
)

/** Kind 14: a collection entry with the collection it belongs to. */
class TitledEntry(@JvmField val collection: TitledCollection?, @JvmField val entry: TitledName?)

class TitledCollection(@JvmField val title: String?, @JvmField val russianTitle: String?)

class TitledName(@JvmField val name: String?, @JvmField val original: Boolean?)

/** Kind 14: the title shown, the entry's own title and whether that one is the original name. */
data class DisplayTitle(val title: String?, val entryTitle: String?, val isOriginalName: Boolean)

/** Kind 14: the app's locales; the first is the primary one. */
object AppContext {
    @JvmField val instance = AppLocales()
}

class AppLocales {
    fun locales(): LocaleListCompat = LocaleListCompat.getAdjustedDefault()
}

class AppLocale(@JvmField val locale: Locale)

fun LocaleListCompat.primary(): AppLocale = AppLocale(get(0) ?: Locale.getDefault())

/** Kind 23: a result whose status tells whether it is active. */
interface UpdateResult {
    fun status(): UpdateStatus
}

class UpdateStatus(@JvmField val active: Boolean)

/** Kind 25: the packed value of a size. */
val PackedSize.packedValue: Long get() = packed

/** Kinds above 26: a source of one list item. */
interface ItemSource {
    fun toItem(): Any?
}
