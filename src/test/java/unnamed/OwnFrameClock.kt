package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The window's recomposer on a frame clock of the test's own: the Android frame clock is shared by every test of the
 * JVM, and a screen an earlier test left running can stall it. A screen test holds one as a field, calls [setUp] in
 * its @Before and [tearDown] in its @After (after its activity is gone), and reads the screen's semantics through it.
 */
@OptIn(InternalComposeUiApi::class)
class OwnFrameClock {
    val clock = BroadcastFrameClock()
    private val scope = CoroutineScope(Dispatchers.Main + clock)
    private val recomposer = Recomposer(scope.coroutineContext)
    private var factory: WindowRecomposerFactory? = null

    fun setUp() {
        scope.launch { recomposer.runRecomposeAndApplyChanges() }
        factory = WindowRecomposerPolicy.getAndSetFactory { recomposer }
    }

    fun tearDown() {
        factory?.let { WindowRecomposerPolicy.setFactory(it) }
        recomposer.cancel()
        scope.cancel()
    }

    /** One pass of the main looper and the frame clock. */
    fun step() {
        ShadowLooper.idleMainLooper()
        // State written outside a composition (a tap, a view model) reaches the recomposer through the apply
        // notifications, which Compose otherwise sends on the first test's looper only (whole-suite runs).
        Snapshot.sendApplyNotifications()
        clock.sendFrame(System.nanoTime())
        ShadowLooper.idleMainLooper()
    }

    /** The screen's semantics after a measure and layout pass (Robolectric draws no frames that would run one). */
    fun root(host: ComposeView): SemanticsNode {
        val owner = host.getChildAt(0) as ViewRootForTest
        owner.measureAndLayoutForTest()
        return owner.semanticsOwner.unmergedRootSemanticsNode
    }

    fun root(activity: Activity): SemanticsNode =
        root(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView)

    /** The node and all below it. */
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The nodes with a text, by their text. */
    fun nodes(node: SemanticsNode, out: MutableMap<String, SemanticsNode> = linkedMapOf()): Map<String, SemanticsNode> {
        node.config.getOrNull(SemanticsProperties.Text)?.let { text -> out[text.joinToString { it.text }] = node }
        node.children.forEach { nodes(it, out) }
        return out
    }

    /** The open dialog's nodes with a text (a Compose dialog is a window of its own), once they contain all of [expected]. */
    fun dialog(expected: List<String>): Map<String, SemanticsNode> {
        fun owner(view: View): ViewRootForTest? =
            view as? ViewRootForTest ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { owner(group.getChildAt(it)) } }
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            step()
            val shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::owner)
                ?.let { it.measureAndLayoutForTest(); nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            if (shown != null && shown.keys.containsAll(expected)) return shown
            assertTrue("$expected not in ${shown?.keys}", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    /** Runs the main looper and the frame clock until the texts shown contain all of [expected]. */
    fun shown(activity: Activity, expected: List<String>): Map<String, SemanticsNode> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            step()
            val shown = nodes(root(activity))
            if (shown.keys.containsAll(expected)) return shown
            assertTrue("$expected not in ${shown.keys}", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }
}
