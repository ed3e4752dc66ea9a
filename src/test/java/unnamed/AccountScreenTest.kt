/*
 * Drives the account screen through its semantics tree inside a Robolectric activity, with a frame
 * clock helper doing the stepping. setUp and tearDown bracket each test with that helper, and
 * tearDown also signs out of Firebase and stops the global Koin context. The test fills the two
 * text fields through their SetText actions and taps buttons by label. After each step it waits
 * with await, which steps frames until a node matches or ten seconds pass.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.Application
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
import org.robolectric.annotation.Config

/**
 * The account route in an activity of the started program: signed out it shows the sign-in form; signing in there with
 * the Firebase Auth stand-in shows the account's email, and its sign out clears it (the form shows again).
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountScreenTest {

    /**
     * Used by every helper here; setUp and tearDown bracket each test with it.
     */
    private val frames = OwnFrameClock()

    @Before
    fun setUp() {
        frames.setUp()
    }

    @After
    fun tearDown() {
        // Signs out before Koin stops, so the next test starts with no account signed in.
        FirebaseAuth.getInstance().signOut()
        frames.tearDown()
        GlobalContext.stopKoin()
    }

    /**
     * Joins a node's text pieces with the default ", " separator. It gives null when the node has
     * no Text property, so such nodes never match a label.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    private fun nodes(host: ComposeView): List<SemanticsNode> = frames.all(frames.root(host))

    /** Runs the looper and the frame clock until a node passes [check]. */
    private fun await(host: ComposeView, check: (SemanticsNode) -> Boolean): SemanticsNode {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            frames.step()
            nodes(host).firstOrNull(check)?.let { return it }
            // Once the ten-second deadline has passed, fails with the texts currently shown. Until
            // then it sleeps and steps again.
            assertTrue("not shown: ${nodes(host).mapNotNull { text(it) }}", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    private fun tap(host: ComposeView, label: String) {
        // Also accepts a clickable node whose label sits in a direct child, covering a button
        // whose text node is not itself clickable.
        val node = await(host) { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (text(n) == label || n.children.any { text(it) == label }) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun signingInShowsTheAccountsEmailAndSignOutClearsIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = ComposeView(activity)
        // Counts calls of the screen's close callback; a single sign-in is expected to close it
        // exactly once.
        var closed = 0
        host.setContent { AccountScreen { closed++ } }
        activity.setContentView(host)

        val fields = { nodes(host).filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // Waits until both editable fields exist. Tree order then decides that index 0 is the
        // email and index 1 the password.
        await(host) { fields().size == 2 }
        fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("reader@example.com"))
        // Waits until the email text has been applied before typing the password into the second
        // field.
        await(host) { n -> n.config.getOrNull(SemanticsProperties.EditableText)?.text == "reader@example.com" }
        fields()[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("secret"))
        tap(host, "Sign in")

        // The signed-in view shows the email as plain, non-editable text, which tells it apart
        // from an email field still holding the same string.
        await(host) { text(it) == "reader@example.com" && it.config.getOrNull(SemanticsProperties.EditableText) == null }
        assertEquals(1, closed)

        tap(host, "Sign out")
        // A node with SetText appearing again means the sign-in form is back.
        await(host) { n -> n.config.getOrNull(SemanticsActions.SetText) != null }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(nodes(host).none { text(it) == "reader@example.com" })
    }
}
