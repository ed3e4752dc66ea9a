/*
 * Drives the source sign-in screen inside a bare activity against a SourceStubServer, using a
 * test-owned OwnFrameClock to step Compose frames. Each test builds the screen with sourcesScreen,
 * taps semantics nodes by their text through tap, finds the in-app WebView with webView, and fakes
 * the signed-in page's API call with signIn. Between steps, frames.shown gets the nodes for the
 * texts the next step needs. setUp and tearDown bracket each test, and tearDown also stops the
 * global Koin that the program's Application starts.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.prinonor.Application
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.stub.server.StubCatalog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The source sign-in route's screen in an activity of the started program, on the stand-in's ReManga: the source
 * opens its login page in the in-app browser; the signed-in page's token closes it, the bookmarks show, Import puts
 * them into the default collection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SourceAuthScreenTest {

    /**
     * A frame clock owned by the test, so frames advance only through its shown and step calls;
     * setUp and tearDown must pair around each test.
     */
    private val frames = OwnFrameClock()
    private lateinit var server: SourceStubServer

    @Before
    fun setUp() {
        frames.setUp()
        // tearDown stops this server, so each test gets its own.
        server = remangaStandIn(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        frames.tearDown()
        server.stop()
        // Koin refuses a second start while one is running, so stopping it here lets the next
        // test's Application start its own.
        GlobalContext.stopKoin()
    }

    /**
     * Taps the nearest clickable node around the text by calling its OnClick action directly, with
     * no touch events involved.
     */
    private fun tap(activity: ComponentActivity, label: String) {
        val node = frames.shown(activity, listOf(label)).getValue(label)
        // Text nodes are often not clickable themselves, so this walks up through the parents; the
        // sequence ends at the root's null parent, and first throws if no ancestor has an OnClick
        // action.
        val clickable = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when the
     * tree holds none.
     */
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /**
     * Returns both the activity and the ComposeView, because tap needs the activity and webView
     * needs the host view.
     */
    private fun sourcesScreen(): kotlin.Pair<ComponentActivity, ComposeView> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = ComposeView(activity)
        // The empty lambda makes whatever the route calls through it do nothing, so the test can
        // observe the screen without leaving it.
        host.setContent { SourceAuthScreen.route {} }
        activity.setContentView(host)
        return activity to host
    }

    /** The login page's signed-in request with its token, as the page sends it to the source's API. */
    private fun signIn(browser: WebView) {
        // Calling the client the screen installed on the WebView simulates the page's request
        // without loading anything; the Bearer header carries the token the client is expected to
        // pick up and then close the browser.
        shadowOf(browser).webViewClient.shouldInterceptRequest(browser, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(server.baseUrl() + "/remanga/api/users/current/")
            // Marked as a sub-resource request, not the main frame, as an API call from the page
            // would be.
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf("Authorization" to "Bearer tok-1")
        })
    }

    @Test
    fun theLoginPagesTokenSignsInAndImportPutsTheBookmarksIntoTheDefaultCollection() {
        val (activity, host) = sourcesScreen()

        tap(activity, "ReManga")
        frames.shown(activity, listOf("Back", "ReManga"))
        signIn(checkNotNull(webView(host)))

        // Only a bookmark whose isErotic() is false is waited for, so the test doesn't depend on
        // how the other bookmarks are shown.
        val first = StubCatalog.bookmarks().first { !it.isErotic() }.name
        frames.shown(activity, listOf("Import", first))
        tap(activity, "Import")
        val repository = GlobalContext.get().get<MangaRepository>()
        // The import runs asynchronously, so the loop polls the database for up to 10 seconds and
        // steps one frame per pass; the test takes "progress" as the default collection's id.
        val deadline = System.currentTimeMillis() + 10_000
        while (runBlocking { repository.favoritesDao.readFavoriteMangaListByCollection("progress") }.isEmpty()) {
            assertTrue(System.currentTimeMillis() < deadline)
            frames.step()
        }
        val imported = runBlocking { repository.favoritesDao.readFavoriteMangaListByCollection("progress") }
            .map { runBlocking { repository.loadMangaById(it.mangaId) }?.name }
        assertTrue(imported.toString(), imported.contains(first))
        // Equal sizes of the list and its set mean no manga was imported twice.
        assertEquals(imported.size, imported.toSet().size)
    }

    @Test
    fun theLoginPageOpensOnTheSourcesDomainAndASignedOutSourceOffersItAgain() {
        val (activity, host) = sourcesScreen()
        tap(activity, "ReManga")
        frames.shown(activity, listOf("Back"))
        val browser = checkNotNull(webView(host))
        // The browser's last loaded URL is the server's base URL plus /remanga, which shows that
        // the source's login page goes to the stub server.
        assertEquals(server.baseUrl() + "/remanga", shadowOf(browser).lastLoadedUrl)
        signIn(browser)

        // Sign out is tapped right after sign-in.
        tap(activity, "Sign out")
        // Signed out, the login page opens; back from it closes the source, and opening it again offers the login page.
        tap(activity, "Back")
        frames.shown(activity, listOf("Sources"))
        tap(activity, "ReManga")
        frames.shown(activity, listOf("Back"))
        // A WebView in the tree again means the login page was offered anew rather than the
        // bookmarks.
        assertTrue(webView(host) != null)
    }
}
