/*
 * Robolectric test of UpdateFragment hosted in a bare AppCompatActivity, fed by a local
 * SourceStubServer chosen through the preferences. Koin is started with gen2ScreenModule and the
 * fragment's view model after the preferences are written. The test polls until the grid is both
 * filled and visible, then compares its names with StubCatalog's first page in by-update order.
 */
package com.prinonor.ui.tabFragment

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.prinonor.R
import com.prinonor.ui.gen2ScreenModule
import com.prinonor.data.db.GetDatabase
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.stub.server.StubCatalog
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.model.UpdateManga
import com.prinonor.ui.tabFragment.update.UpdateFragment
import com.prinonor.ui.tabFragment.update.viewModel.UpdateFragmentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The update tab in a plain activity, against the stand-in ReManga server: the chosen source's latest
 * updates fill the grid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateFragmentTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: SourceStubServer
    private lateinit var getDatabase: GetDatabase

    @After
    fun tearDown() {
        stopKoin()
        getDatabase.database.close()
        server.stop()
    }

    @Test
    fun showsTheSourcesLatestUpdates() {
        // Port 0 lets the server take any free port; baseUrl() gives the actual address.
        server = SourceStubServer(0).apply { start() }
        val prefs = context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the domain and source are stored before Koin builds
        // anything.
        prefs.edit()
            .putString("remanga_domain", server.baseUrl() + "/remanga")
            .putString("currentSourceId", "remanga")
            .commit()
        getDatabase = GetDatabase(context)
        val database = getDatabase
        startKoin {
            // The shared screen module plus this fragment's view model are all the fragment needs
            // from Koin.
            modules(gen2ScreenModule(context, prefs, database), module {
                viewModelOf(::UpdateFragmentViewModel)
            })
        }

        // get() before setup() returns the activity before onCreate, which is the only point where
        // setting a theme takes effect.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, UpdateFragment()).commitNow()

        val grid = activity.findViewById<RecyclerView>(R.id.updateMangaGrid)
        // The expected names come from the server's own catalogue function, page 1, ordered by
        // update.
        val expected = StubCatalog.page({ true }, StubCatalog.BY_UPDATE, 1).map { it.name }
        // Only UpdateManga items are kept, so loading or footer entries in the adapter are
        // skipped.
        fun names() = (grid.adapter as AbstractPaginationAdapter).getItems().filterIsInstance<UpdateManga>().map { it.name }
        // The request runs off the main thread; the screen shows the result on the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        // Both conditions are needed: items can reach the adapter before the grid is made visible.
        // The loop stops after ten seconds without failing, and the assertions report the timeout.
        while ((names().isEmpty() || grid.visibility != View.VISIBLE) && System.currentTimeMillis() < deadline) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Checks that the stub's first page is full, so a match below cannot rest on a short page.
        assertEquals(StubCatalog.PAGE_SIZE, expected.size)
        assertEquals(expected, names())
        assertEquals(View.VISIBLE, grid.visibility)
    }
}
