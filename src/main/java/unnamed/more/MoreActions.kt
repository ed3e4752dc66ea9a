package unnamed.more

import org.jetbrains.compose.resources.StringResource
import unnamed.AppLanguage
import unnamed.ReadingStatus
import unnamed.SettingsAction

/*
 * The More screen's actions and effects (SettingsRoute.More): SettingsActionHandler kind 2 handles the actions for
 * DiagnosticsViewModel and emits the effects. The types are in no file; their fields are the ones kind 2 reads.
 */

/** The default collection switch (position 0, isDefaultCollection). */
class FlagChanged(@JvmField val enabled: Boolean) : SettingsAction

/** Opens the default collection picker (position 15) and starts watching the collections. */
object ResetRequested : SettingsAction

/** A collection picked as the default one. */
class FontChanged(@JvmField val value: ReadingStatus) : SettingsAction

/** A new collection by name (the collections' registry submit). */
class RetryAction(@JvmField val value: String) : SettingsAction

/** A collection handed on to the collections' registry (forward). */
class ContinueAction(@JvmField val value: Any?) : SettingsAction

/** A collection taken out through the collections' registry (cancel). */
class CancelAction(@JvmField val value: Any?) : SettingsAction

/** Closes the default collection picker. */
object DismissAction : SettingsAction

/** The incognito switch (position 3, isIncognito). */
class IncognitoToggled(@JvmField val enabled: Boolean) : SettingsAction

/** Asks for access to the backup folder. */
object StorageAccessRequested : SettingsAction

/** The folder the system picker gave (null: nothing picked). */
class ChangeSource(@JvmField val path: String?) : SettingsAction

/** Position 6's switch (isAutoDelete). */
class AutoStartToggled(@JvmField val enabled: Boolean) : SettingsAction

/** Position 7's switch (isAutoDownload). */
class NotificationToggled(@JvmField val enabled: Boolean) : SettingsAction

/** The background update switch (position 8, isUpdate): on asks first (ShowDialogEffect), off stores it. */
class ShowDialog(@JvmField val requested: Boolean) : SettingsAction

/** The background update confirmed: stored on and the battery settings checked. */
object OpenBatterySettings : SettingsAction

/** Position 17 set. */
object ClearCache : SettingsAction

/** Opens the vendor's battery settings, else the system's. */
object OpenAppSettings : SettingsAction

/** Opens the vendor's auto-start settings. */
object OpenAutoStartSettings : SettingsAction

/** Opens dontkillmyapp.com for the device's vendor. */
object OpenWebsite : SettingsAction

/** Position 18's switch (the background hint dismissed). */
class AutoScrollSpeedChanged(@JvmField val enabled: Boolean) : SettingsAction

/** Closes the background hint's page selection. */
object RefreshAction : SettingsAction

class ThemeChanged(@JvmField val theme: Theme) : SettingsAction

class LanguageChanged(@JvmField val language: AppLanguage) : SettingsAction

/** Position 12's dialog: open, confirm (ExportJob), cancel. */
object ToggleGestures : SettingsAction
object ToggleTray : SettingsAction
object ToggleSync : SettingsAction

/** Position 13's dialog, clearing the cache: open, confirm (SettingsUpdateJob 0), cancel. */
object ToggleAdult : SettingsAction
object ToggleOptimize : SettingsAction
object ToggleBackground : SettingsAction

/** Sends the report (ProgressJob). */
object OpenPrivacy : SettingsAction

/** Position 14's dialog: open, confirm (FetchSourceCoroutine 7), cancel. */
object ToggleReview : SettingsAction
object ResetAll : SettingsAction
object ToggleDebug : SettingsAction

/** The theme as kind 2 stores it: SYSTEM -1, LIGHT 1, DARK 2 (by ordinal). */
enum class Theme { SYSTEM, LIGHT, DARK }

// ---- effects (DiagnosticsViewModel's events) ----

/** Asks the screen to open the system folder picker at [uri], with [message] when one explains why. */
class PermissionRequestEffect(@JvmField val uri: String, @JvmField val message: StringResource?)

/** Asks the screen to explain the background update before it is turned on. */
object ShowDialogEffect

class OpenUrlEffect(@JvmField val url: String)

class ThemeSelected(@JvmField val theme: Theme)

class LanguageSelected(@JvmField val language: AppLanguage)

/** The report to share: the log file, the subject and the report text (ProgressJob). */
class ShareReportEvent(@JvmField val logPath: okio.Path, @JvmField val message: String, @JvmField val text: String)

/** An error to show (ProgressJob: no log to send). */
class ShowErrorEvent(@JvmField val message: StringResource)
