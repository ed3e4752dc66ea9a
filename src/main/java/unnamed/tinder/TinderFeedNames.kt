package unnamed.tinder

import androidx.compose.runtime.toMutableStateList
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import com.prinonor.data.db.entity.tinderRecent.TinderRecentEntity
import com.prinonor.data.db.relations.FavoriteAndMangaInfo
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import java.util.Collections
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import unnamed.FavoritesDao
import unnamed.FilterSet
import unnamed.FilterViewModel
import unnamed.MangaItem
import unnamed.MangaPage
import unnamed.MangaRepository
import unnamed.PremiumState
import unnamed.SharedStateLoader
import unnamed.SubtitleItem
import unnamed.TinderCardDetailsItem
import unnamed.UserSettings

/*
 * FilterViewModel.kt (the program's swipe feed) under the names its lines use. The feed's load body is
 * SyncTask.kt's kind 4 (runFilter) and the favourites' tag ranking CoroutineTaskRunner.java's kind 29; both are
 * merged files whose other kinds do not build yet, so RefreshTask and CoroutineTaskRunner below run those two
 * bodies in FilterViewModel's names. The swipe body (AdvanceTask) is in no file.
 */

/** The premium status the feed carries in its state (SubscriptionRepository.status; null until known). */
typealias ValidationStatus = PremiumState?

/** A card of the feed: the manga row id, its title and alternative title, cover and tags. */
typealias FilterCard = SubtitleItem

/** The details card's manga (FilterViewModel matches it against the current card's id). */
val TinderCardDetailsItem.id: Long get() = mangaId

/** The state's empty card list. */
object SubscriptionViewModelDefaults {
    val EMPTY: List<FilterCard> = emptyList()
}

/** The feed's state: the cards, the current one, loading, the 3-hour limit's end, the open card's details. */
data class FilterUiState(
    val items: List<FilterCard>,
    val position: Int,
    val isLoading: Boolean,
    val status: ValidationStatus,
    val advanced: Boolean,
    val error: FeedError?,
    val nextCompilationAt: Long,
    val detail: TinderCardDetailsItem?,
    val detailExpanded: Boolean,
)

/** A failed load and the retry it offers. */
class FeedError(val message: String?, val retry: () -> Unit)

/** The card selection FilterViewModel keeps (nothing in the files sets or reads more of it). */
class FilterSelection(val card: FilterCard)

/**
 * The feed's error holder (FilterViewModel's `resources`): bound to the view model's scope and retry, reset
 * before each load, describes a failure with that retry (SyncTask: errors.describe(e) { retry() }).
 */
class FeedErrors {
    var scope: CoroutineScope? = null
    var onRetry: (() -> Unit)? = null
    var last: FeedError? = null

    fun bind(scope: CoroutineScope, onRetry: () -> Unit) {
        this.scope = scope
        this.onRetry = onRetry
    }

    fun reset() {
        last = null
    }

    fun describe(e: Throwable, retry: () -> Unit): FeedError = FeedError(e.message, retry).also { last = it }
}

/** FilterViewModel's kind-0 retry (Continuation2(this, 0)): loads again. */
fun Continuation2(viewModel: FilterViewModel, kind: Int): () -> Unit = { viewModel.update(false) }

/** FilterViewModel's kind-0 status collector (Continuation3(0, null, this)): puts the status into the state. */
fun Continuation3(kind: Int, completion: Any?, viewModel: FilterViewModel): suspend (ValidationStatus) -> Unit = { status ->
    viewModel.uiState.update { it.copy(status = status) }
}

/** kotlinx.coroutines' onEach under the merged name. */
fun <T> FlowTransform(flow: Flow<T>, action: suspend (T) -> Unit, kind: Int): Flow<T> = flow.onEach(action)

object ListUtils2 {
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
}

/** The source whose filters and catalogue the feed reads: Senkuro (MangaListLoader's GraphQL source). */
object FilterPresets {
    val DEFAULT: Source = RuSources.SENKURO
}

val Source.path: String get() = id

object Checks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

// The settings store's snapshot and change signal, and the preference editing calls, under FilterViewModel's names.
typealias StateValue = Preferences

fun ConfigKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)

fun SharedStateLoader.snapshot(): Preferences = getOrCreateState()

val SharedStateLoader.changes: SharedStateLoader get() = this

fun SharedStateLoader.post(unit: Unit) {
    events.trySend(unit)
}

fun Preferences.toMutable(): MutablePreferences = toMutablePreferences()

fun <T> MutablePreferences.put(key: Preferences.Key<T>, value: T) = set(key, value)

fun MutablePreferences.toImmutable(): Preferences = toPreferences()

/** The feed cursor (UserSettings.tinderCursor), kept across view models. */
var UserSettings.savedFilterName: String?
    get() = tinderCursor.getValue(this, UserSettings.PROPERTIES[15]) as String?
    set(value) = tinderCursor.setValue(this, UserSettings.PROPERTIES[15], value)

/** The favourites (with their info rows) the feed's filter is ranked from. */
val MangaRepository.dao: FavoritesDao get() = favoritesDao

object DatabaseCalls {
    suspend fun perform(db: Any?, isReadOnly: Boolean, inTransaction: Boolean, block: suspend () -> Any?): Any? = block()
}

fun MangaDaoQuery(dao: FavoritesDao, kind: Int): suspend () -> Any? = { dao.readFavoriteWithMangaInfoList() }

typealias NotificationFetcher = MangaPage

/** The catalogue entry as a card (SyncTask: EntryMapper.toUi). */
object EntryMapper {
    fun toUi(entry: MangaItem): FilterCard =
        FilterCard(entry.id, entry.title, entry.altTitles.firstOrNull(), entry.coverUrl, entry.tags)
}

/**
 * CoroutineTaskRunner kind 29: the feed's filter from the favourites' tags. Tags are counted (the filter's
 * types left out), those seen more than once ranked by count and the more frequent half kept; the genres and
 * tags of the source's filter that are among them make the new filter.
 */
fun CoroutineTaskRunner(entries: List<*>, filters: FilterSet, completion: Any?, kind: Int): suspend CoroutineScope.() -> FilterSet = {
    val allTags = entries.mapNotNull { (it as FavoriteAndMangaInfo).mangaInfoEntity?.genres }.flatten()
    val counts = LinkedHashMap(allTags.groupingBy { it }.eachCount())
    filters.types.forEach { counts.remove(it.name) }
    val repeated = counts.filter { it.value > 1 }
    val frequent = repeated.toList().sortedByDescending { it.second }.toMap().keys
    val topTags = frequent.take((frequent.size / 2.0f).toInt())
    fun matches(options: List<FilterItem>): List<FilterItem> =
        (options.map { it.name } + topTags).groupingBy { it }.eachCount().filter { it.value > 1 }.keys
            .map { name -> options.first { it.name == name } }
    FilterSet(emptyList(), matches(filters.genres), matches(filters.tags), emptyList())
}

private val LAST_COMPILATION = longPreferencesKey("lastCompilation")

/**
 * SyncTask kind 4 (runFilter) in FilterViewModel's names: with the flag the 3-hour limit is lifted; within
 * three hours of the last batch nothing loads (the state shows when the next one may); else the filter is
 * loaded once, the next page of the catalogue under the saved cursor read, its cards shuffled and published.
 */
fun RefreshTask(kind: Int, completion: Any?, vm: FilterViewModel, flag: Boolean): suspend CoroutineScope.() -> Unit = {
    val g = vm.uiState
    val store = vm.settings.store
    if (flag) {
        store.update { prefs -> (prefs as MutablePreferences).apply { set(LAST_COMPILATION, -1L) } }
    }
    val last = store.getOrCreateState()[LAST_COMPILATION] ?: -1L
    if (last != -1L && UserSettings.now() - last < 10_800_000L) {
        g.update { state ->
            val stored = store.getOrCreateState()[LAST_COMPILATION] ?: -1L
            state.copy(isLoading = false, error = null, nextCompilationAt = if (stored == -1L) 0L else stored + 10_800_000L)
        }
    } else {
        try {
            val k = vm.filter ?: (vm.parseAndCompile() as FilterSet).also { vm.filter = it }
            val nn = vm.saveFilter(k)!!
            vm.filterName = nn.nextCursor
            val shuffled = nn.items.map { EntryMapper.toUi(it) }.toMutableList()
            Collections.shuffle(shuffled)
            vm.pendingSelection = null
            vm.cache.clear()
            g.update { state ->
                state.copy(items = shuffled.toMutableStateList(), position = 0, isLoading = false, advanced = false,
                    error = null, nextCompilationAt = 0L, detail = null, detailExpanded = false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            val error = vm.resources.describe(e) { vm.update(false) }
            g.update { state -> state.copy(items = emptyList(), position = 0, isLoading = false, error = error) }
        }
    }
}

/**
 * The swipe (body in no file): after the previous swipe's write, the card's manga goes into recent_tinder, liked
 * or skipped.
 */
fun AdvanceTask(previous: Job?, vm: FilterViewModel, card: FilterCard, liked: Boolean, completion: Any?): suspend CoroutineScope.() -> Unit = {
    previous?.join()
    vm.repository.updateRecentTinder(TinderRecentEntity(0L, card.id, liked))
}
