package unnamed

import android.content.Intent
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.LocaleListCompat
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.prinonor.Application
import com.prinonor.ui.MainActivity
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
@Config(application = Application::class)
class SettingsScreensTest {

    private val nightMode = AppCompatDelegate.getDefaultNightMode()

    @After
    fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(nightMode)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        GlobalContext.stopKoin()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** Taps the clickable node that holds the text [label] (itself or one of its children). */
    private fun tap(host: ComposeView, label: String) {
        val root = (host.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val node = all(root).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && (text(n) == label || n.children.any { text(it) == label })
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun openSettings(): ComposeView {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val host = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ComposeView
        tap(host, "SETTINGS")
        return host
    }

    @Test
    fun theThemeChosenInTheSettingsTabIsStoredAndSetsTheNightMode() {
        tap(openSettings(), "DARK")

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val settings = GlobalContext.get().get<UserSettings>(UserSettings::class)
        assertEquals(2, settings.theme.getValue(settings, UserSettings.PROPERTIES[3]))
    }

    @Test
    fun theLanguageChosenBecomesTheAppsLocale() {
        // Robolectric's locale is English: RU is the other language.
        tap(openSettings(), "RU")

        assertEquals("ru", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
