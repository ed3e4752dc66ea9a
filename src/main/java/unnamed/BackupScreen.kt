/*
 * Draws the backup screen and links it to BackupViewModel both ways. Taps, back presses and picker
 * results go in as BackupEvent objects through one remembered dispatcher. Effects come out of the
 * view model's channel and either launch a document picker, close the route or set a message. The
 * view model's state decides which buttons are enabled and whether the confirmation dialog shows,
 * and the dialog's buttons answer through the same dispatcher.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinonor.R

/**
 * The backup route (SettingsRoute.Backup), written plainly over the program's BackupViewModel: no backup
 * composable is in the files. Its buttons send the events ActionDispatcher kind 10 handles (the view model's
 * onEvent reference); its effects ask for the file to write or read (the system's document picker), close it and
 * tell a cloud export or import not done.
 */
object BackupScreen {

    @Composable
    fun route(onClose: () -> Unit) {
        val viewModel = SettingsScreens.routeViewModel<BackupViewModel>()
        var message by remember { mutableStateOf<Int?>(null) }
        // Remembered per view model, so every recomposition and every click handler reuses one
        // dispatcher instead of building a new one.
        val onEvent = remember(viewModel) {
            ActionDispatcher(1, viewModel, BackupViewModel::class.java, "onEvent", "onEvent(Lunnamed/BackupEvent;)V", 0, 10.toByte())
        }
        // Writes a new document, with the fileName from BackupFileNameReady as the suggested
        // title. A cancelled picker returns null and sends nothing, so the view model only hears
        // of a chosen file.
        val create = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { uri ->
            if (uri != null) onEvent.invoke(BackupFileCreated(uri.toString()))
        }
        val pick = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) onEvent.invoke(BackupFileSelected(uri.toString()))
        }
        LaunchedEffect(viewModel) {
            // Keyed on the view model, this collector outlives recompositions. Each effect leaves
            // the channel once, and an effect of any other type falls through the when unhandled.
            viewModel.effectFlow.collect { effect ->
                when (effect) {
                    is BackupFileNameReady -> create.launch(effect.fileName)
                    is BackupPickFile -> pick.launch(arrayOf("*/*"))
                    is BackupNavigateBack -> onClose()
                    BackupCloudNotDone -> message = R.string.backup_cloud_not_done
                }
            }
        }
        // System back goes to the view model first; the screen closes only when BackupNavigateBack
        // comes back.
        BackHandler { onEvent.invoke(BackupBackClick.INSTANCE) }
        val state by viewModel.state.collectAsState()
        Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Text(text = stringResource(R.string.settings_backup), style = MaterialTheme.typography.titleMedium)
            // While an operation runs, the four operation buttons are disabled; sync follows its
            // own flag.
            val idle = !state.inProgress
            Action(stringResource(R.string.backup_add), idle) { onEvent.invoke(BackupCreateClick.INSTANCE) }
            Action(stringResource(R.string.backup_apply), idle) { onEvent.invoke(BackupLoadFileClick.INSTANCE) }
            Action(stringResource(R.string.screen_backup_cloud_export), idle) { onEvent.invoke(BackupCloudExportClick.INSTANCE) }
            Action(stringResource(R.string.screen_backup_cloud_import), idle) { onEvent.invoke(BackupCloudImportClick.INSTANCE) }
            Action(stringResource(R.string.screen_backup_sync), !state.syncing) { onEvent.invoke(BackupSyncClick.INSTANCE) }
            if (state.inProgress) Text(text = stringResource(R.string.backup_notification), modifier = Modifier.padding(top = 8.dp))
            message?.let { Text(text = stringResource(it), modifier = Modifier.padding(top = 8.dp)) }
        }
        if (state.pendingKind != null) {
            // Shown while an operation waits for confirmation. Confirm also clears the last
            // message, and both tapping outside and Cancel send BackupDismissClick.
            AlertDialog(
                onDismissRequest = { onEvent.invoke(BackupDismissClick.INSTANCE) },
                confirmButton = { TextButton(onClick = { message = null; onEvent.invoke(BackupConfirmClick.INSTANCE) }) { Text(text = stringResource(R.string.screen_ok)) } },
                dismissButton = { TextButton(onClick = { onEvent.invoke(BackupDismissClick.INSTANCE) }) { Text(text = stringResource(R.string.cancel)) } },
                text = { Text(text = stringResource(question(state.pendingKind!!))) },
            )
        }
    }

    /** The confirmation's question for the operation waiting on it. */
    private fun question(kind: BackupKind): Int = when (kind) {
        BackupKind.LOAD_FILE -> R.string.backup_load_question
        BackupKind.CLOUD_IMPORT -> R.string.im_ex_desc_import
        BackupKind.CLOUD_EXPORT -> R.string.im_ex_desc_export
        // The when has to cover each constant, so CREATE_FILE reuses the create button's label.
        BackupKind.CREATE_FILE -> R.string.backup_add
    }

    @Composable
    private fun Action(label: String, enabled: Boolean, onClick: () -> Unit) {
        Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) { Text(text = label) }
    }
}
