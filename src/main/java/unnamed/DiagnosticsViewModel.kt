package unnamed

import org.jetbrains.compose.resources.StringResource
import java.io.File
// more: the names in no file (unnamed/more: constructor types, state, events, jobs); the device info is the
// vendor-settings resolver (OemSettingsResolver); RefreshTask is this view model's, not SubscriptionViewModel's.
import kotlinx.coroutines.Job
import unnamed.more.*
import unnamed.more.RefreshTask
import unnamed.OemResolver as DeviceInfo
import unnamed.OemSettingsResolver as AndroidDeviceInfo
import unnamed.more.Theme as ThemeMode

class DiagnosticsViewModel(
    val storageManager: StorageManager,
    val extensionRepo: AppSettings,
    val extensionLoader: ExtensionLoader,
    val libraryRepo: LibraryRepository,
    val mangaRepo: MangaRepository,
    val readerRepo: ReaderRepository,
    val appContext: ContextProvider,
    val downloadProvider: DownloadProvider,
    val notificationHandler: DeviceInfo,
    snackbarManager: SnackbarManager,
    val koinService: KoinService
) : x99(), KoinService by koinService {

    var storageDir: bx7? = null

    // more: the names SettingsActionHandler kind 2 reads on this view model (the constructor's objects), the
    // default collection picker's observer and the wait for the backup folder's picker.
    @JvmField val prefs: UserSettings = extensionRepo
    @JvmField val languageSource: LanguageSource = storageManager
    @JvmField val addListener: ListenerRegistry = libraryRepo
    @JvmField val owner: LibraryRepository = libraryRepo
    @JvmField val deviceInfo: DeviceInfo = notificationHandler
    @JvmField var scheduleReset: Job? = null
    @JvmField var awaitingPermissionResult: Boolean = false
    var initialized: Boolean = false

    val downloadPath: m16
    val fileSystem: n64

    /**
     * UI state; [uiState] is its read-only view.
     */
    val resetState: rx7<SettingsUiState>
    val uiState: hq6<SettingsUiState>
    val eventChannel: ol7<SettingsEvent>
    val eventFlow: fq6<SettingsEvent>

    init {
        val context = appContext.context
        // getExternalFilesDir returns null when external storage is unavailable. In that case an
        // internal "download" directory is used and created if absent.
        val downloadDir = context.getExternalFilesDir("download") ?: run {
           File(context.getFilesDir(), "download").also {
              it.mkdirs()
           }
        }
        this.downloadPath = hp3.m(downloadDir)
        this.fileSystem = zw2.c

        val settings = this.extensionRepo
        val autoUpdate = settings.isAutoUpdateEnabled()
        val downloadNotifications = settings.isDownloadNotificationsEnabled()
        val keepScreenOn = settings.keepScreenOn
        val syncOnStart = settings.syncOnStart
        val incognitoMode = settings.incognitoMode
        val secureScreen = settings.secureScreen
        val onboardingDone = settings.isOnboardingDone()
        val themeModeValue = settings.themeMode
        // A stored 1 maps to LIGHT and 2 to DARK. Any other value maps to SYSTEM.
        val themeMode = if (themeModeValue != 1) {
            if (themeModeValue != 2) ThemeMode.SYSTEM else ThemeMode.DARK
        } else {
            ThemeMode.LIGHT
        }
        // Every locale language other than "en" maps to RU.
        val language = if (c76.a.B().a().a.language == "en") AppLanguage.EN else AppLanguage.RU
        val promptDisabled = settings.promptDisabled
        // Device-specific guide for keeping background work alive.
        val backgroundGuide: StringResource = when ((notificationHandler as AndroidDeviceInfo).manufacturer()) {
            "oneplus" -> f08.f.value as StringResource
            "huawei" -> f08.g.value as StringResource
            "xiaomi" -> f08.h.value as StringResource
            "asus" -> f08.f.value as StringResource
            "letv" -> f08.f.value as StringResource
            "oppo" -> f08.f.value as StringResource
            "vivo" -> f08.f.value as StringResource
            "honor" -> f08.g.value as StringResource
            "meizu" -> f08.f.value as StringResource
            else -> f08.e.value as StringResource
        }
        this.resetState = sx7.a(
            SettingsUiState(
                autoUpdate, "", downloadNotifications, keepScreenOn, syncOnStart, "", incognitoMode,
                secureScreen, onboardingDone, themeMode, language, "0 \u041c\u0411", false, false,
                false, false, fq7.e, false, promptDisabled, false, backgroundGuide, true, true, true
            )
        )
        this.uiState = uoa.k(this.resetState)
        // With DROP_OLDEST, a full buffer drops the oldest unread event, so emitEvent never waits
        // on the collector.
        this.eventChannel = pl7.b(1, 1, eo0.DROP_OLDEST)
        this.eventFlow = fq6(this.eventChannel)
        koinService.attachScope(hwa.L(this@DiagnosticsViewModel))

        if (extensionRepo.syncOnStart) {
            uo1.C(
                hwa.L(this@DiagnosticsViewModel),
                qx1.f,
                null,
                StartupTask(this, null, 2),
                2
            )
        }

        uo1.C(
            hwa.L(this@DiagnosticsViewModel),
            qx1.f,
            null,
            ScopedTask(6, null, this),
            2
        )

        // refresh starts RefreshTask with 1. The launch below uses 0.
        refresh()

        uo1.C(
            hwa.L(this@DiagnosticsViewModel),
            qx1.f,
            null,
            RefreshTask(this, null, 0),
            2
        )

        // Twelve hours after the first launch the prompt may be scheduled.
        val firstLaunchTime = extensionRepo.firstLaunchTime
        // 43200000 ms is 12 hours. A firstLaunchTime of -1 means it was never recorded, and then
        // nothing is scheduled. Onboarding must also be done.
        if (extensionRepo.isOnboardingDone() && firstLaunchTime != -1L && AppSettings.now() - firstLaunchTime >= 43200000L) {
            scheduleReset()
        }
    }

    suspend fun buildReport(): String {
       val sb = StringBuilder();
       sb.append("Information about the report:\nBuild version: v2.6.5(");
       sb.append(this.readerRepo.buildInfo.variant);
       sb.append("-b217)\n");
       // For example: "Phone model: Android 14; <model>; <brand> <device>; en".
       val deviceInfo =
           "Phone model: Android ${android.os.Build.VERSION.RELEASE}; ${android.os.Build.MODEL}; ${android.os.Build.BRAND} ${android.os.Build.DEVICE}; ${c76.a.B().a().a.language}"
       sb.append(deviceInfo);
       sb.appendLine();
       val state = hwa.J(o08.x.value as StringResource) as String
       sb.append(state);
       return sb.toString();
    }

    fun resetFlags() {
       var currentState: SettingsUiState
       // Compare-and-set retry, so a concurrent update to resetState is not overwritten. Only
       // isPromptVisible changes.
       do {
          currentState = this.resetState.value
       } while (!this.resetState.k(currentState, currentState.copy(isPromptVisible = false)))
    }

    fun saveDirectory(uri: m16) {
        try {
            // Failures are only printed. The caller gets no error.
            this.fileSystem.t(uri)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun refresh() {
       uo1.C(hwa.L(this@DiagnosticsViewModel),
          qx1.f,
          null,
          RefreshTask(this, null, 1),
          2)

    }

    fun emitEvent(event: SettingsEvent) {
       this.eventChannel.f(event)
    }

    // more: kind 2's name for emitEvent.
    fun emitEffect(effect: SettingsEvent) = emitEvent(effect)

    // more: kind 2 calls these before it opens a vendor page and on RefreshAction: the hint (position 19) closes, as
    // resetFlags closes it.
    fun clearPageSelection() = resetFlags()

    // more: kind 2 calls this when the background update is turned on while the system restricts the app in the
    // background: the hint shows again (scheduleReset: at most every 14 days, not once turned off).
    fun resetDiagnostics() = scheduleReset()

    /**
     * Shows the prompt again once 14 days have passed since it was last shown, unless it was turned off.
     */
    fun scheduleReset() {
       val settings = this.extensionRepo
       if (!settings.promptDisabled) {
          val lastPromptTime = settings.lastPromptTime
          // 1209600000 ms is 14 days, and -1 means the prompt was never shown. The time is saved
          // before the prompt is made visible, so another call within 14 days does nothing.
          if (lastPromptTime == -1L || (AppSettings.now() - lastPromptTime) >= 1209600000L) {
             settings.lastPromptTime = AppSettings.now()
             var currentState: SettingsUiState
             do {
                currentState = this.resetState.value
             } while (!this.resetState.k(currentState, currentState.copy(isPromptVisible = true)))
          }
       }
    }

}
