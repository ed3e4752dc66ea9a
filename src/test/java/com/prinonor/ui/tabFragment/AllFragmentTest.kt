/*
 * Robolectric test of AllFragment hosted in a bare AppCompatActivity, with its data coming from a
 * local SourceStubServer. Preferences point the current source at the server and set a default
 * collection before Koin starts the gen2ScreenModule together with the fragment's view model. The
 * test waits for the grid to show the first catalogue page in StubCatalog's by-votes order, waits
 * for a cover bitmap, and then adds one title to favourites through the fragment's menu callback.
 * tearDown stops Koin, closes the database and stops the server, so all three must have been
 * created in the test.
 */
package com.prinonor.ui.tabFragment

import android.app.Application
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.prinonor.R
import com.prinonor.ui.gen2ScreenModule
import com.prinonor.data.db.GetDatabase
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.stub.server.StubCatalog
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.model.Manga
import kotlinx.coroutines.runBlocking
import com.prinonor.ui.tabFragment.all.AllFragment
import com.prinonor.ui.tabFragment.all.viewModel.AllFragmentViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * The Gen-2 catalogue tab (no host in this version) in a plain activity, against the stand-in ReManga
 * server: the chosen source's first catalogue page fills the grid, and "add to favourites" puts a
 * title into the default collection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllFragmentTest {

    /**
     * A getter, so it always returns the current test's application context.
     */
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
    fun showsTheFirstCatalogPageAndAddsATitleToTheDefaultCollection() {
        // Port 0 lets the server take any free port; baseUrl() then reports the address actually
        // used.
        server = SourceStubServer(0).apply { start() }
        val prefs = context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the values are in place before Koin and the fragment
        // read them.
        prefs.edit()
            .putString("remanga_domain", server.baseUrl() + "/remanga")
            .putString("currentSourceId", "remanga")
            .putString("defaultCollectionId", "planned")
            .commit()
        // Assigned here rather than in a @Before method, so tearDown depends on the test having
        // reached this line.
        getDatabase = GetDatabase(context)
        val database = getDatabase
        // Koin starts only after the preferences are written, so the module is built on the
        // server's domain.
        startKoin {
            modules(gen2ScreenModule(context, prefs, database), module {
                viewModelOf(::AllFragmentViewModel)
            })
        }

        // get() before setup() returns the activity before onCreate, which is the only point where
        // setting a theme takes effect.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // The fragment is kept so its menu callback can be called directly below.
        val fragment = AllFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()

        val grid = activity.findViewById<RecyclerView>(R.id.allMangaGrid)
        // Only Manga items are kept, so any loading or footer entries in the adapter are ignored.
        fun items() = (grid.adapter as AbstractPaginationAdapter).getItems().filterIsInstance<Manga>()
        // The request runs off the main thread; the screen shows the result on the main looper.
        fun waitFor(condition: () -> Boolean) {
            // Polls for up to ten seconds, sleeping 25 ms before each looper idle; it returns
            // without failing, and the assertion that follows reports a timeout.
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        waitFor { items().isNotEmpty() }
        // The expected names are computed with the same page function and ordering the server
        // uses, so the grid must match page 1 by votes exactly.
        val expected = StubCatalog.page({ true }, StubCatalog.BY_VOTES, 1).map { it.name }
        assertEquals(expected, items().map { it.name })
        // The covers load through the program's Glide module (GlideInterceptor: the source's Referer).
        val poster = grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.posterManga)
        // The poster holds a BitmapDrawable only after the cover has been downloaded and decoded.
        waitFor { poster.drawable is BitmapDrawable }
        assertTrue(poster.drawable is BitmapDrawable)

        // A default collection is set, so "add to favourites" saves at once, without the picker.
        val title = items()[2]
        // Calls the item's popup action directly, as if the bookmark entry were chosen for the
        // third title.
        fragment.getMenu(title, PopupAction.BOOK_MARK)
        // Null until the favourite row for this manga id has been written.
        fun saved() = runBlocking { database.favoriteMangaDao.readFavoriteMangaByMangaId(title.mangaId) }
        waitFor { saved() != null }
        // The favourite goes into the default collection set in the preferences above.
        assertEquals("planned", saved()!!.collectionId)
    }
}
