package unnamed.more

import android.content.Intent
import android.net.Uri
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.toPersistentList
import okio.Path.Companion.toOkioPath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import unnamed.DiagnosticsViewModel
import unnamed.UserSettings

/*
 * The jobs DiagnosticsViewModel and SettingsActionHandler kind 2 launch (uo1.C: a suspend block over the scope).
 * Their classes are in no file; a body that is in no file either ends at once, as its comment says.
 */

/** Event type of DiagnosticsViewModel's channel: the effects in MoreActions.kt and ResMessage. */
typealias SettingsEvent = Any

/** A launched block: [run] in the launching scope. */
abstract class MoreJob : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    abstract suspend fun run(scope: CoroutineScope)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val body: suspend CoroutineScope.() -> Unit = { run(this) }
        @Suppress("UNCHECKED_CAST")
        return (body as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, completion)
    }
}

/** Launched at start when auto-backup is on (kind 2); its body is in no file. */
class StartupTask(@JvmField val viewModel: DiagnosticsViewModel, completion: Any?, @JvmField val kind: Byte) : MoreJob() {
    override suspend fun run(scope: CoroutineScope) = Unit
}

/** Launched at start (kind 6); its body is in no file. */
class ScopedTask(@JvmField val kind: Byte, completion: Any?, @JvmField val viewModel: DiagnosticsViewModel) : MoreJob() {
    override suspend fun run(scope: CoroutineScope) = Unit
}

/**
 * Kind 1 (DiagnosticsViewModel.refresh): the storage the app holds, the cache and the download folder, in MB
 * (position 11, as the start value "0 МБ" reads). Kind 0 (launched at start; its body is in no file, written from the
 * state fields' names): the stored default collection, named in the app's language as kind 2 names a picked one, and
 * the stored backup folder (positions 1 and 5, which the start state leaves "").
 */
class RefreshTask(@JvmField val viewModel: DiagnosticsViewModel, completion: Any?, @JvmField val kind: Byte) : MoreJob() {
    override suspend fun run(scope: CoroutineScope) {
        if (kind.toInt() == 0) {
            val settings = viewModel.prefs
            val folder = settings.backupLocation.getValue(settings, UserSettings.PROPERTIES[47]) as String?
            viewModel.resetState.update { it.copy(backupFolder = folder ?: it.backupFolder) }
            // Named again as the collections change: a fresh install's defaults are stored after the database's first read.
            viewModel.owner.updates.collect { list ->
                val name = list.firstOrNull { it.key == settings.getDefaultCollectionId() }?.titleInAppLanguage()
                viewModel.resetState.update { it.copy(defaultCollection = name ?: it.defaultCollection) }
            }
            return
        }
        if (kind.toInt() != 1) return
        val context = viewModel.appContext.context
        val bytes = sizeOf(context.cacheDir) + sizeOf(viewModel.downloadPath.toFile())
        val size = "${bytes / (1024 * 1024)} \u041c\u0411"
        viewModel.resetState.update { it.copy(storageSize = size) }
    }

    private fun sizeOf(file: File): Long = file.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
}

/**
 * Kind 0: clears the cache (the confirmation of position 13's dialog), then the storage is measured again;
 * kind 1 schedules the update work (background update turned on), kind 3 cancels it.
 */
class SettingsUpdateJob(@JvmField val viewModel: DiagnosticsViewModel, completion: Any?, @JvmField val kind: Byte) : MoreJob() {
    override suspend fun run(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                viewModel.appContext.context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
                viewModel.refresh()
            }
            1 -> viewModel.extensionLoader.schedule()
            3 -> viewModel.extensionLoader.unschedule()
        }
    }
}

/**
 * Kind 3: the daily backup scheduled (auto-backup on) or cancelled. The details' kind (a favourite toggled) has
 * its body in no file.
 */
class ChangeCollectionJob : MoreJob {
    @JvmField val kind: Byte
    @JvmField val receiver: Any?
    @JvmField val enabled: Boolean

    constructor(kind: Byte, completion: Any?, viewModel: DiagnosticsViewModel, enabled: Boolean) {
        this.kind = kind
        this.receiver = viewModel
        this.enabled = enabled
    }

    constructor(viewModel: Any?, favorite: Boolean, completion: Any?) {
        this.kind = 0
        this.receiver = viewModel
        this.enabled = favorite
    }

    override suspend fun run(scope: CoroutineScope) {
        if (kind.toInt() != 3) return
        val backups = (receiver as DiagnosticsViewModel).downloadProvider
        if (enabled) backups.schedulePeriodicBackup() else backups.cancelBackup()
    }
}

/**
 * Kind 17: the folder the picker gave becomes the backup folder (kept with lasting access, shown at position 5);
 * when auto-backup waited for it, auto-backup is turned on as kind 2 turns it on.
 */
class LoadCoroutine(@JvmField val viewModel: DiagnosticsViewModel, @JvmField val path: String, completion: Any?, @JvmField val kind: Byte) :
    MoreJob() {
    override suspend fun run(scope: CoroutineScope) {
        val settings = viewModel.prefs
        try {
            viewModel.appContext.context.contentResolver.takePersistableUriPermission(
                Uri.parse(path), Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        settings.backupLocation.setValue(settings, UserSettings.PROPERTIES[47], path)
        (viewModel.languageSource as? StorageSource)?.location = path
        viewModel.resetState.update { it.copy(backupFolder = path) }
        if (viewModel.awaitingPermissionResult) {
            viewModel.awaitingPermissionResult = false
            settings.setAutoSaveBackupEnabled(true)
            viewModel.resetState.update { it.copy(isAutoBackup = true) }
            viewModel.downloadProvider.schedulePeriodicBackup()
        }
    }
}

/** Position 12's confirmation; its body is in no file. */
class ExportJob(@JvmField val viewModel: DiagnosticsViewModel, completion: Any?) : MoreJob() {
    override suspend fun run(scope: CoroutineScope) = Unit
}

/** Position 14's confirmation (kind 7) and the details' report (kind 6); their bodies are in no file. */
class FetchSourceCoroutine : MoreJob {
    @JvmField val kind: Byte

    constructor(kind: Byte, completion: Any?, viewModel: DiagnosticsViewModel) {
        this.kind = kind
    }

    constructor(viewModel: Any?, details: String, completion: Any?, kind: Byte) {
        this.kind = kind
    }

    override suspend fun run(scope: CoroutineScope) = Unit
}

/**
 * The report (SuspendBlock kind 12 is this job for the same view model): the session log's path, the report text,
 * sent as ShareReportEvent; without a log an error is shown instead.
 */
class ProgressJob(@JvmField val viewModel: DiagnosticsViewModel, completion: Any?) : MoreJob() {
    override suspend fun run(scope: CoroutineScope) {
        val logDir = viewModel.appContext.context.getExternalFilesDir("log")
        val logPath = logDir?.toOkioPath()?.resolve("session.log")
        if (logPath == null || !viewModel.fileSystem.exists(logPath)) {
            viewModel.emitEvent(ShowErrorEvent(MissingLog.message.value))
            return
        }
        val text = viewModel.buildReport()
        viewModel.emitEvent(ShareReportEvent(logPath, "Report message", text))
    }
}

/** The message when there is no session log to send (SuspendBlock kind 12's missingLogMessage); its entry is in no file. */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
object MissingLog {
    @JvmField
    val message = lazy { org.jetbrains.compose.resources.StringResource("string:ms_report_no_log", "ms_report_no_log", emptySet()) }
}

/** CoroutineTaskRunner kind 16 for the More screen: the collections become the picker's list (position 16). */
class CollectionObserver(@JvmField val kind: Byte, completion: Any?, @JvmField val receiver: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val viewModel = receiver as? DiagnosticsViewModel ?: return
        val list = (value as List<*>).toPersistentList()
        viewModel.resetState.update { it.copy(collections = list) }
    }
}
