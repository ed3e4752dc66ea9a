/*
 * Tests DiagnosticsViewModel as Koin builds it from Registry.modules. Most tests send actions
 * through a SettingsActionHandler and then check three things: uiState, the last replayed event,
 * and what UserSettings or WorkManager hold afterwards. setUp makes sure WorkManager is
 * initialised before Koin starts, and tearDown stops the frame clock and then Koin. Asynchronous
 * results are polled with the main looper idled between checks. Two tests instead render
 * MoreScreen in an activity and click its semantics nodes.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import android.os.Build
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.more.*
import unnamed.more.RefreshAction
import unnamed.more.ShowErrorEvent

/** The More screen's view model as Koin gives it, driven through SettingsActionHandler kind 2 as the screen does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiagnosticsViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var koin: Koin
    private lateinit var settings: UserSettings

    @Before
    fun setUp() {
        // WorkManager stays initialised across the tests of one run; its threads are daemons, so none outlives the run.
        val daemons = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        // WorkManager.getInstance throws while WorkManager is uninitialised. Only in that case is
        // it initialised here, with the daemon executor for both work and tasks.
        runCatching { WorkManager.getInstance(context) }
            .onFailure { WorkManager.initialize(context, Configuration.Builder().setExecutor(daemons).setTaskExecutor(daemons).build()) }
        @Suppress("UNCHECKED_CAST")
        koin = startKoin {
            androidContext(context)
            modules(Registry.modules as List<Module>)
        }.koin
        settings = koin.get()
    }

    @After
    fun tearDown() {
        // moreScreen is the only place that sets the frame clock up, yet it is torn down after
        // every test.
        frames.tearDown()
        stopKoin()
    }

    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own frame
     * clock.
     */
    private val frames = OwnFrameClock()

    /** The More screen over the view model, in an activity (as the settings tab shows its More route). */
    private fun moreScreen(viewModel: DiagnosticsViewModel): ComponentActivity {
        frames.setUp()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply { setContent { MoreScreen.content(viewModel) } })
        return activity
    }

    private fun tap(activity: ComponentActivity, label: String) {
        // shown runs until the label is on screen and returns its node. The sequence starts at
        // that node and climbs through its parents to the first one with an OnClick action. first
        // throws if no node on the path has one.
        val node = frames.shown(activity, listOf(label)).getValue(label)
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The handler is built with this view model as receiver and onAction named as its target. Its
     * other constructor arguments are kept as given.
     */
    private fun handler(viewModel: DiagnosticsViewModel) =
        SettingsActionHandler(1, viewModel, DiagnosticsViewModel::class.java, "onAction", "onAction(Lunnamed/SettingsAction;)V", 0, 2.toByte())

    private fun state(viewModel: DiagnosticsViewModel) = viewModel.uiState.value

    /**
     * replayCache holds what eventFlow would replay to a new collector. lastOrNull gives the
     * newest such event, or null when none is held.
     */
    private fun lastEvent(viewModel: DiagnosticsViewModel) = viewModel.eventFlow.replayCache.lastOrNull()

    private fun waitUntil(condition: () -> Boolean) {
        // The loop polls for up to 10 seconds and idles the main looper each round so that posted
        // main-thread work runs. At the deadline, check throws IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Blocks on the future for every work enqueued under the unique name. The list is empty if
     * nothing was ever enqueued under it.
     */
    private fun unique(name: String): List<WorkInfo> = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()

    @Test
    fun clearingTheCacheEmptiesItAndTheStorageIsMeasuredAgain() {
        // A 3 MiB file under cacheDir gives the view model a nonzero size to measure before the
        // clear.
        File(context.cacheDir, "pages").apply { mkdirs() }.resolve("page.jpg").writeBytes(ByteArray(3 * 1024 * 1024))
        val viewModel = koin.get<DiagnosticsViewModel>()
        val onAction = handler(viewModel)
        waitUntil { state(viewModel).storageSize == "3 \u041c\u0411" }

        // On this handler ToggleAdult opens the clear-cache dialog and ToggleOptimize confirms it,
        // as the dialog assertions show.
        onAction.invoke(ToggleAdult)
        assertTrue(state(viewModel).isClearCacheDialog)
        onAction.invoke(ToggleOptimize)

        assertFalse(state(viewModel).isClearCacheDialog)
        // The please-wait message has already been emitted when the dialog closes, before the size
        // is measured again.
        assertEquals("ms_please_wait", (lastEvent(viewModel) as ResMessage).resId.key)
        waitUntil { state(viewModel).storageSize == "0 \u041c\u0411" }
        // The pages directory itself is gone too, not only the file inside it.
        assertEquals(0, context.cacheDir.listFiles()!!.size)
    }

    @Test
    fun onAFreshInstallTheDefaultCollectionIsNamedOnceItsStored() {
        val viewModel = koin.get<DiagnosticsViewModel>()

        // The default collection's name appears only after the view model's start-up work, so it
        // is polled for.
        waitUntil { state(viewModel).defaultCollection == "In progress" }
    }

    @Test
    fun aCollectionPickedAsTheDefaultIsStoredAndNamedInTheAppsLanguage() {
        kotlinx.coroutines.runBlocking {
            koin.get<MangaRepository>().saveCollections(arrayOf(com.prinonor.data.db.entity.collection.CollectionEntity("later", "Позже", "Later")))
        }
        val viewModel = koin.get<DiagnosticsViewModel>()
        val onAction = handler(viewModel)

        // ResetRequested opens the collection picker and starts the collections watch held in
        // scheduleReset.
        onAction.invoke(ResetRequested)
        val watching = viewModel.scheduleReset
        assertTrue(state(viewModel).isCollectionPicker)
        waitUntil { state(viewModel).collections.orEmpty().any { (it as ReadingStatus).key == "later" } }
        // Asking again reuses the collections' watch.
        onAction.invoke(ResetRequested)
        // Identity, not equality: a second request must keep the existing watch rather than start
        // a new one.
        assertTrue(watching === viewModel.scheduleReset)

        val later = state(viewModel).collections!!.map { it as ReadingStatus }.single { it.key == "later" }
        // FontChanged carries the picked collection, which becomes the stored default.
        // DismissAction then closes the picker.
        onAction.invoke(FontChanged(later))
        onAction.invoke(DismissAction)

        assertEquals("later", settings.getDefaultCollectionId())
        // The stored value is the key "later", while the shown name is "Later" from the saved
        // entity.
        assertEquals("Later", state(viewModel).defaultCollection)
        assertFalse(state(viewModel).isCollectionPicker)
    }

    @Test
    fun theBackgroundUpdateAsksBeforeItIsTurnedOnAndIsStoredAndScheduledWhenConfirmed() {
        settings.isUpdate.setValue(settings, UserSettings.PROPERTIES[8], false)
        val viewModel = koin.get<DiagnosticsViewModel>()
        val onAction = handler(viewModel)

        // Turning the update on first only emits ShowDialogEffect and leaves the stored setting
        // off.
        onAction.invoke(ShowDialog(true))
        assertEquals(ShowDialogEffect, lastEvent(viewModel))
        assertFalse(settings.isUpdate())

        // OpenBatterySettings confirms the dialog. The setting and the state both turn on, and
        // unique work named "updating" is enqueued.
        onAction.invoke(OpenBatterySettings)
        assertTrue(settings.isUpdate())
        assertTrue(state(viewModel).isUpdate)
        waitUntil { unique("updating").any { it.state == WorkInfo.State.ENQUEUED } }

        onAction.invoke(ShowDialog(false))
        assertFalse(settings.isUpdate())
        assertFalse(state(viewModel).isUpdate)
        // all is true for an empty list as well as for one where every work is CANCELLED.
        waitUntil { unique("updating").all { it.state == WorkInfo.State.CANCELLED } }
    }

    @Test
    fun theBackgroundPromptWaitsTwelveHoursAfterTheFirstLaunch() {
        settings.isUpdate.setValue(settings, UserSettings.PROPERTIES[8], true)
        // A fresh install has no first launch recorded yet.
        assertFalse(koin.get<DiagnosticsViewModel>().resetState.value.isPromptVisible)

        // The last update check is set 13 hours back, past the 12-hour wait, so a view model taken
        // afterwards must show the prompt.
        settings.setLastUpdateCheckAt(UserSettings.now() - 13 * 3_600_000L)
        assertTrue(koin.get<DiagnosticsViewModel>().resetState.value.isPromptVisible)
    }

    @Test
    fun autoBackupStaysOffUntilTheFolderIsGranted() {
        val viewModel = koin.get<DiagnosticsViewModel>()
        val onAction = handler(viewModel)

        // Asking to turn auto-backup on emits a folder request instead of storing the switch.
        onAction.invoke(AutoDeleteToggled(true))

        val request = lastEvent(viewModel) as PermissionRequestEffect
        assertEquals("ms_backup_permission", request.message!!.key)
        assertFalse(state(viewModel).isAutoBackup)
        assertFalse(settings.isAutoSaveBackupEnabled.getValue(settings, UserSettings.PROPERTIES[33]) as Boolean)
        // awaitingPermissionResult marks that the next ChangeSource answers this request.
        assertTrue(viewModel.awaitingPermissionResult)

        // The picker closed without a folder: the wait ends and nothing is stored.
        onAction.invoke(ChangeSource(null))
        assertFalse(viewModel.awaitingPermissionResult)
        assertFalse(state(viewModel).isAutoBackup)
    }

    @Test
    fun aNewThemeIsStoredAsTheHandlerMapsItAndTheCurrentOneAgainChangesNothing() {
        val viewModel = koin.get<DiagnosticsViewModel>()
        val onAction = handler(viewModel)
        assertEquals(Theme.SYSTEM, state(viewModel).theme)

        // Choosing the current theme changes nothing and emits nothing, so no event is held for
        // replay.
        onAction.invoke(ThemeChanged(Theme.SYSTEM))
        assertEquals(null, lastEvent(viewModel))

        onAction.invoke(ThemeChanged(Theme.DARK))
        // The handler stores Theme.DARK as the integer 2.
        assertEquals(2, settings.theme.getValue(settings, UserSettings.PROPERTIES[3]))
        assertEquals(Theme.DARK, state(viewModel).theme)
        assertEquals(Theme.DARK, (lastEvent(viewModel) as ThemeSelected).theme)
    }

    @Test
    fun theReportIsSharedWithTheSessionLogAndWithoutOneAnErrorShows() {
        val viewModel = koin.get<DiagnosticsViewModel>()
        val onAction = handler(viewModel)
        val log = File(context.getExternalFilesDir("log"), "session.log")
        // Deleting the session log first sets up the case without a log.
        log.delete()

        onAction.invoke(OpenPrivacy)
        // The report outcome arrives after the action returns, so it is polled for.
        waitUntil { lastEvent(viewModel) is ShowErrorEvent }
        assertEquals("ms_report_no_log", (lastEvent(viewModel) as ShowErrorEvent).message.key)

        log.writeText("session")
        onAction.invoke(OpenPrivacy)
        waitUntil { lastEvent(viewModel) is ShareReportEvent }
        val report = lastEvent(viewModel) as ShareReportEvent
        // Canonical paths make the comparison independent of how each path is spelled.
        assertEquals(log.canonicalPath, report.logPath.toFile().canonicalPath)
        // Only the fixed opening lines of the report are compared, because the text continues with
        // values of the running device.
        assertTrue(report.text.startsWith("Information about the report:\nBuild version: v2.6.5(release-b217)\nPhone model: Android "))
    }

    @Test
    fun theBackgroundHintShowsTwelveHoursAfterTheLastUpdateCheckAndNotAgainWithinFourteenDays() {
        settings.isUpdate.setValue(settings, UserSettings.PROPERTIES[8], true)
        settings.setLastUpdateCheckAt(UserSettings.now() - 13 * 3_600_000L)

        val first = koin.get<DiagnosticsViewModel>()
        assertTrue(state(first).isPromptVisible)
        // RefreshAction hides the prompt. A view model taken afterwards must not show it either.
        handler(first).invoke(RefreshAction)
        assertFalse(state(first).isPromptVisible)

        assertFalse(state(koin.get<DiagnosticsViewModel>()).isPromptVisible)
    }

    @Test
    fun dontShowAgainKeepsTheHintAwayAndLeavesChapterPreloadAlone() {
        // Preload is set off first so the test can see that don't-show-again leaves it off.
        settings.isChapterPreloadEnabled.setValue(settings, UserSettings.PROPERTIES[21], false)
        settings.isUpdate.setValue(settings, UserSettings.PROPERTIES[8], true)
        settings.setLastUpdateCheckAt(UserSettings.now() - 13 * 3_600_000L)
        val first = koin.get<DiagnosticsViewModel>()
        assertTrue(state(first).isPromptVisible)

        // AutoScrollSpeedChanged(true) acts as don't-show-again on this handler, as the
        // isHintDismissed assertion shows.
        handler(first).invoke(AutoScrollSpeedChanged(true))
        assertTrue(state(first).isHintDismissed)
        assertEquals(false, settings.isChapterPreloadEnabled.getValue(settings, UserSettings.PROPERTIES[21]))
        // Fifteen days later the hint stays away.
        settings.lastPromptTime = UserSettings.now() - 15 * 86_400_000L
        assertFalse(state(koin.get<DiagnosticsViewModel>()).isPromptVisible)
    }

    @Test
    fun theStoredDefaultCollectionAndBackupFolderShowAtStart() {
        kotlinx.coroutines.runBlocking {
            koin.get<MangaRepository>().saveCollections(arrayOf(com.prinonor.data.db.entity.collection.CollectionEntity("later", "Позже", "Later")))
        }
        // The default collection and backup folder are stored before the view model exists, so
        // they must come from its first load.
        settings.defaultCollectionId.setValue(settings, UserSettings.PROPERTIES[23], "later")
        settings.backupLocation.setValue(settings, UserSettings.PROPERTIES[47], "content://backups")

        val viewModel = koin.get<DiagnosticsViewModel>()
        // The collection's name is resolved asynchronously and is polled for, while the backup
        // folder is checked right after.
        waitUntil { state(viewModel).defaultCollection == "Later" }
        assertEquals("content://backups", state(viewModel).backupFolder)
    }

    @Test
    fun theMoreScreenTellsItsMessagesInWords() {
        File(context.getExternalFilesDir("log"), "session.log").delete()
        val activity = moreScreen(koin.get())

        tap(activity, "Send logs")
        // The screen must show the string resource's text, not its key.
        frames.shown(activity, listOf(context.getString(com.prinonor.R.string.ms_report_no_log)))
        // The auto-backup switch (the node after its label) asks for the folder first.
        val label = frames.shown(activity, listOf("Auto-backup")).getValue("Auto-backup")
        // The switch is the sibling right after the label within the label's parent; indexOfFirst
        // finds the label by node id.
        val row = label.parent!!.children
        row[row.indexOfFirst { it.id == label.id } + 1].config[SemanticsActions.OnClick].action!!.invoke()
        frames.shown(activity, listOf(context.getString(com.prinonor.R.string.ms_backup_permission)))
    }

    @Test
    fun theMoreScreenSendsTheReportWithTheSessionLogAttached() {
        File(context.getExternalFilesDir("log"), "session.log").writeText("session")
        val activity = moreScreen(koin.get())

        tap(activity, "Send logs")
        var chooser: Intent? = null
        // Each round advances one frame and then takes the next started activity, until the tap
        // has started the chooser.
        waitUntil { frames.step(); chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        // The chooser wraps the mail intent in EXTRA_INTENT, and the attachment lies on that inner
        // intent.
        val mail = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Uri.parse("content://com.prinonor.provider/log/session.log"), mail.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java))
    }

    @Test
    fun theVendorsBatteryPageWithoutARunningActivityTellsItCouldNotOpen() {
        val viewModel = koin.get<DiagnosticsViewModel>()
        val onAction = handler(viewModel)

        // No activity is running, so opening the settings page fails and a message is emitted
        // instead.
        onAction.invoke(OpenAppSettings)
        assertEquals("ms_open_settings_failed", (lastEvent(viewModel) as ResMessage).resId.key)

        onAction.invoke(OpenWebsite)
        // The page address ends with Build.MANUFACTURER in lower case.
        assertEquals("https://dontkillmyapp.com/" + Build.MANUFACTURER.lowercase(), (lastEvent(viewModel) as OpenUrlEffect).url)
    }
}
