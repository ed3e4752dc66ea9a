/*
 * Composes TinderDetailsComposables.DetailsScreen into a ComposeView inside a Robolectric
 * ComponentActivity, then inspects the semantics tree directly. nodes flattens the unmerged tree
 * depth first. The test checks that the card's names and genres appear as text. It also checks
 * that clicking the one clickable node whose subtree carries the "close" content description runs
 * the close callback once.
 */
package unnamed.tinder

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ObjectFunction
import unnamed.SubtitleItem
import unnamed.Supplier
import unnamed.TinderCardDetailsItem
import unnamed.TinderDetailsComposables

/** The program's details sheet of a swipe card (TinderDetailsComposables.DetailsScreen), composed on its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TinderDetailsComposablesTest {

    /**
     * Each node comes before its descendants.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun theSheetShowsTheCardWithItsGenresAndItsCloseButtonCloses() {
        // setup() takes the activity through its start-up calls, so the content view can be
        // attached and laid out.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var closed = 0
        val card = SubtitleItem(7, "Луна 2", "Alt 2", "", emptyList())
        // No author, status or chapters yet and the description still loading (defaults 0: isError is the loading flag).
        val details = TinderCardDetailsItem(7, AnnotatedString(""), "", "", 0, persistentListOf("Драма", "Школа"), 0)
        val view = ComposeView(activity)
        // Every callback is a no-op except the last one, which counts closes.
        view.setContent {
            TinderDetailsComposables.DetailsScreen(card, details, false, Supplier { }, ObjectFunction { }, Supplier { },
                Supplier { closed++ }, Modifier, currentComposer, 0)
        }
        activity.setContentView(view)
        // Idling the main looper lets composition and layout run before the tree is read.
        ShadowLooper.idleMainLooper()

        // The ComposeView's first child is cast to ViewRootForTest to reach its semantics owner.
        val all = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.containsAll(listOf("Луна 2", "Alt 2", "Драма", "Школа")))
        // single() needs exactly one clickable node with "close" in its subtree, so a clickable
        // ancestor of the button would also match and fail the test.
        all.single { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            nodes(node).any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("close") } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, closed)
    }
}
