package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
// The program's Application: the destinations' screens take their view models from its Koin.
@Config(application = com.prinonor.Application::class)
class StartContentTest {

    /** The app's Koin goes with the test, so the next Application can start its own. */
    @After
    fun tearDown() {
        GlobalContext.stopKoin()
    }

    /** The bottom bar's tabs: label -> its node (the selectable one; a destination's chips are checkboxes). */
    private fun tabs(node: SemanticsNode, out: MutableMap<String, SemanticsNode> = linkedMapOf()): Map<String, SemanticsNode> {
        if (node.config.getOrNull(SemanticsProperties.Selected) != null && node.config.getOrNull(SemanticsProperties.Role) != Role.Checkbox) {
            val label = node.children.firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text) }.joinToString { it.text }
            out[label] = node
        }
        node.children.forEach { tabs(it, out) }
        return out
    }

    private fun selected(view: ComposeView): List<String> =
        tabs((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .filterValues { it.config[SemanticsProperties.Selected] }.keys.toList()

    @Test
    fun mainScreenOpensWithItsStartDestinationSelected() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        // MainActivity's content: ContentFactory kind 3 for the destination its extras asked for.
        view.setContent { ContentFactory(StartDestination.FAVORITES, activity, 3).invoke(currentComposer, 0) }
        activity.setContentView(view)
        ShadowLooper.idleMainLooper()
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertEquals(listOf("EXPLORE", "FAVORITES", "RECENT", "DOWNLOADS", "SETTINGS"), tabs(root).keys.toList())
        assertEquals(listOf("FAVORITES"), selected(view))
    }
}
