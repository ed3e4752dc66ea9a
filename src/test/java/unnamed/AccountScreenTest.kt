package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The account route in an activity of the started program: signed out it shows the sign-in form; signing in there with
 * the Firebase Auth stand-in shows the account's email, and its sign out clears it (the form shows again).
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountScreenTest {

    // The window's recomposer runs on a frame clock of the test's own, as ExploreScreenTest does.
    private val clock = BroadcastFrameClock()
    private val scope = CoroutineScope(Dispatchers.Main + clock)
    private val recomposer = Recomposer(scope.coroutineContext)
    private var factory: WindowRecomposerFactory? = null

    @Before
    fun setUp() {
        scope.launch { recomposer.runRecomposeAndApplyChanges() }
        factory = WindowRecomposerPolicy.getAndSetFactory { recomposer }
    }

    @After
    fun tearDown() {
        FirebaseAuth.getInstance().signOut()
        factory?.let { WindowRecomposerPolicy.setFactory(it) }
        recomposer.cancel()
        scope.cancel()
        GlobalContext.stopKoin()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun nodes(host: ComposeView): List<SemanticsNode> {
        val owner = host.getChildAt(0) as ViewRootForTest
        owner.measureAndLayoutForTest()
        return all(owner.semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Runs the looper and the frame clock until a node passes [check]. */
    private fun await(host: ComposeView, check: (SemanticsNode) -> Boolean): SemanticsNode {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // The global snapshot's changes reach this recomposer even when Compose's own sender is bound to an
            // earlier test's looper (whole-suite runs).
            Snapshot.sendApplyNotifications()
            clock.sendFrame(System.nanoTime())
            shadowOf(Looper.getMainLooper()).idle()
            nodes(host).firstOrNull(check)?.let { return it }
            assertTrue("not shown: ${nodes(host).mapNotNull { text(it) }}", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    private fun tap(host: ComposeView, label: String) {
        val node = await(host) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (text(n) == label || n.children.any { text(it) == label }) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun signingInShowsTheAccountsEmailAndSignOutClearsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = ComposeView(activity)
        var closed = 0
        host.setContent { AccountScreen { closed++ } }
        activity.setContentView(host)

        val fields = { nodes(host).filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        await(host) { fields().size == 2 }
        fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("reader@example.com"))
        await(host) { n -> n.config.getOrNull(SemanticsProperties.EditableText)?.text == "reader@example.com" }
        fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("secret"))
        tap(host, "Sign in")

        await(host) { text(it) == "reader@example.com" && it.config.getOrNull(SemanticsProperties.EditableText) == null }
        assertEquals(1, closed)

        tap(host, "Sign out")
        await(host) { n -> n.config.getOrNull(SemanticsActions.SetText) != null }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(nodes(host).none { text(it) == "reader@example.com" })
    }
}
