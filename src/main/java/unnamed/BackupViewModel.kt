package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.char
import org.jetbrains.compose.resources.StringResource

/**
 * The backup screen's view model (SettingsRoute.Backup). Its events are ActionDispatcher kind 10; the class
 * is not in the files: these are the members kind 10 and its jobs (SuspendLambda3, SearchWorker,
 * BackupSuspend, BackupSuspend2) use. A backup is SyncRepository's JSON, as BackupWorker writes it; the
 * cloud copy is CloudUserRepository's favourites document.
 */
class BackupViewModel(
    @JvmField val context: Context,
    @JvmField val syncRepository: SyncRepository,
    @JvmField val cloud: CloudUserRepository,
) : ViewModel() {

    @JvmField
    val state = MutableStateFlow(BackupState(false, false, false, null, null, null))

    @JvmField
    val effects = Channel<BackupEffect>(Channel.BUFFERED)

    /** The effects as the screen collects them. */
    val effectFlow = effects.receiveAsFlow()

    @JvmField
    var syncJob: Job? = null

    /** Shows the confirmation for an operation; kind 10's confirm branch starts it. */
    fun requestConfirmation(kind: BackupKind) {
        state.update { BackupState(it.inProgress, it.syncing, it.synced, it.progressTitle, it.progressMessage, kind) }
    }

    /** Takes the operation unless one is already running (then false: the event starts nothing). */
    fun beginOperation(kind: BackupKind): Boolean {
        while (true) {
            val current = state.value
            if (current.inProgress) return false
            if (state.compareAndSet(current, BackupState.copy(current, true, false, false, null, null, 30))) return true
        }
    }

    /** Ends the running operation (its progress title and message go too). */
    fun endOperation() {
        state.update { BackupState.copy(it, false, false, false, null, null, 6) }
    }

    /**
     * Runs a file operation (SearchWorker kind 1) with its progress title and message shown; a failure is
     * printed, as BackupWorker does; the operation ends either way.
     */
    suspend fun runOperation(title: StringResource?, message: StringResource?, task: suspend (Any?) -> Any?) {
        state.update { BackupState.copy(it, true, false, false, title, message, 6) }
        try {
            task(null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            endOperation()
        }
    }

    /** The cloud export as BackupSuspend runs it: the operation ends either way; not done (signed out) is told. */
    suspend fun runCloudExport() {
        try {
            if (!exportToCloud()) effects.send(BackupCloudNotDone)
        } finally {
            endOperation()
        }
    }

    /** The cloud import as BackupSuspend2 kind 1 runs it: the operation ends either way; not done (signed out) is told. */
    suspend fun runCloudImport() {
        try {
            if (!importFromCloud()) effects.send(BackupCloudNotDone)
        } finally {
            endOperation()
        }
    }

    /** Writes the backup JSON into the file the screen created (SuspendLambda3 kind 0). */
    suspend fun writeBackup(uri: String) {
        val json = syncRepository.fetchAndMergeChapters()
        context.contentResolver.openOutputStream(Uri.parse(uri))?.use { it.write(json.toByteArray()) }
            ?: throw java.io.IOException("Cannot write $uri")
    }

    /** Restores the backup file the screen picked (SuspendLambda3 kind 1). */
    suspend fun restoreBackup(uri: String) {
        val json = context.contentResolver.openInputStream(Uri.parse(uri))?.use { it.readBytes().decodeToString() }
            ?: throw java.io.IOException("Cannot read $uri")
        syncRepository.importChapterJson(json)
    }

    /** Cloud export (BackupSuspend): the backup JSON becomes the signed-in user's favourites document. */
    suspend fun exportToCloud(): Boolean = cloud.saveFavoriteChunks(syncRepository.fetchAndMergeChapters())

    /** Cloud import (BackupSuspend2 kind 1): the favourites document, when there is one, is restored. */
    suspend fun importFromCloud(): Boolean {
        if (!cloud.refreshFavorites()) return false
        syncRepository.importChapterJson(cloud.favoritesText)
        return true
    }

    companion object {
        /** The date and time in a backup file's name: 2024-05-01_13-45-30. */
        @JvmField
        val FILE_NAME_FORMAT = LocalDateTime.Format {
            year(); char('-'); monthNumber(); char('-'); dayOfMonth()
            char('_')
            hour(); char('-'); minute(); char('-'); second()
        }
    }
}

/** A cloud export or import CloudUserRepository did not do (no signed-in account, or its request failed). */
object BackupCloudNotDone : BackupEffect
