package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import com.prinonor.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
// The program's Application: the destinations' screens take their view models from its Koin.
@Config(application = com.prinonor.Application::class)
class StartContentTest {

    private val nightMode = AppCompatDelegate.getDefaultNightMode()
    private var frames: OwnFrameClock? = null
    private var controller: ActivityController<MainActivity>? = null

    /** The app's Koin goes with the test, so the next Application can start its own. */
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        frames?.tearDown()
        AppCompatDelegate.setDefaultNightMode(nightMode)
        GlobalContext.stopKoin()
    }

    /** MainActivity as the launcher starts it, its screen on a frame clock of the test's own. */
    private fun start(): OwnFrameClock {
        val clock = OwnFrameClock().also { frames = it }
        clock.setUp()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return clock
    }

    /** Taps the clickable node around the text [label], once it shows. */
    private fun OwnFrameClock.tap(label: String) {
        var node: SemanticsNode? = shown(controller!!.get(), listOf(label)).getValue(label)
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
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

    @Test
    fun theStartsRefreshClearsTheCache() {
        val cache = GlobalContext.get().get<Cache2>() as CacheStore
        cache.entries()["page"] = "cached"
        start()
        // The start's work (the refresh among it) follows the splash's 1.5 s.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        idleUntil { cache.entries().isEmpty() }
    }

    @Test
    fun backOnTheAccountRouteShowsTheSettingsTabAgain() {
        val frames = start()
        frames.tap("SETTINGS")
        frames.tap("Account")
        frames.shown(controller!!.get(), listOf("Sign in"))

        controller!!.get().onBackPressedDispatcher.onBackPressed()
        assertTrue("Backup" in frames.shown(controller!!.get(), listOf("Account")).keys)
        assertFalse(controller!!.get().isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDarkThemeChosenInTheSettingsShowsDarkScreens() {
        val frames = start()
        frames.tap("SETTINGS")
        frames.tap("Dark")
        frames.step()
        // The night mode recreates the activity; the recreated one shows the settings tab again.
        val activity = controller!!.get()
        frames.shown(activity, listOf("Account"))

        val window = activity.window.decorView
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        assertTrue(pixels.count { Color.luminance(it) < 0.2f } > pixels.size / 2)
    }
}
