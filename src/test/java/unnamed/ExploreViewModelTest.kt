/*
 * Drives SearchViewModel2 through onAction against the SourceStubServer started in setUp, and
 * checks its uiState and its scheduler's items against the pages StubCatalog predicts. Most tests
 * first wait, through until, for loads that run off the main thread to post back. They then send
 * an action such as LoadNextPage, QueryChanged with SubmitQuery, ToggleGenre or SelectSource, and
 * wait again for the state it leads to. The sheet tests instead build a FilterViewModel2 over the
 * loaded filters and call its methods through ActionDispatcher references. setUp picks the current
 * source before the activity asks Koin for the view model.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.activity.ComponentActivity
import com.prinonor.Application
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.stub.server.StubCatalog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The explore screen's view model as Koin gives it to an activity, on the ReManga source of the stand-in
 * server (the program's sources map, the app's database).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExploreViewModelTest {

    private lateinit var server: SourceStubServer
    private lateinit var viewModel: SearchViewModel2

    @Before
    fun setUp() {
        // remangaStandIn gets the application context; the server it returns is stopped in
        // tearDown.
        server = remangaStandIn(ApplicationProvider.getApplicationContext())
        // The source is chosen before the view model exists, and
        // aSourcesCatalogueLoadsItsFirstAndSecondPage checks state.source.id against it.
        GlobalContext.get().get<UserSettings>().setCurrentSourceId("remanga")
        // A plain ComponentActivity, taken through its lifecycle, only serves as the owner that
        // getViewModel scopes the view model to.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        viewModel = activity.getViewModel<SearchViewModel2>()
    }

    @After
    fun tearDown() {
        server.stop()
        // GlobalContext is process-wide, so stopping it leaves no definitions from this test for
        // the next one.
        GlobalContext.stopKoin()
    }

    /** Runs the main looper until the condition holds (the loads run on IO and post back). */
    private fun until(what: String, condition: () -> Boolean) {
        // The deadline is checked before each pass, so a condition that never holds fails with the
        // last uiState in the message instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what: ${viewModel.uiState.value}", System.currentTimeMillis() < deadline)
            // Idling runs what the loads posted to the main looper; the 10 ms sleep gives the
            // background work time between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private val state get() = viewModel.uiState.value
    private val names get() = viewModel.scheduler.items.value.map { it.name }
    /**
     * Neither a first-page nor a next-page load is running; the waits pair this with the expected
     * names, so a list left by an earlier load is not taken for the result.
     */
    private val loaded get() = !state.isLoading && !state.isLoadingNextPage

    /** The stand-in's first pages in ReManga's catalogue order, the adult title left out (hidden while browsing). */
    private fun catalogue(pages: Int, filter: (StubCatalog.Title) -> Boolean = { true }) =
        StubCatalog.TITLES.filter(filter).sortedWith(StubCatalog.BY_VOTES).take(pages * StubCatalog.PAGE_SIZE)
            .filter { !it.isErotic() }.map { it.name }

    @Test
    fun aSourcesCatalogueLoadsItsFirstAndSecondPage() {
        until("the first page") { loaded && names.isNotEmpty() }
        assertEquals("remanga", state.source.id)
        // catalogue(1) takes PAGE_SIZE titles in BY_VOTES order and only then drops the erotic
        // ones, so the page can hold fewer than PAGE_SIZE names.
        assertEquals(catalogue(1), names)
        assertTrue(state.hasNextPage)

        viewModel.onAction(LoadNextPage)
        // After LoadNextPage, state.page reaches 2 and the list equals the first two pages: 2 *
        // PAGE_SIZE titles, minus the erotic ones.
        until("the second page") { loaded && state.page == 2 }
        assertEquals(catalogue(2), names)
    }

    @Test
    fun aSearchShowsTheMatchingTitlesAndIsKeptInTheHistory() {
        until("the first page") { loaded && names.isNotEmpty() }
        viewModel.onAction(QueryChanged("Луна"))
        viewModel.onAction(SubmitQuery)
        val matching = StubCatalog.TITLES.filter { "Луна" in it.name }.map { it.name }
        // The names are compared sorted, since the search result's order is not checked, and
        // matching is every title containing the query.
        until("the search") { loaded && state.mode == SearchMode.SearchByQuery && names.sorted() == matching.sorted() }

        // Leaving the field keeps the query in the search history.
        viewModel.onAction(SearchFocusChanged(false))
        until("the history") { state.searchHistory.contains("Луна") }
    }

    @Test
    fun aGenreFilterNarrowsTheList() {
        // The filters must be loaded as well as the list, because the genre id comes from them.
        until("the filters") { loaded && names.isNotEmpty() && state.filters != null }
        val comedy = state.filters!!.genres.single { it.name == "Комедия" }
        viewModel.onAction(ToggleGenre(comedy.id))
        val comedies = catalogue(1) { 2 in it.genreIds }
        // Only titles whose genreIds hold 2, and the next assertion checks that this page is
        // strictly shorter than the unfiltered one.
        until("the filtered list") { loaded && state.mode == SearchMode.SearchByFilter && names == comedies }
        assertTrue(comedies.size < catalogue(1).size)
    }

    @Test
    fun anotherSourceOpensOnItsCatalogueWithoutTheFilters() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Both the default preferences and the file named manga_prefs get desu_domain, so the
        // other source reaches the server whichever file it reads.
        for (prefs in listOf(PreferenceManager.getDefaultSharedPreferences(context), context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE))) {
            prefs.edit().putString("desu_domain", server.baseUrl() + "/desu").commit()
        }
        until("the filters") { loaded && names.isNotEmpty() && state.filters != null }
        viewModel.onAction(ToggleGenre(state.filters!!.genres.single { it.name == "Комедия" }.id))
        until("the filtered list") { loaded && state.mode == SearchMode.SearchByFilter }

        viewModel.onAction(SelectSource(viewModel.mapper.getSource("desu")))
        until("the other source's list") { loaded && viewModel.scheduler.items.value.any { it.source == "desu" } }
        // Switching source drops the applied genre: the mode is Browse again, appliedFilters is
        // null, and the names are the whole catalogue's first page.
        assertEquals(SearchMode.Browse, state.mode)
        assertEquals(null, state.appliedFilters)
        assertEquals(catalogue(1), names)
    }

    @Test
    fun anEmptyQueryStartsNoSearch() {
        until("the first page") { loaded && names.isNotEmpty() }
        val browsing = names
        // A query of only spaces: after submit and an idle, the mode stays Browse, the stored
        // query is empty, nothing loads and the list is unchanged.
        viewModel.onAction(QueryChanged("   "))
        viewModel.onAction(SubmitQuery)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SearchMode.Browse, state.mode)
        assertEquals("", state.query)
        assertFalse(state.isLoading)
        assertEquals(browsing, names)
    }

    // The filter sheet's state over the source's filters, changed through the sheet's own function references
    // (FilterPanel builds them: ActionDispatcher kinds 20-25 on FilterViewModel2).
    private fun sheet(): FilterViewModel2 {
        until("the filters") { state.filters != null }
        // FilterViewModel2 is built directly over the loaded filters, outside Koin.
        return FilterViewModel2(state.filters!!)
    }

    private fun reference(sheet: FilterViewModel2, name: String, kind: Int) =
        ActionDispatcher(1, sheet, FilterViewModel2::class.java, name, "$name(Ljava/lang/String;)V", 0, kind.toByte())

    @Test
    fun theSheetsYearFieldsKeepOnlyDigits() {
        val sheet = sheet()
        // Worked: "19a9-x" keeps its digits 1, 9, 9, so primaryText reads "199"; "year" has none,
        // so secondaryText is empty.
        reference(sheet, "updateYearFrom", 20).invoke("19a9-x")
        reference(sheet, "updateYearTo", 21).invoke("year")
        assertEquals("199", sheet.primaryText.value)
        assertEquals("", sheet.secondaryText.value)
    }

    @Test
    fun aGenreInTheSheetCyclesIncludedExcludedAndUnset() {
        val sheet = sheet()
        val toggle = reference(sheet, "toggleGenre", 23)
        @Suppress("UNCHECKED_CAST")
        fun genres() = sheet.secondaryValue.value as List<FilterOption>
        val before = genres()
        val comedy = before.single { it.name == "Комедия" }.id
        // Three toggles of one genre give the states true, false and null in turn, and after the
        // third the whole list equals its state before the first.
        val states = (1..3).map { toggle.invoke(comedy); genres().single { it.id == comedy }.state }
        assertEquals(listOf(true, false, null), states)
        assertEquals(before, genres())
    }
}
