package unnamed.taskrunner

import android.net.Uri
import android.webkit.CookieManager
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import java.io.Closeable
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okio.Path
import unnamed.CacheClient
import unnamed.SuspendFunction2

/*
 * The receivers of unnamed/CoroutineTaskRunner.java's kinds 1-29 (only kind 0, ScreenViewModel's, is constructed
 * by a file). Each kind is the merged body of a lambda of another screen or library version whose classes are in
 * no file, or stand under the same name in unnamed/ with another shape (ContentPreferences, ReaderViewModel,
 * SubscriptionViewModel, MangaDetailState, MangaEntry, CacheHolder, JobContextDelegate, SyncCoordinator; the
 * Kotlin typealiases DeferredState, FilterSet and ImageCache, which Java does not see). CoroutineTaskRunner imports
 * these by name. Written from the kinds' lines: only the members they read or call; where a body is in no file it
 * does nothing and says so.
 */

// ---- kind 1: another ContentPreferences (a flow of the signed-in account's display state) ----

class ContentPreferences(
    @JvmField val accountStore: AccountStore,
    @JvmField val settings: Settings,
) {
    interface AccountStore {
        fun current(): AccountInfo?
    }

    class Settings(@JvmField val store: Store)

    class Store(@JvmField val flow: StateFlow<DisplaySettings?>)

    /** The state for the account; its body is in no file: null. */
    fun buildState(signedIn: Boolean, display: DisplaySettings?, label: String?): Any? = null

    /** The label of an account id; its body is in no file: null. */
    fun labelFor(accountId: String?): String? = null
}

class AccountInfo(@JvmField val id: String)

/** The stored display settings kind 1 reads; its fields are in no file. */
class DisplaySettings

// ---- kinds 2-4: the in-app browser's cookies ----

class CookieHolder(@JvmField val manager: CookieManager)

class CookieRequest(@JvmField val url: String)

object Texts {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it ?: "null" }
}

// ---- kind 5: whether a downloaded page's file (or zip entry) has content ----

/** Passed as the kind's receiver only. */
class MessageChannel

/** Stands here for unnamed/JobContextDelegate.java (not built; its job there is an obfuscated type): a Deferred's delegate. */
class JobContextDelegate(@JvmField val job: Deferred<Any?>)

object ZipUris {
    /** Whether the uri names an entry of a zip file; what it tests is in no file: false. */
    @JvmStatic
    fun isZipEntry(uri: Uri): Boolean = false
}

// ---- kinds 6, 7: navigation ----

class BackStackHolder(@JvmField val backStack: BackStack, @JvmField val tabSelector: TabSelector)

interface TabSelector {
    fun setTab(tab: Tab)
}

class BackStack {
    @JvmField val entries: MutableList<Any?> = ArrayList()

    fun size(): Int = entries.size

    fun remove(index: Int): Any? = entries.removeAt(index)
}

class TabState(@JvmField val pendingRoute: Any?)

enum class Tab { EXPLORE }

interface NavigationState {
    fun navigate(route: Navigate)
}

class Navigate(@JvmField val id: Any?)

class AgeConfirmation(@JvmField val id: Any?)

// ---- kinds 8-12 ----

class SelectedItemHolder(@JvmField val state: MutableState<Any?>)

class PendingHolder {
    @JvmField val pending = AtomicReference<Any?>()
}

/** The job kind 9 launches for the pending client; its body is in no file: it ends at once. */
class ChainedTask(
    private val client: CacheClient?,
    private val holder: PendingHolder,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

interface Timed

class Deadline(@JvmField val time: Long) : Timed

class TimestampHolder(@JvmField val timestamp: Long)

fun interface Consumer {
    fun invoke(value: Any?): Any?
}

class LifecycleObserver(@JvmField val registry: LifecycleRegistry) : androidx.lifecycle.LifecycleObserver

// ---- kind 13: another details state (the collections snapshot) ----

class MangaDetailState(@JvmField val collections: ImmutableList<*>?) {
    companion object {
        /** The Java-shape copy kind 13 calls: field 13 (bit 13 of the mask clear) is the collections; the other fields are in no file. */
        @JvmStatic
        fun copy(
            state: MangaDetailState, a1: Boolean, a2: Boolean, a3: Boolean, a4: Any?, a5: Boolean, a6: Any?, a7: Any?,
            a8: Any?, a9: Any?, a10: Any?, a11: Boolean, a12: Any?, a13: Any?, collections: ImmutableList<*>?,
            a15: Boolean, a16: Boolean, a17: Boolean, a18: Boolean, a19: Boolean, mask: Int,
        ): MangaDetailState = MangaDetailState(if (mask and 8192 != 0) state.collections else collections)
    }
}

// ---- kinds 17, 19-22 ----

class PageList : ArrayList<Any?>()

class PageCollector(@JvmField val pages: PageList)

/** Passed as the kind's receiver only. */
class SessionState

/** Passed to ReaderViewModel.setLoadState only. */
class SettingsEvent

/** Another ReaderViewModel (its sync switch and coordinator). */
class ReaderViewModel(
    @JvmField val syncEnabled: MutableStateFlow<Boolean?>,
    @JvmField val syncCoordinator: SyncCoordinator,
) {
    /** Its body is in no file: nothing is set. */
    fun setLoadState(event: SettingsEvent?) {
    }
}

/** Stands here for the sync coordinator kind 21 drives (unnamed/SyncCoordinator.java has another shape). */
class SyncCoordinator {
    @JvmField var enabled = false
    @JvmField var pendingJob: Job? = null
    @JvmField var pendingTarget: Any? = null
    @JvmField var loading = false

    /** Its body is in no file. */
    fun onRefreshEvent() {
    }

    /** Its body is in no file. */
    fun loadNextChapter() {
    }
}

class LifecycleHolder {
    @JvmField var lifecycleState: Lifecycle.State? = null

    /** Its body is in no file. */
    fun refresh() {
    }
}

// ---- kind 23: runs a suspend block to its end on the caller's dispatcher ----

class ThreadEventLoop {
    @JvmField val result: CompletableDeferred<Any?> = CompletableDeferred()

    fun isCompleted(): Boolean = result.isCompleted

    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun getCompleted(): Any? = result.getCompleted()
}

/** Runs the block and completes the loop with its result (or failure). */
class LaunchBlockTask(
    private val loop: ThreadEventLoop,
    private val block: SuspendFunction2,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val value = suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(scope, it) }
            loop.result.complete(value)
        } catch (e: Throwable) {
            loop.result.completeExceptionally(e)
        }
    }
}

/** Waits until the loop has completed. */
class AwaitCompletionTask(
    private val loop: ThreadEventLoop,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = loop.result.await()
}

// ---- kind 24: an image result's extras keys ----

interface ImageResult {
    fun extras(): Map<*, *>
}

class ConfigKey(@JvmField val name: String)

// ---- kind 25: another SubscriptionViewModel (purchases and the subscription's details) ----

class SubscriptionViewModel(
    @JvmField val state: MutableStateFlow<Any?>,
    @JvmField val purchases: MutableMap<Any?, Any?>,
) {
    /** The product of an id; its body is in no file: null. */
    fun findProduct(productId: String?): Any? = null
}

class SubscriptionState(
    @JvmField val info: SubscriptionInfo?,
    @JvmField val isLoading: Boolean,
    @JvmField val message: String?,
)

class SubscriptionInfo(
    @JvmField val status: SubscriptionStatus,
    @JvmField val active: Boolean,
    @JvmField val renewing: Boolean,
    @JvmField val productId: String?,
    @JvmField val planName: String?,
    @JvmField val startDate: String?,
    @JvmField val renewalDate: String?,
)

enum class SubscriptionStatus { UNKNOWN }

enum class PurchaseStatus { ACTIVE_SUBSCRIPTION }

/**
 * The subscription screen's state as kind 25 copies it: 22 fields, bit i of the mask keeping field i, field 0
 * without an argument (unnamed.PlanScreenState is the built version; its field names are used here).
 */
class SubscriptionUiState(
    @JvmField val ready: Boolean, @JvmField val loading: Boolean, @JvmField val blocked: Boolean,
    @JvmField val activeStep: Any?, @JvmField val processing: Boolean, @JvmField val message: String?,
    @JvmField val hasDetails: Boolean, @JvmField val status: SubscriptionStatus?, @JvmField val active: Boolean,
    @JvmField val renewing: Boolean, @JvmField val productId: String?, @JvmField val planName: String?,
    @JvmField val startDate: String?, @JvmField val renewalDate: String?, @JvmField val autoRenewSelected: Boolean,
    @JvmField val error: String?, @JvmField val enteredCode: String?, @JvmField val codeLookupInFlight: Boolean,
    @JvmField val selectedProductId: String?, @JvmField val hasSelection: Boolean,
    @JvmField val showCancelDialog: Boolean, @JvmField val codeDialog: Any?,
) {
    companion object {
        @JvmStatic
        fun copy(
            s: SubscriptionUiState, loading: Boolean, blocked: Boolean, activeStep: Any?, processing: Boolean,
            message: String?, hasDetails: Boolean, status: SubscriptionStatus?, active: Boolean, renewing: Boolean,
            productId: String?, planName: String?, startDate: String?, renewalDate: String?,
            autoRenewSelected: Boolean, error: String?, enteredCode: String?, codeLookupInFlight: Boolean,
            selectedProductId: String?, hasSelection: Boolean, showCancelDialog: Boolean, codeDialog: Any?, mask: Int,
        ): SubscriptionUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return SubscriptionUiState(
                !keep(0) || s.ready,
                if (keep(1)) s.loading else loading,
                if (keep(2)) s.blocked else blocked,
                if (keep(3)) s.activeStep else activeStep,
                if (keep(4)) s.processing else processing,
                if (keep(5)) s.message else message,
                if (keep(6)) s.hasDetails else hasDetails,
                if (keep(7)) s.status else status,
                if (keep(8)) s.active else active,
                if (keep(9)) s.renewing else renewing,
                if (keep(10)) s.productId else productId,
                if (keep(11)) s.planName else planName,
                if (keep(12)) s.startDate else startDate,
                if (keep(13)) s.renewalDate else renewalDate,
                if (keep(14)) s.autoRenewSelected else autoRenewSelected,
                if (keep(15)) s.error else error,
                if (keep(16)) s.enteredCode else enteredCode,
                if (keep(17)) s.codeLookupInFlight else codeLookupInFlight,
                if (keep(18)) s.selectedProductId else selectedProductId,
                if (keep(19)) s.hasSelection else hasSelection,
                if (keep(20)) s.showCancelDialog else showCancelDialog,
                if (keep(21)) s.codeDialog else codeDialog,
            )
        }
    }
}

// ---- kind 26: an anchored draggable's settle check ----

class DeferredState(@JvmField val anchors: Anchors, private val target: Any?) {
    class Anchors(@JvmField val settleState: ObservableState)

    fun currentTarget(): Any? = target
}

interface ObservableState {
    fun getValue(): Any?
}

enum class SettleStatus { Settled }

// ---- kind 27 ----

/** Passed to its two jobs only. */
class StateController

/** One of the controller's two jobs (kinds 1 and 2); their bodies are in no file: they end at once. */
class ControllerTask(
    private val controller: StateController,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

// ---- kind 28: a cached image's file in the disk cache ----

/** Stands here for the holder of the image cache (unnamed.CacheHolder is another class). */
class CacheHolder(@JvmField val imageCache: Lazy<ImageCache>)

class ImageCache(@JvmField val diskCache: DiskCache)

interface DiskCache {
    operator fun get(key: String): CacheSnapshot?
}

class CacheSnapshot(@JvmField val entry: Entry) {
    @JvmField var closed = false

    class Entry(@JvmField val cleanFiles: List<Path>)
}

class SnapshotHandle(@JvmField val snapshot: CacheSnapshot) : Closeable {
    override fun close() {
        snapshot.closed = true
    }
}

// ---- kind 29: the tinder tag filter ----

class MangaEntry(@JvmField val info: MangaInfo?)

class MangaInfo(@JvmField val tags: List<String>?)

class FilterTag(@JvmField val name: String)

/** The filter's tag groups; the fifth argument is the constructor's defaults mask (the fields it leaves default are in no file). */
class FilterSet(
    @JvmField val primary: List<*>,
    @JvmField val secondary: List<*>,
    @JvmField val tertiary: List<*>,
    @JvmField val others: List<*>,
    defaults: Int,
)

/** groupingBy { it } over the tags (Groupings.eachCount counts them). */
class TagCountGrouping(private val tags: List<*>) : Grouping<Any?, Any?> {
    override fun sourceIterator(): Iterator<Any?> = tags.iterator()

    override fun keyOf(element: Any?): Any? = element
}

class SecondaryGrouping(private val tags: List<*>) : Grouping<Any?, Any?> {
    override fun sourceIterator(): Iterator<Any?> = tags.iterator()

    override fun keyOf(element: Any?): Any? = element
}

class TertiaryGrouping(private val tags: List<*>) : Grouping<Any?, Any?> {
    override fun sourceIterator(): Iterator<Any?> = tags.iterator()

    override fun keyOf(element: Any?): Any? = element
}

/** Kind 1: pairs (unnamed.ObjectPair) by their count, the larger first. */
class ValueComparator(private val kind: Byte) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        ((second as unnamed.ObjectPair).second as Int).compareTo((first as unnamed.ObjectPair).second as Int)
}
