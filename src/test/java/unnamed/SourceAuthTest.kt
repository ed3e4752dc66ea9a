/*
 * Tests the view model behind the source sign-in route, as Koin hands it to a bare activity for
 * the source id "remanga", against a SourceStubServer. open builds the view model and starts
 * collecting its one-off effects into a list. until then polls the UI state while idling the main
 * looper, so view-model work and effect collection can run. signInInTheBrowser stores the token
 * through SourceLoginClient directly, with no WebView involved. The tests cover the login and
 * dismiss effects, loading the bookmarks, importing through the collection picker or into the
 * default collection, failure display, request logging, and sign-out.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.test.core.app.ApplicationProvider
import com.prinonor.Application
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.stub.server.StubCatalog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The source sign-in route's view model (AccountViewModel) as Koin gives it to an activity, on the ReManga
 * source of the stand-in server: sign-in through the in-app browser's client, the bookmarks, the import into
 * the favourites' collections, sign-out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SourceAuthTest {

    /**
     * Replaced inside aFailingBookmarksPageShowsItsErrorAndNoBookmarks after that test stops it,
     * so tearDown always stops a live server.
     */
    private lateinit var server: SourceStubServer
    /**
     * Runs on the main looper, so the collection launched in open makes progress only when until
     * idles that looper.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Every effect the view model emits, in order; tests check its size and elements to tell a
     * login request from a dismissal.
     */
    private val effects = mutableListOf<Any?>()
    /**
     * A getter rather than a stored value, so each read takes the Koin that is current and nothing
     * holds the one stopped in tearDown.
     */
    private val koin get() = GlobalContext.get()
    private val settings get() = koin.get<UserSettings>()

    @Before
    fun setUp() {
        server = remangaStandIn(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        // Cancelling the scope first ends the effect collection before the server and Koin go
        // away.
        scope.cancel()
        server.stop()
        GlobalContext.stopKoin()
    }

    private fun open(): AccountViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // parametersOf passes the source id to the view model's Koin definition, so the view model
        // works on the "remanga" source.
        val viewModel = activity.getViewModel<AccountViewModel> { parametersOf("remanga") }
        // Collection starts right after creation, but effects arrive only as the main looper is
        // idled.
        scope.launch { viewModel.effects.collect { effects += it } }
        return viewModel
    }

    /**
     * Polls the condition for up to 10 seconds; each pass idles the main looper and then sleeps 10
     * ms, leaving time for work on other threads. On timeout, the assertion message shows the
     * current state and the effects collected so far.
     */
    private fun until(what: String, viewModel: AccountViewModel, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what: ${viewModel.state.value.describe()} $effects", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Casts to AccountUiState, so it throws a ClassCastException if the state holds anything else.
     */
    private fun Any?.describe(): String = (this as AccountUiState).let { "${it.authState} loading=${it.isLoading} importing=${it.isImporting} error=${it.error} items=${it.items.size} picker=${it.pickerVisible}" }

    private val AccountViewModel.ui get() = state.value as AccountUiState
    /**
     * The item names, used to compare the listed bookmarks with the catalog's.
     */
    private val AccountViewModel.names get() = ui.items.map { (it as MangaEntity).name }

    /** The signed-in page sends its API request with the token; the browser's client hands it on. */
    private fun signInInTheBrowser(): Boolean {
        var closed = false
        // The callback sets closed, so a true return means the client recognised the signed-in
        // request and asked for the browser to close.
        val client = SourceLoginClient("remanga", SourceTokens.domain("remanga", RuSources.REMANGA)) { closed = true }
        // A null WebView is passed, so this relies on the client handling the request without a
        // view.
        client.shouldInterceptRequest(null, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(server.baseUrl() + "/remanga/api/users/current/")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = mapOf("Authorization" to "Bearer tok-1")
        })
        return closed
    }

    /**
     * The manga ids stored in a collection, as a set, so the order and any repeats are ignored.
     */
    private fun favouritesIn(collectionId: String): Set<Long> = runBlocking {
        koin.get<MangaRepository>().favoritesDao.readFavoriteMangaListByCollection(collectionId).map { it.mangaId }.toSet()
    }

    @Test
    fun signingInAtTheStandInThenImportPutsItsBookmarksIntoTheChosenCollection() {
        // Saves a "reading" collection so the picker has a known entry to choose.
        runBlocking { koin.get<MangaRepository>().saveCollections(arrayOf(CollectionEntity("reading", "Сейчас читаю", "Reading"))) }
        // Turning isDefaultCollection off makes AddSelectedEvent open the picker rather than
        // import straight into the default collection.
        settings.store.update { (it as MutablePreferences)[booleanPreferencesKey("isDefaultCollection")] = false; it }
        val viewModel = open()
        until("the login page", viewModel) { effects.isNotEmpty() }
        // With no token stored yet, opening emits exactly one LoginEffect for the source.
        assertEquals(LoginEffect("ReManga", "remanga"), effects.single())

        assertTrue(signInInTheBrowser())
        // The intercepted request's Bearer value is now the stored token for the source.
        assertEquals("tok-1", settings.getAuthToken("remanga"))
        // After the login page, the view model is told to load again, which now finds the token.
        viewModel.onEvent(RefreshEvent)
        until("the bookmarks", viewModel) { viewModel.ui.authState == AuthState.SIGNED_IN && !viewModel.ui.isLoading && viewModel.ui.items.isNotEmpty() }
        val bookmarks = StubCatalog.bookmarks().map { it.name }
        // A subset check: every listed bookmark comes from the catalog, but the list need not hold
        // them all.
        assertTrue(viewModel.names.toString(), bookmarks.containsAll(viewModel.names))

        // No bookmark is selected here, and the final check expects every listed item in the
        // chosen collection.
        viewModel.onEvent(AddSelectedEvent)
        until("the collection picker", viewModel) { viewModel.ui.pickerVisible && viewModel.ui.collections.isNotEmpty() }
        val reading = viewModel.ui.collections.map { it as CollectionEntity }.single { it.id == "reading" }
        viewModel.onEvent(CollectionChosenEvent(reading))
        // Choosing a collection closes the picker at once, before the import ends.
        assertFalse(viewModel.ui.pickerVisible)
        val ids = viewModel.ui.items.map { (it as MangaEntity).mangaId }.toSet()
        until("the import", viewModel) { !viewModel.ui.isImporting && favouritesIn("reading") == ids }
    }

    @Test
    fun aCollectionCreatedInThePickerIsOfferedThere() {
        settings.store.update { (it as MutablePreferences)[booleanPreferencesKey("isDefaultCollection")] = false; it }
        assertTrue(signInInTheBrowser())
        val viewModel = open()
        until("the bookmarks", viewModel) { !viewModel.ui.isLoading && viewModel.ui.items.isNotEmpty() }
        viewModel.onEvent(AddSelectedEvent)
        viewModel.onEvent(CreateCollectionEvent("Later"))
        // The new collection's id equals the name typed, and it joins the picker's list while the
        // picker stays open.
        until("the new collection", viewModel) { viewModel.ui.collections.any { (it as CollectionEntity).id == "Later" } }
        assertTrue(viewModel.ui.pickerVisible)
        assertEquals(CollectionEntity("Later", "Later", "Later"), viewModel.ui.collections.single { (it as CollectionEntity).id == "Later" })
    }

    @Test
    fun withTheDefaultCollectionOnlyTheSelectedBookmarkIsImportedThere() {
        assertTrue(signInInTheBrowser())
        val viewModel = open()
        // More than one item is required, so importing only the toggled one is distinguishable
        // from importing all.
        until("the bookmarks", viewModel) { !viewModel.ui.isLoading && viewModel.ui.items.size > 1 }
        val first = viewModel.ui.items.first() as MangaEntity
        viewModel.onEvent(ToggleSelectionEvent(first.mangaId))
        viewModel.onEvent(AddSelectedEvent)
        // With the default collection on, the settings default, no picker appears.
        assertFalse(viewModel.ui.pickerVisible)
        until("the import", viewModel) { !viewModel.ui.isImporting && favouritesIn(settings.getDefaultCollectionId()).isNotEmpty() }
        assertEquals(setOf(first.mangaId), favouritesIn(settings.getDefaultCollectionId()))
        // The selection is cleared once the import is done.
        assertTrue(viewModel.ui.selectedIds.isEmpty())
    }

    @Test
    fun notSignedInAfterTheLoginPageTheScreenCloses() {
        val viewModel = open()
        until("the login page", viewModel) { effects.isNotEmpty() }
        viewModel.onEvent(RefreshEvent)
        // A refresh still without a token emits DismissEffect as the second effect, which closes
        // the screen.
        until("the close", viewModel) { effects.size == 2 }
        assertEquals(DismissEffect, effects[1])
        assertEquals(AuthState.SIGNED_OUT, viewModel.ui.authState)
        assertTrue(viewModel.ui.items.isEmpty())
    }

    @Test
    fun aFailingBookmarksPageShowsItsErrorAndNoBookmarks() {
        // With the server stopped, the bookmarks request fails, while the token is still stored
        // below.
        server.stop()
        assertTrue(signInInTheBrowser())
        val viewModel = open()
        until("the error", viewModel) { !viewModel.ui.isLoading && viewModel.ui.error != null }
        // The error leaves the sign-in state as it was, because the token is still there.
        assertEquals(AuthState.SIGNED_IN, viewModel.ui.authState)
        assertTrue(viewModel.ui.items.isEmpty())
        // Starts a fresh server so tearDown's stop has a running one to stop.
        server = remangaStandIn(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun theSourcesRequestsAreWrittenToTheSessionLogWithTheParsersHeaders() {
        val log = File(ApplicationProvider.getApplicationContext<Context>().getExternalFilesDir("log"), "session.log")
        // Deleting the log first means its text comes only from this test's requests.
        log.delete()
        assertTrue(signInInTheBrowser())
        val viewModel = open()
        until("the bookmarks", viewModel) { !viewModel.ui.isLoading && viewModel.ui.items.isNotEmpty() }

        val text = log.readText()
        // Checks that the bookmarks path and the request headers appear in the log in -H form,
        // including the Referer the parser sends.
        assertTrue(text, text.contains("/remanga/api/users/1/bookmarks/") && text.contains("-H \"Authorization: ██\"")
            && text.contains("-H \"Referer: https://remanga.org/\""))
    }

    @Test
    fun signingOutForgetsTheSourcesToken() {
        assertTrue(signInInTheBrowser())
        val viewModel = open()
        until("signed in", viewModel) { viewModel.ui.authState == AuthState.SIGNED_IN && !viewModel.ui.isLoading }
        // ReloadEvent.INSTANCE is the event that signs out here, as the checks below show.
        viewModel.onEvent(ReloadEvent.INSTANCE)
        // After sign-out, the view model asks for the login page again, as at a first open.
        until("signed out", viewModel) { viewModel.ui.authState == AuthState.SIGNED_OUT && effects.isNotEmpty() }
        // Sign-out removes the stored token, not only the UI state.
        assertNull(settings.getAuthToken("remanga"))
        assertTrue(effects.single() is LoginEffect)
    }
}
