package unnamed.more

import android.content.Context
import android.net.Uri
import com.prinonor.core.worker.update.scheduler.UpdateScheduler
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.jetbrains.compose.resources.StringResource
import unnamed.AppLanguage
import unnamed.BackupController
import unnamed.MangaRepository
import unnamed.categories
import unnamed.sheetString
import unnamed.ReadingStatus
import unnamed.UserSettings

/**
 * The More screen's state (DiagnosticsViewModel's; SettingsActionHandler kind 2 copies it by position). The class
 * is in no file: the 24 positions are the view model's constructor call and kind 2's copies (the mask bit i keeps
 * position i); positions 20-23 are never copied by kind 2, so its copy keeps them.
 */
data class SettingsUiState(
    @JvmField val isDefaultCollection: Boolean,
    @JvmField val defaultCollection: String?,
    @JvmField val isMangaProgress: Boolean,
    @JvmField val isIncognito: Boolean,
    @JvmField val isAutoBackup: Boolean,
    @JvmField val backupFolder: String?,
    @JvmField val isAutoDelete: Boolean,
    @JvmField val isAutoDownload: Boolean,
    @JvmField val isUpdate: Boolean,
    @JvmField val theme: Theme?,
    @JvmField val language: AppLanguage?,
    @JvmField val storageSize: String?,
    @JvmField val isDialog12: Boolean,
    @JvmField val isClearCacheDialog: Boolean,
    @JvmField val isDialog14: Boolean,
    @JvmField val isCollectionPicker: Boolean,
    @JvmField val collections: ImmutableList<*>?,
    @JvmField val isClearCacheRequested: Boolean,
    @JvmField val isHintDismissed: Boolean,
    @JvmField val isPromptVisible: Boolean,
    @JvmField val backgroundGuide: StringResource?,
    @JvmField val position21: Boolean,
    @JvmField val position22: Boolean,
    @JvmField val position23: Boolean,
) {
    companion object {
        /** Kind 2's copy: a position whose mask bit is set keeps [s]'s value, else takes the argument. */
        @JvmStatic
        fun copy(
            s: SettingsUiState, p0: Boolean, p1: String?, p2: Boolean, p3: Boolean, p4: Boolean, p5: String?, p6: Boolean,
            p7: Boolean, p8: Boolean, p9: Theme?, p10: AppLanguage?, p11: String?, p12: Boolean, p13: Boolean, p14: Boolean,
            p15: Boolean, p16: ImmutableList<*>?, p17: Boolean, p18: Boolean, p19: Boolean, mask: Int,
        ): SettingsUiState {
            fun keep(i: Int) = mask and (1 shl i) != 0
            return s.copy(
                isDefaultCollection = if (keep(0)) s.isDefaultCollection else p0,
                defaultCollection = if (keep(1)) s.defaultCollection else p1,
                isMangaProgress = if (keep(2)) s.isMangaProgress else p2,
                isIncognito = if (keep(3)) s.isIncognito else p3,
                isAutoBackup = if (keep(4)) s.isAutoBackup else p4,
                backupFolder = if (keep(5)) s.backupFolder else p5,
                isAutoDelete = if (keep(6)) s.isAutoDelete else p6,
                isAutoDownload = if (keep(7)) s.isAutoDownload else p7,
                isUpdate = if (keep(8)) s.isUpdate else p8,
                theme = if (keep(9)) s.theme else p9,
                language = if (keep(10)) s.language else p10,
                storageSize = if (keep(11)) s.storageSize else p11,
                isDialog12 = if (keep(12)) s.isDialog12 else p12,
                isClearCacheDialog = if (keep(13)) s.isClearCacheDialog else p13,
                isDialog14 = if (keep(14)) s.isDialog14 else p14,
                isCollectionPicker = if (keep(15)) s.isCollectionPicker else p15,
                collections = if (keep(16)) s.collections else p16,
                isClearCacheRequested = if (keep(17)) s.isClearCacheRequested else p17,
                isHintDismissed = if (keep(18)) s.isHintDismissed else p18,
                isPromptVisible = if (keep(19)) s.isPromptVisible else p19,
            )
        }
    }
}

// ---- DiagnosticsViewModel's constructor types (in no file; what its lines and kind 2 read) ----

/** The program's settings (UserSettings) under the name DiagnosticsViewModel gives them. */
typealias AppSettings = UserSettings

fun AppSettings.isAutoUpdateEnabled(): Boolean = isDefaultCollectionEnabled()
fun AppSettings.isDownloadNotificationsEnabled(): Boolean = isMangaProgressEnabled()
val AppSettings.keepScreenOn: Boolean get() = isIncognito.getValue(this, UserSettings.PROPERTIES[34]) as Boolean
val AppSettings.syncOnStart: Boolean get() = isAutoSaveBackupEnabled.getValue(this, UserSettings.PROPERTIES[33]) as Boolean
val AppSettings.incognitoMode: Boolean get() = isAutoDelete.getValue(this, UserSettings.PROPERTIES[7]) as Boolean
val AppSettings.secureScreen: Boolean get() = isAutoDownload.getValue(this, UserSettings.PROPERTIES[6]) as Boolean
fun AppSettings.isOnboardingDone(): Boolean = isUpdate()
val AppSettings.themeMode: Int get() = theme.getValue(this, UserSettings.PROPERTIES[3]) as Int
val AppSettings.promptDisabled: Boolean get() = isBackgroundHintDismissed.getValue(this, UserSettings.PROPERTIES[36]) as Boolean
var AppSettings.lastPromptTime: Long
    get() = lastBackgroundHintAt.getValue(this, UserSettings.PROPERTIES[37]) as Long
    set(value) = lastBackgroundHintAt.setValue(this, UserSettings.PROPERTIES[37], value)
val AppSettings.firstLaunchTime: Long get() = lastUpdateCheckAt.getValue(this, UserSettings.PROPERTIES[35]) as Long

/** The storage kind 2 asks for the backup folder (LanguageSource; StorageSource is its one kind). */
interface LanguageSource

/**
 * The backup folder's access: [location] is the folder kept in backupLocation (the Documents folder before one is
 * picked); [hasPermission] tells whether the app still holds access to the kept folder.
 */
class StorageSource(@JvmField val context: Context, @JvmField val settings: UserSettings) : LanguageSource {
    @JvmField
    var location: String = settings.backupLocation.getValue(settings, UserSettings.PROPERTIES[47]) as String?
        ?: "content://com.android.externalstorage.documents/tree/primary%3ADocuments"

    fun hasPermission(): Boolean {
        val kept = settings.backupLocation.getValue(settings, UserSettings.PROPERTIES[47]) as String? ?: return false
        return context.contentResolver.persistedUriPermissions.any { it.uri.toString() == kept && it.isWritePermission }
    }
}

typealias StorageManager = StorageSource

/** The update work's scheduler (SettingsUpdateJob 1 schedules it, 3 cancels it). */
typealias ExtensionLoader = UpdateScheduler

/** The daily backup's scheduler (ChangeCollectionJob 3). */
typealias DownloadProvider = BackupController

/** The collections' registry kind 2 and the details' kind 1 hand collections to. */
interface ListenerRegistry {
    fun submit(collection: ReadingStatus)
    fun forward(value: Any?)
    fun cancel(value: Any?)
    fun add(callback: Any?)
    fun update(callback: Any?)
}

/**
 * The collections as the More screen sees them: [updates] is the list the default collection picker shows, the
 * database's collections (MangaRepository.categories: id, Russian and English name, as a ReadingStatus holds them).
 * The registry's bodies are in no file: it hands nothing on.
 */
class LibraryRepository(repository: MangaRepository) : ListenerRegistry {
    @JvmField
    val updates: Flow<List<ReadingStatus>> = repository.categories.map { list -> list.map { ReadingStatus(it.id, it.rusName, it.engName) } }

    override fun submit(collection: ReadingStatus) = Unit
    override fun forward(value: Any?) = Unit
    override fun cancel(value: Any?) = Unit
    override fun add(callback: Any?) = Unit
    override fun update(callback: Any?) = Unit
}

/** The application context. */
class ContextProvider(@JvmField val context: Context)

/** Messages to the user (nothing in the files reads it). */
class SnackbarManager

/**
 * The library actions the view model hands on to (`KoinService by koinService`, given the view model's scope), as
 * SearchViewModel2 hands on to its LibraryActionHandler and binds it to its scope.
 */
typealias KoinService = unnamed.LibraryActionHandler

fun KoinService.attachScope(scope: CoroutineScope) = bindScope(scope)

// ---- small library names kind 2 calls ----

object UriUtils {
    @JvmStatic
    fun toUri(location: String): Uri = Uri.parse(location)
}

object StringUtil {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}

/** The settings screen's strings; the entries are in no file. */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
object SettingsStrings {
    @JvmField val permissionRequired: Lazy<StringResource> = sheetString("ms_backup_permission")
}



/** The build DiagnosticsViewModel's report names (readerRepo.buildInfo.variant); the build's flavour is in no file. */
object BuildInfo {
    const val variant: String = "release"
}

val unnamed.ReaderRepository.buildInfo: BuildInfo get() = BuildInfo
