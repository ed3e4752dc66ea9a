/*
 * Exercises the account screen's ScreenViewModel and the AccountScreen composable through Koin's
 * Registry modules, with HttpClient bound to a BackendProcess client loaded from
 * backend-adult-content.json. setUp fetches and stores the remote config before signing in, so the
 * view model sees adult content allowed. The tests either send view-model events directly or
 * invoke semantics actions on the composed screen through OwnFrameClock. Results are checked both
 * in the view-model state and in the profile the backend returns. tearDown undoes the setup: the
 * frame clock, then Koin, the backend and the Firebase sign-in.
 */
package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.prinonor.R
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The account screen's view model as Koin gives it, over the Firebase sign-in stand-in and the backend stand-in
 * (its remote config allows adult content, as the app's RemoteConfigFetcher stores it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenViewModelTest {

    /**
     * Shared by setUp, backendProfile and tearDown; the signed-in user's uid is the bearer token
     * that backendProfile sends.
     */
    private val auth = FirebaseAuth.getInstance()
    private lateinit var backend: BackendProcess
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        backend = BackendProcess("src/test/resources/backend-adult-content.json")
        @Suppress("UNCHECKED_CAST")
        koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            // Listed after the Registry modules, so this HttpClient definition is the one Koin
            // resolves, and every Koin-built client reaches the backend.
            modules(Registry.modules as List<Module> + module { single<HttpClient> { backend.client } })
        }.koin
        // Blocks until the config is stored, so no view model can read it before it exists.
        runBlocking { koin.get<RemoteConfigFetcher>().fetchAndStoreConfig() }
        // The sign-in task is not awaited here; loaded() waits until the state carries the
        // account.
        auth.signInWithEmailAndPassword("reader@example.com", "secret")
    }

    /**
     * Only the tests that compose AccountScreen call its setUp, but tearDown calls frames.tearDown
     * after every test.
     */
    private val frames = OwnFrameClock()

    @After
    fun tearDown() {
        frames.tearDown()
        stopKoin()
        backend.close()
        auth.signOut()
    }

    /**
     * Waits until both the signed-in source and the adult-content flag from the stored config
     * appear in the state, so each test starts from a loaded screen that allows adult content.
     */
    private fun loaded(): ScreenViewModel {
        val viewModel = koin.get<ScreenViewModel>()
        idleUntil { state(viewModel).source != null && state(viewModel).adultContent }
        return viewModel
    }

    /**
     * Reads a fresh snapshot on each call, so polls never test a stale state.
     */
    private fun state(viewModel: ScreenViewModel) = viewModel.screenStateOf().value

    /** The account's profile as the backend stand-in holds it (read straight from it: the app's repository is busy on the main looper). */
    private fun backendProfile(): User = runBlocking {
        // Reads the profile straight from the backend, sending the current uid as the bearer
        // token; the !! fails if no one is signed in.
        val body = backend.client.get("http://backend/users/me") { header("Authorization", "Bearer " + auth.currentUser!!.uid) }.bodyAsText()
        UserMapper.map(body.parseJsonObject())
    }

    @Test
    fun anAdultContentTypeTurnedOnAfterTheAgeConfirmationReachesTheBackendAndTurnsOffAgain() {
        val viewModel = loaded()
        assertEquals("reader@example.com", state(viewModel).source?.name)

        // Not confirmed 18+ yet: the type waits for the birth year.
        viewModel.onEvent(ModeEvent(AdultGenre.HENTAI, true))
        // Without a confirmed age, turning the type on only records it as the pending mode.
        assertEquals(AdultGenre.HENTAI, state(viewModel).mode)
        viewModel.onEvent(FilterEvent(1990))
        viewModel.onEvent(ApplyEvent.INSTANCE)
        // Apply runs asynchronously on the main looper, so the test waits until the type is on and
        // loading has ended.
        idleUntil { state(viewModel).hentai && !state(viewModel).isLoading() }

        // The pending mode is cleared and yaoi is untouched: only the chosen type was enabled.
        assertNull(state(viewModel).mode)
        assertFalse(state(viewModel).yaoi)
        assertTrue(backendProfile().adultEnabled)
        assertTrue(backendProfile().hentaiEnabled)

        viewModel.onEvent(ModeEvent(AdultGenre.HENTAI, false))
        // Polls the backend first, then the view-model state, so both sides must show the type
        // off.
        idleUntil { !backendProfile().hentaiEnabled }
        idleUntil { !state(viewModel).hentai }
    }

    @Test
    fun aBirthYearUnder18IsRefusedAndNothingIsSent() {
        val viewModel = loaded()
        // Subtracting 16 from the current year gives an age of 15 or 16, depending on the
        // birthday, so it is always under 18.
        val year = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).year - 16

        viewModel.onEvent(ModeEvent(AdultGenre.YAOI, true))
        viewModel.onEvent(FilterEvent(year))
        viewModel.onEvent(ApplyEvent.INSTANCE)
        // The refusal arrives as an effect, so the wait is on the replay cache rather than on the
        // state.
        idleUntil { viewModel.eventFlow.replayCache.isNotEmpty() && !state(viewModel).isLoading() }

        // single() also fails if more than one effect was emitted.
        assertEquals(AgeRefusedEffect, viewModel.eventFlow.replayCache.single())
        assertFalse(state(viewModel).yaoi)
        // Both backend flags are still false, so nothing reached the backend.
        assertFalse(backendProfile().adultEnabled)
        assertFalse(backendProfile().yaoiEnabled)
    }

    @Test
    fun anAcceptedBirthYearClearsTheEarlierRefusalOnTheAccountScreen() {
        // The composable tests drive frames themselves, so the clock is set up before the activity
        // is built.
        frames.setUp()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply { setContent { AccountScreen {} } })
        val refused = activity.getString(R.string.account_age_refused)
        // A lambda, so each call walks the current semantics tree after recomposition.
        val nodes = { frames.all(frames.root(activity)) }
        // The type turned on, then the birth year it waits for, confirmed.
        fun confirm(year: Int) {
            // Each step waits until its label is shown before acting, since the UI only changes
            // after recomposition.
            frames.shown(activity, listOf("Hentai"))
            nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Hentai") }.config[SemanticsActions.OnClick].action!!.invoke()
            frames.shown(activity, listOf("Confirm"))
            // The first node with a SetText action is taken as the birth-year field, and the year
            // is typed as text.
            nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("$year"))
            val label = frames.shown(activity, listOf("Confirm")).getValue("Confirm")
            // The "Confirm" text node itself may not be clickable, so the search walks up through
            // its parents to the first one with OnClick.
            generateSequence(label) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        }

        // The under-18 year comes first, so the refusal is on screen before the accepted year is
        // entered.
        confirm(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).year - 16)
        frames.shown(activity, listOf(refused))
        confirm(1990)
        // Accepted: the type is on and the birth year is no longer asked for.
        idleUntil { frames.step(); nodes().none { it.config.getOrNull(SemanticsActions.SetText) != null } }
        assertFalse(frames.nodes(frames.root(activity)).containsKey(refused))
    }

    @Test
    fun theAccountSignedInAfterADeletionHasItsControlsAndNoDeletionMessage() {
        frames.setUp()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply { setContent { AccountScreen {} } })
        val nodes = { frames.all(frames.root(activity)) }
        // Walks up from a labelled node to the nearest clickable ancestor, the same way confirm
        // does.
        fun tap(node: SemanticsNode) = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        tap(frames.shown(activity, listOf("Delete account")).getValue("Delete account"))
        // The Delete button is looked up through frames.dialog, not through the activity's root.
        tap(frames.dialog(listOf("Delete")).getValue("Delete"))
        frames.shown(activity, listOf("Sign in"))
        // Email, then password: each goes into the first text field that is still empty. The step
        // between them lets the first value land, so the second value goes into the next field.
        listOf("other@example.com", "secret").forEach { text ->
            nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null && it.config[SemanticsProperties.EditableText].isEmpty() }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            frames.step()
        }
        tap(frames.shown(activity, listOf("Sign in")).getValue("Sign in"))

        // The switches and buttons of the new account are enabled, and the deletion's message is not shown.
        val enabled = { label: String ->
            nodes().any { n -> SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config &&
                (n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(label) || n.children.any { frames.nodes(it).containsKey(label) }) }
        }
        // A control counts as enabled if it is clickable, not Disabled, and labelled either by its
        // content description or by a child's text. The wait ends once all four labels pass.
        idleUntil { frames.step(); listOf("Hentai", "Yaoi", "Sign out", "Delete account").all(enabled) }
        // A few more frames give a pending deletion message time to appear before the negative
        // check.
        repeat(3) { frames.step() }
        assertFalse(frames.nodes(frames.root(activity)).containsKey(activity.getString(R.string.toast_acc_delete)))
    }

    @Test
    fun deletingTheAccountRemovesItAtTheSignInAndSignsOut() {
        val viewModel = loaded()
        // Waits for the cached profile, so that its later removal shows that deletion clears it.
        idleUntil { koin.get<UserRepository>().userFlow.value != null }

        // SelectEvent opens the delete dialog; OpenEvent confirms the deletion and closes the
        // dialog.
        viewModel.onEvent(SelectEvent.INSTANCE)
        assertTrue(state(viewModel).showDeleteDialog)
        viewModel.onEvent(OpenEvent.INSTANCE)
        assertFalse(state(viewModel).showDeleteDialog)
        idleUntil { viewModel.eventFlow.replayCache.isNotEmpty() }

        // single() also checks that exactly one effect was emitted.
        assertEquals(SetupFinishedEvent, viewModel.eventFlow.replayCache.single())
        assertNull(auth.currentUser)
        // The local caches go with it: the cached profile is dropped.
        assertNull(koin.get<UserRepository>().userFlow.value)
    }
}
