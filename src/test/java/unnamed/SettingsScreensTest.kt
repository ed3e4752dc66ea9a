package unnamed

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.LocaleListCompat
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
        val node = all(root).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && (text(n) == label || n.children.any { text(it) == label })
        } ?: throw AssertionError("no \"$label\" to tap in ${all(root).mapNotNull { text(it) }}")
        // The choice is applied in the click itself. The looper is not run after it: a night-mode change
        // recreates every AppCompat activity still known, also earlier tests' ones.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The settings tab as the main screen's SETTINGS branch shows it, in an activity of the started program. */
    private fun openSettings(): ComposeView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val host = ComposeView(activity)
        host.setContent { SettingsScreens.route() }
        activity.setContentView(host)
        ShadowLooper.idleMainLooper()
        return host
    }

    @Test
    fun theThemeChosenInTheSettingsTabIsStoredAndSetsTheNightMode() {
        tap(openSettings(), "Dark")

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        val settings = GlobalContext.get().get<UserSettings>(UserSettings::class)
        assertEquals(2, settings.theme.getValue(settings, UserSettings.PROPERTIES[3]))
    }

    /** Taps the clickable node holding [label], once shown. */
    private fun tapShown(frames: OwnFrameClock, activity: MainActivity, label: String) {
        var node: SemanticsNode? = frames.shown(activity, listOf(label)).getValue(label)
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Robolectric's locale is English: RU is the other language. From API 33 the system keeps the app's locales and
     * applies them to the recreated activity; Robolectric only keeps them, so the test applies them as the system does.
     */
    @Test
    fun theLanguageChosenShowsTheAppInIt() {
        val frames = OwnFrameClock().apply { setUp() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun choose(label: String) = tapShown(frames, main.get(), label)
        fun recreateInChosenLanguage() {
            org.robolectric.RuntimeEnvironment.setQualifiers(AppCompatDelegate.getApplicationLocales().toLanguageTags())
            main.recreate()
        }
        choose("SETTINGS")
        choose("RU")

        assertEquals("ru", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        recreateInChosenLanguage()
        frames.shown(main.get(), listOf("ОБЗОР", "ИЗБРАННОЕ", "ИСТОРИЯ", "ЗАГРУЗКИ", "НАСТРОЙКИ", "Тема", "Язык"))
        // More's default collection is named in the language chosen, on its line and in its picker.
        choose("Ещё")
        frames.shown(main.get(), listOf("Коллекция по умолчанию: Читаю"))
        main.get().onBackPressedDispatcher.onBackPressed()
        choose("EN")
        recreateInChosenLanguage()
        frames.shown(main.get(), listOf("EXPLORE", "SETTINGS", "Theme", "Language"))
        choose("More")
        choose("Default collection: In progress")
        frames.dialog(listOf("In progress", "Done"))
        main.pause().stop().destroy()
        frames.tearDown()
    }

    /** Pay opens the payment page once: a recreate (a language change's) and reopening Subscription open nothing; More's message shows once. */
    @Test
    fun aRecreateAfterPayDoesNotOpenThePaymentPageAgain() = BackendProcess().use { backend ->
        GlobalContext.loadKoinModules(org.koin.dsl.module { single<io.ktor.client.HttpClient> { backend.client } })
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithEmailAndPassword("reader@example.com", "secret")
        val frames = OwnFrameClock().apply { setUp() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        fun choose(label: String) = tapShown(frames, main.get(), label)
        fun pages() = generateSequence { org.robolectric.Shadows.shadowOf(main.get()).nextStartedActivity }
            .count { it.dataString.orEmpty().contains("/confirm/") }
        choose("SETTINGS")
        choose("Subscription")
        val end = System.currentTimeMillis() + 10_000
        while (frames.nodes(frames.root(main.get())).containsKey("Sign in to subscribe")) { frames.step(); check(System.currentTimeMillis() < end) }
        choose("Pay")
        while (pages() == 0) { frames.step(); Thread.sleep(20); check(System.currentTimeMillis() < end) { "no payment page" } }

        main.recreate()
        frames.shown(main.get(), listOf("Pay"))
        main.get().onBackPressedDispatcher.onBackPressed()
        choose("Subscription")
        frames.shown(main.get(), listOf("Pay"))
        assertEquals(0, pages())
        // More's message is not shown again after a recreate.
        main.get().onBackPressedDispatcher.onBackPressed()
        choose("More")
        choose("Send logs")
        frames.shown(main.get(), listOf("There is no session log to send yet"))
        main.recreate()
        frames.shown(main.get(), listOf("Clear cache"))
        frames.step()
        assertEquals(false, frames.nodes(frames.root(main.get())).containsKey("There is no session log to send yet"))
        main.pause().stop().destroy()
        frames.tearDown()
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun theSubscriptionRowOpensTheSubscriptionScreen() {
        tap(openSettings(), "Subscription")

        val navigator = GlobalContext.get().get<Navigator>(Navigator::class)
        assertEquals(SubscriptionRoute.INSTANCE, navigator.backStack.last())
        // Shown as the tab shows its open route (a fresh host: see openSettings); signed out, nothing can be bought.
        val root = (openSettings().getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val texts = all(root).mapNotNull { text(it) }
        assertEquals(listOf("Premium inactive", "Sign in to subscribe"), texts.filter { it == "Premium inactive" || it == "Sign in to subscribe" })
    }

    @Test
    fun theAccountRowOpensTheAccountRouteWithTheSignInFormWhileSignedOut() {
        tap(openSettings(), "Account")

        assertEquals(AccountRoute.INSTANCE, GlobalContext.get().get<Navigator>(Navigator::class).backStack.last())
        val root = (openSettings().getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertEquals(true, all(root).any { text(it) == "Sign in" })
    }

    @Test
    fun theBackupRowOpensTheBackupRoute() {
        tap(openSettings(), "Backup")

        assertEquals(BackupRoute.INSTANCE, GlobalContext.get().get<Navigator>(Navigator::class).backStack.last())
        val root = (openSettings().getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertEquals(true, all(root).any { text(it) == "Create backup" })
    }

    // srcauth: the Sources row opens SettingsRoute.SourceAuth: the sources with a sign-in the user may use.
    @Test
    fun theSourcesRowOpensTheSourceSignInRoute() {
        tap(openSettings(), "Sources")

        assertEquals(SourceAuthRoute.INSTANCE, GlobalContext.get().get<Navigator>(Navigator::class).backStack.last())
        val root = (openSettings().getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val shown = all(root).mapNotNull { text(it) }
        assertEquals(true, shown.containsAll(listOf("Sources", "ReManga")))
        assertEquals(false, shown.contains("Desu"))
    }

    @Test
    fun theMoreRowOpensTheMoreScreen() {
        tap(openSettings(), "More")

        assertEquals(MoreRoute.INSTANCE, GlobalContext.get().get<Navigator>(Navigator::class).backStack.last())
        val root = (openSettings().getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertEquals(true, all(root).any { text(it) == "Clear cache" })
    }

    @Test
    fun thePolicyRowOpensThePolicyScreenWhosePrivacyEntryOpensThePrivacyPage() {
        val host = openSettings()
        tap(host, "Policy")

        val started = org.robolectric.Shadows.shadowOf(host.context as ComponentActivity).nextStartedActivity
        assertEquals(com.prinonor.ui.settingsActivity.policy.PolicyActivity::class.java.name, started.component?.className)
        // The policy screen's privacy entry opens the privacy page.
        val policy = Robolectric.buildActivity(com.prinonor.ui.settingsActivity.policy.PolicyActivity::class.java, started).setup().get()
        policy.findViewById<android.view.View>(com.prinonor.R.id.policy).performClick()
        val page = org.robolectric.Shadows.shadowOf(policy).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, page.action)
        assertEquals(policy.getString(com.prinonor.R.string.privacy_url), page.dataString)
        assertEquals(listOf("Privacy policy", "Terms of use", "User agreement"), policyLabels(policy))
    }

    private fun policyLabels(policy: android.app.Activity) = listOf(com.prinonor.R.id.policy, com.prinonor.R.id.terms, com.prinonor.R.id.userAgreement)
        .map { policy.findViewById<android.widget.TextView>(it).text.toString() }

    // On a Russian device the policy screen, started as the Policy row starts it, shows its labels in Russian.
    @Test
    @Config(qualifiers = "ru")
    fun thePolicyScreenOnARussianDeviceShowsItsLabelsInRussian() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = android.content.Intent(context, com.prinonor.ui.settingsActivity.policy.PolicyActivity::class.java)
        val policy = Robolectric.buildActivity(com.prinonor.ui.settingsActivity.policy.PolicyActivity::class.java, intent).setup().get()

        assertEquals(listOf("Политика конфиденциальности", "Условия использования", "Пользовательское соглашение"), policyLabels(policy))
    }
}
