/*
 * Runs SearchActivity against a SourceStubServer on a free port, under a plain Application. Koin
 * is built from gen2ScreenModule plus a SearchViewModel factory. setUp points the "remanga" domain
 * preference at the server and makes remanga the current source, all before Koin and the activity
 * are created. Tests either type a query or open a source's filter sheet. They then wait for
 * results fetched off the main thread to reach the result fragment's list, finding the fragments
 * by type in the navigation host. tearDown stops Koin, closes the database and stops the server.
 */
package com.prinonor.ui.searchActivity

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.prinonor.R
import com.prinonor.ui.gen2ScreenModule
import com.prinonor.data.db.GetDatabase
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.searchActivity.adapter.FilterAdapter
import com.prinonor.ui.searchActivity.fragments.BottomSheetFilterFragment
import com.prinonor.ui.searchActivity.fragments.SearchFilterFragment
import com.prinonor.ui.searchActivity.fragments.SearchResultFragment
import com.prinonor.ui.searchActivity.state.StateFilter
import com.prinonor.ui.searchActivity.viewModel.SearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * SearchActivity against the stand-in ReManga server: a title search and a filtered search, both
 * shown on the result page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchActivityTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: SourceStubServer
    private lateinit var getDatabase: GetDatabase

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; baseUrl() then carries the real one.
        server = SourceStubServer(0).apply { start() }
        val prefs = context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE)
        // commit writes synchronously, so the values are in place before Koin and the activity
        // start.
        prefs.edit()
            .putString("remanga_domain", server.baseUrl() + "/remanga")
            .putString("currentSourceId", "remanga")
            .commit()
        getDatabase = GetDatabase(context)
        val database = getDatabase
        startKoin {
            // Both modules are loaded into one Koin; the second adds only the view model factory.
            modules(gen2ScreenModule(context, prefs, database), module {
                viewModelOf(::SearchViewModel)
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        // The database is closed after Koin stops, so the database instance it served is no longer
        // handed out.
        getDatabase.database.close()
        // Stopped last, after everything that could still call it is gone.
        server.stop()
    }

    private fun <T : Fragment> SearchActivity.page(type: Class<T>): T? {
        val host = supportFragmentManager.findFragmentById(R.id.search_nav_host_fragment) as NavHostFragment
        // The NavHostFragment's child manager holds the current destination; this returns null
        // when no fragment of that type is attached.
        return host.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.let(type::cast)
    }

    // Runs the main looper until the condition holds (the requests run on the IO dispatcher)
    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 rounds of idling plus 25 ms of real sleep, roughly 5 s; on timeout it returns
        // quietly and leaves the next assertion to fail.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    private fun RecyclerView.clickRow(position: Int, viewId: Int? = null) {
        // Exact specs of 1080 by 20000 px give the list room to bind every row, so the holder at
        // any position exists.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (viewId?.let { row.findViewById<View>(it) } ?: row).performClick()
        // Runs what the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun resultNames(activity: SearchActivity): List<String> {
        val list = activity.page(SearchResultFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.resultManga)
        // Returns an empty list while the page or its adapter is missing, so waitFor can poll
        // before results arrive.
        val adapter = list?.adapter as? AbstractPaginationAdapter ?: return emptyList()
        // filterIsInstance keeps only Manga items and drops any other rows the adapter holds.
        return adapter.getItems().filterIsInstance<Manga>().map { it.name }
    }

    /** SearchActivity with [query] typed into its field and Enter pressed. */
    private fun searchFor(query: String): SearchActivity {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val searchView = activity.findViewById<EditText>(R.id.searchView)
        searchView.setText(query)
        // Only the key-down event is sent; the field's Enter handling starts the search.
        searchView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        return activity
    }

    @Test
    fun aTitleSearchShowsTheSourcesMatches() {
        val activity = searchFor("Огонь")

        // Waits for the four matches; the check below also fixes their order.
        waitFor { resultNames(activity).size == 4 }
        assertEquals(listOf("Огонь 6", "Огонь 12", "Огонь 18", "Огонь 24"), resultNames(activity))
        val count = activity.page(SearchResultFragment::class.java)!!.requireView().findViewById<TextView>(R.id.countSearchManga)
        // The counter names the source and the number found.
        assertEquals("ReManga: 4 found", count.text.toString())
    }

    @Test
    fun aSearchedTitleIsListedInTheHistory() {
        val activity = searchFor("Огонь")
        waitFor { resultNames(activity).size == 4 }

        // Back on the filter page, the search is the history's chip.
        activity.onBackPressedDispatcher.onBackPressed()
        // Looked up after going back, because the filter page is shown again.
        val history = activity.page(SearchFilterFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.historySearch)
        waitFor { history.adapter!!.itemCount == 1 }
        // A layout of 200 px height is enough to create the one chip's holder.
        history.layout(0, 0, 1080, 200)
        assertEquals("Огонь", history.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.history).text.toString())
    }

    @Test
    fun aFilterFromTheSheetNarrowsTheResults() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val viewModel = activity.searchViewModel
        // The source list of the filter page: tapping ReManga opens its filter sheet
        val sources = activity.page(SearchFilterFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.sourceList)
        // Row 2 of the source list is ReManga's.
        sources.clickRow(2)
        // The sheet's body becomes visible only once the source's filters have loaded.
        waitFor { activity.page(BottomSheetFilterFragment::class.java)?.view?.findViewById<View>(R.id.filterBody)?.visibility == View.VISIBLE }

        val sheet = activity.page(BottomSheetFilterFragment::class.java)!!.requireView()
        val genres = sheet.findViewById<RecyclerView>(R.id.filterGenreList)
        // The adapter's list gives each genre's position by name.
        val items = (genres.adapter as FilterAdapter).filterList
        // One tap includes a genre, a second one excludes it
        genres.clickRow(items.indexOfFirst { it.name == "Комедия" }, R.id.filterItem)
        // Both taps below hit the same row: the first includes the genre and the second turns that
        // into an exclusion.
        val fantasy = items.indexOfFirst { it.name == "Фэнтези" }
        genres.clickRow(fantasy, R.id.filterItem)
        genres.clickRow(fantasy, R.id.filterItem)
        // A lower bound on the year, applied together with the genres.
        sheet.findViewById<EditText>(R.id.filterYearFrom).setText("2012")
        sheet.findViewById<View>(R.id.filterApplyBtn).performClick()

        // Waits for both the view model's state and the result list, so the count below reads a
        // finished search.
        waitFor { viewModel.uiState.value.let { !it.isLoading && it.data.isNotEmpty() } && resultNames(activity).isNotEmpty() }
        // Of the catalogue's ten-title first page, three are comedies from 2012 on without fantasy
        assertEquals(3, resultNames(activity).size)
        // Compared as a set, so the order the server returns does not matter.
        assertEquals(setOf("title-06", "title-14", "title-18"),
            viewModel.uiState.value.data.map { (it as Manga).urlManga }.toSet())
    }

    @Test
    fun anotherSourcesSheetShowsNoneOfTheLastSourcesFilters() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Re-finds the sheet on every call, because a new sheet fragment replaces the dismissed
        // one.
        fun sheet() = activity.page(BottomSheetFilterFragment::class.java)?.view
        val sources = activity.page(SearchFilterFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.sourceList)
        sources.clickRow(2)
        waitFor { sheet()?.findViewById<View>(R.id.filterBody)?.visibility == View.VISIBLE }
        activity.page(BottomSheetFilterFragment::class.java)!!.dismiss()
        // Lets the dismissal finish before the next source is tapped.
        shadowOf(Looper.getMainLooper()).idle()

        // Senkuro's filters can't load (its site is down): its sheet waits instead of offering ReManga's.
        context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE).edit().putString("senkuro_domain", server.baseUrl() + "/senkuro").commit()
        // With the server stopped, the request for the filters at the new domain fails.
        server.stop()
        // Row 5 of the source list is Senkuro's.
        sources.clickRow(5)
        // StateFilter.Error is the state the failed filter load leaves.
        waitFor { activity.searchViewModel.stateFilter.value is StateFilter.Error }
        assertEquals(View.GONE, sheet()!!.findViewById<View>(R.id.filterBody).visibility)
        // The genre list stays empty, so none of ReManga's genres carry over.
        assertEquals(0, sheet()!!.findViewById<RecyclerView>(R.id.filterGenreList).adapter!!.itemCount)
    }
}
