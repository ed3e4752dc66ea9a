/*
 * Exercises FilterViewModel, the swipe-card feed, through the program's full Koin graph
 * (Registry.modules) against a local SourceStubServer. setUp points the source's domain at the
 * server, both in SharedPreferences and in the settings store. settle repeats a read, idling the
 * main looper every 10 ms, until a condition holds or 15 seconds pass, and loaded waits for the
 * view model to stop loading. The tests cover the first batch, resuming from a saved cursor,
 * restarting a used-up cursor, where likes and skips go, the three-hour limit after the last card,
 * lifting that limit, and an error that retries.
 */
package unnamed.tinder

import android.app.Application
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.stub.server.StubCatalog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.FilterViewModel
import unnamed.PreferenceDelegates
import unnamed.Registry
import unnamed.SharedStateLoader
import unnamed.UserSettings

/** The swipe feed as Koin gives it, its catalogue on the Senkuro stand-in (SourceStubServer /senkuro). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterViewModelTest {

    private val server = SourceStubServer(0)
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server.start()
        val domain = server.baseUrl() + "/senkuro"
        // Registry.modules is cast to List<Module> for Koin's modules().
        @Suppress("UNCHECKED_CAST")
        koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(Registry.modules as List<Module>)
        }.koin
        // The filters come through the Gen-2 parser (its domain setting), the catalogue through the program's settings.
        koin.get<SharedPreferences>().edit().putString("senkuro_domain", domain).commit()
        // The same domain goes into the program's own settings store through the string delegate,
        // with no owner object.
        PreferenceDelegates.nullableStringPreference(koin.get<SharedStateLoader>(), "senkuro_domain")
            .setValue(null, UserSettings.PROPERTIES[0], domain)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * The last read is returned even when time runs out, so a timed-out wait shows up as a failed
     * assertion rather than as an exception.
     */
    private fun <T> settle(read: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done(read()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return read()
    }

    private fun loaded(vm: FilterViewModel) = settle({ vm.uiState.value }) { !it.isLoading }

    /**
     * One TinderRecentViewModel is fetched up front, and the returned reader gives its current
     * recent list on each call.
     */
    private fun swipes() = koin.get<TinderRecentViewModel>().let { recent -> { recent.recent.value } }

    @Test
    fun theFeedLoadsCardsFromTheSource() {
        val state = loaded(koin.get<FilterViewModel>())

        assertNull(state.error)
        assertEquals(0, state.position)
        assertTrue(state.items.isNotEmpty())
        val names = StubCatalog.TITLES.map { it.name }
        // Every card is a catalogue title with a positive id.
        assertTrue(state.items.all { it.title in names && it.id > 0 })
    }

    @Test
    fun theNextFeedGoesOnFromTheCursorTheLastOneSaved() {
        // The view model saves its cursor (UserSettings.tinderCursor) when it is cleared.
        val store = ViewModelStore()
        // Built through a ViewModelProvider so that store.clear() calls onCleared on this
        // instance.
        val first = ViewModelProvider(store, viewModelFactory { initializer { koin.get<FilterViewModel>() } })[FilterViewModel::class.java]
        val firstCards = loaded(first).items
        store.clear()
        assertNotNull(koin.get<UserSettings>().savedFilterName)

        val next = loaded(koin.get<FilterViewModel>()).items

        assertTrue(next.isNotEmpty())
        // The second batch shares no card id with the first.
        assertTrue(next.none { card -> firstCards.any { it.id == card.id } })
    }

    @Test
    fun aUsedUpCursorStartsTheCatalogueOver() {
        // With no favourites the filter has no labels: the cursor's label prefix is "|", then the catalogue offset.
        koin.get<UserSettings>().savedFilterName = "|999"
        val state = loaded(koin.get<FilterViewModel>())

        assertNull(state.error)
        // A cursor past the end of the catalogue still yields cards.
        assertTrue(state.items.isNotEmpty())
    }

    @Test
    fun aLikeGoesToTheMatchListAndASkipOnlyToRecent() {
        val vm = koin.get<FilterViewModel>()
        val cards = loaded(vm).items
        // true is a like and false a skip, applied to the first and second cards in turn.
        vm.scheduleCompile(true)
        vm.scheduleCompile(false)

        val recent = settle(swipes()) { it.size == 2 }
        val match = koin.get<TinderMatchViewModel>()
        val matches = settle({ match.matches.value }) { it.isNotEmpty() }

        assertEquals(2, vm.uiState.value.position)
        // Recent lists the newest swipe first; only the liked first card reaches the matches.
        assertEquals(listOf(cards[1].id, cards[0].id), recent.map { it.mangaEntity.mangaId })
        assertEquals(listOf(cards[0].id), matches.map { it.mangaEntity.mangaId })
    }

    @Test
    fun afterTheLastCardNoSwipeCountsAndNoNewBatchLoadsForThreeHours() {
        val vm = koin.get<FilterViewModel>()
        val cards = loaded(vm).items
        // Skipping every card uses up the batch.
        repeat(cards.size) { vm.scheduleCompile(false) }
        val before = UserSettings.now()
        val recent = swipes()
        settle(recent) { it.size == cards.size }
        // The batch is used up: one more swipe is not taken.
        vm.scheduleCompile(true)

        val limited = vm.uiState.value
        assertEquals(cards.size, limited.position)
        // 10_800_000 ms is three hours, so the next batch is due within three hours of the last
        // swipe.
        assertTrue(limited.nextCompilationAt in before..before + 10_800_000L)
        // The refused swipe added nothing to recent.
        assertEquals(cards.size, recent().size)
        // A new feed within the three hours loads nothing and says when the next batch comes.
        val next = loaded(koin.get<FilterViewModel>())
        assertTrue(next.items.isEmpty())
        // A fresh view model reports the same due time that the first one set.
        assertEquals(limited.nextCompilationAt, next.nextCompilationAt)
    }

    @Test
    fun aLiftedLimitLoadsANewBatchAtOnce() {
        val vm = koin.get<FilterViewModel>()
        repeat(loaded(vm).items.size) { vm.scheduleCompile(false) }
        assertTrue(vm.uiState.value.nextCompilationAt > 0)

        // What the rewarded ad does when it is watched: load with the limit lifted.
        vm.update(true)
        val state = loaded(vm)

        assertTrue(state.items.isNotEmpty())
        assertEquals(0, state.position)
        // Loading with the limit lifted resets the position and clears the due time.
        assertEquals(0L, state.nextCompilationAt)
    }

    @Test
    fun anUnreachableSourceEndsInAnErrorThatRetries() {
        // The server is stopped before the view model exists, so its first load fails.
        server.stop()
        val vm = koin.get<FilterViewModel>()
        val state = loaded(vm)

        assertTrue(state.items.isEmpty())
        assertNotNull(state.error)
        // retry() starts a new load at once, which shows as isLoading being true.
        state.error!!.retry()
        assertTrue(vm.uiState.value.isLoading)
    }
}
