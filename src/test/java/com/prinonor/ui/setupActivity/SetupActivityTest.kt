/*
 * Robolectric tests of SetupActivity's Compose URL bar, driven through semantics actions rather
 * than a Compose test rule. A Koin factory hands the activity a SetupViewModel and records it, so
 * the tests can read its uiState after typing and confirming. nodes() collects semantics nodes
 * from every Compose root found in the view tree, and typeAndConfirm uses them to set the field's
 * text and click the rightmost button.
 */
package com.prinonor.ui.setupActivity

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.prinonor.R
import com.prinonor.ui.setupActivity.viewModel.SetupViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetupActivityTest {

    /** The view model Koin hands the activity. */
    private var viewModel: SetupViewModel? = null

    @Before
    fun setUp() {
        // Each time Koin builds the view model it is also saved into the field, so tests read the
        // same instance the activity uses.
        startKoin { modules(module { viewModel { SetupViewModel().also { viewModel = it } } }) }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Compose recomposes on the main looper, so each UI action is followed by an idle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A Compose root yields all of its semantics nodes, level by level: generateSequence starts
     * from the root and moves to the children of every node in the level, stopping at the first
     * empty level. Plain view groups are searched child by child, and other views contribute
     * nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { level ->
            level.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types the address into the URL field and taps the check button at the end of the bar. */
    private fun typeAndConfirm(activity: Activity, url: String) {
        // Ensures the first composition has happened before the nodes are searched.
        idle()
        // single() requires exactly one editable node on screen, which is taken to be the URL
        // field.
        nodes(activity.window.decorView).single { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(url))
        idle()
        // The bar's buttons in order: back, reload (once text is typed), check.
        nodes(activity.window.decorView)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null }
            .sortedBy { it.boundsInRoot.left }
            .last().config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the click's effects on the view model and the UI settle before the caller asserts.
        idle()
    }

    /**
     * Collects every text the semantics nodes expose, so a test can check whether a message is on
     * screen.
     */
    private fun texts(activity: Activity) = nodes(activity.window.decorView)
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun theCheckButtonRunsSetupWithTheTypedAddress() {
        val activity = Robolectric.buildActivity(SetupActivity::class.java).setup().get()

        // A well-formed https address should be accepted as it is.
        typeAndConfirm(activity, "https://mirror.example.org/manga")

        // Non-null because the activity requested its view model during setup.
        val state = viewModel!!.uiState.value
        assertEquals("https://mirror.example.org/manga", state.url)
        assertFalse(state.isError)
        // The failure snackbar's text must not appear anywhere on screen.
        assertFalse(activity.getString(R.string.setup_fail_snackbar) in texts(activity))
    }

    @Test
    fun anAddressThatIsNoUrlIsAnErrorAndKeepsNone() {
        val activity = Robolectric.buildActivity(SetupActivity::class.java).setup().get()

        // Text with a space and no scheme, used as the case that is not a URL.
        typeAndConfirm(activity, "mirror example")

        // A rejected address sets the error flag and leaves url null rather than keeping the typed
        // text.
        assertTrue(viewModel!!.uiState.value.isError)
        assertNull(viewModel!!.uiState.value.url)
    }
}
