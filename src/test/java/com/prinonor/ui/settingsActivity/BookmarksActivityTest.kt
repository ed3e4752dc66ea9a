/*
 * Runs the bookmarks screen of a signed-in source (AuthActivity) against a local SourceStubServer.
 * setUp starts the server on a free port, points the remanga_domain preference at it, builds a
 * database, and starts Koin with gen2ScreenModule plus AuthViewModel. With a token stored, the
 * list matches StubCatalog's bookmarks in order, the subtitle shows their count, and import fills
 * the default collection. Without a token, the screen starts BrowserActivity and lists nothing.
 * waitFor polls the main looper because results arrive from background requests.
 */
package com.prinonor.ui.settingsActivity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.prinonor.R
import com.prinonor.ui.gen2ScreenModule
import com.prinonor.data.db.GetDatabase
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.stub.server.StubCatalog
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.browser.BrowserActivity
import com.prinonor.ui.settingsActivity.auth.authFragment.AuthActivity
import com.prinonor.ui.settingsActivity.auth.authFragment.viewModel.AuthViewModel
import kotlinx.coroutines.runBlocking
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
 * The Gen-2 bookmarks screen of a signed-in source, against the stand-in ReManga server: the user's
 * bookmarks are listed, and importing puts them into the default collection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookmarksActivityTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: SourceStubServer
    private lateinit var getDatabase: GetDatabase
    private val prefs get() = context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Port 0 takes any free port; baseUrl() then reports the one actually used.
        server = SourceStubServer(0).apply { start() }
        // commit writes synchronously, so the domain is stored before Koin's modules and the
        // screen read it.
        prefs.edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        getDatabase = GetDatabase(context)
        val database = getDatabase
        startKoin {
            modules(gen2ScreenModule(context, prefs, database), module {
                viewModelOf(::AuthViewModel)
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        getDatabase.database.close()
        server.stop()
    }

    /**
     * Gives up silently after 10 s; the callers' assertions then report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        // The requests run off the main thread; the screen shows their results on the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The extras name the source "remanga" and its login page URL, which the screen receives on
     * start.
     */
    private fun open() = Robolectric.buildActivity(
        AuthActivity::class.java,
        Intent(context, AuthActivity::class.java).putExtra("source_id", "remanga").putExtra("url", "https://remanga.org/login")
    ).setup().get()

    @Test
    fun listsTheUsersBookmarksAndImportsThemIntoTheDefaultCollection() {
        // The stored token is what separates this test from the sign-in one; "planned" becomes the
        // collection the import fills.
        prefs.edit().putString("remanga_token", "token").putString("defaultCollectionId", "planned").commit()
        val activity = open()

        val list = activity.findViewById<RecyclerView>(R.id.userBookmarks)
        // Reads the adapter's items as Manga names, so the order shown is compared too.
        fun names() = (list.adapter as AbstractPaginationAdapter).getItems().map { (it as Manga).name }
        waitFor { names().isNotEmpty() }
        val expected = StubCatalog.bookmarks().map { it.name }
        assertEquals(expected, names())
        assertEquals(activity.getString(R.string.user_bookmarks, expected.size),
            activity.findViewById<TextView>(R.id.userSubtitle).text.toString())

        activity.findViewById<TextView>(R.id.userImport).performClick()
        val favorites = getDatabase.favoriteMangaDao
        fun planned() = runBlocking { favorites.readFavoriteMangaListByCollection("planned") }
        // Import writes to the database off the main thread, so the test waits until every
        // expected bookmark is in "planned".
        waitFor { planned().size == expected.size }
        assertEquals(expected.size, planned().size)
    }

    @Test
    fun withoutASignInTheSourcesLoginPageOpensInsteadOfTheList() {
        val activity = open()
        // Waits until the screen has recorded starting another activity, here the login page.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val login = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, login.component!!.className)
        // With no sign-in, the list adapter holds zero items.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.userBookmarks).adapter!!.itemCount)
    }
}
