package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prinonor.R
import org.jetbrains.compose.resources.StringResource
import unnamed.more.*
import unnamed.more.RefreshAction
import unnamed.more.ShowErrorEvent

/**
 * The More route (SettingsRoute.More), written plainly over the program's DiagnosticsViewModel: its composable is in
 * no file. Every row sends the action SettingsActionHandler kind 2 handles (the view model's onAction reference, as
 * the files build it): storage and clearing the cache, the default collection (switch and picker), the auto-backup
 * and its folder, the background update with the vendor's battery and auto-start pages, and the report. Its effects
 * open the folder picker, the pages, the report's e-mail with the session log. The labels and the messages are
 * Android strings: the screen's compose string resources are not in the repo.
 */
object MoreScreen {

    @Composable
    fun route(onClose: () -> Unit) {
        val viewModel = SettingsScreens.routeViewModel<DiagnosticsViewModel>()
        BackHandler { onClose() }
        content(viewModel)
    }

    /** The view model's action handler: kind 2 of SettingsActionHandler bound to [viewModel]. */
    @JvmStatic
    fun onAction(viewModel: DiagnosticsViewModel): SettingsActionHandler =
        SettingsActionHandler(1, viewModel, DiagnosticsViewModel::class.java, "onAction", "onAction(Lunnamed/SettingsAction;)V", 0, 2.toByte())

    @Composable
    fun content(viewModel: DiagnosticsViewModel) {
        val context = LocalContext.current
        val uriHandler = LocalUriHandler.current
        val onAction = remember(viewModel) { onAction(viewModel) }
        var message by remember { mutableStateOf<String?>(null) }
        var explainUpdate by remember { mutableStateOf(false) }
        val pickFolder = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            onAction.invoke(ChangeSource(uri?.toString()))
        }
        LaunchedEffect(viewModel) {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is PermissionRequestEffect -> {
                        event.message?.let { message = text(context, it) }
                        pickFolder.launch(android.net.Uri.parse(event.uri))
                    }
                    is ShowDialogEffect -> explainUpdate = true
                    is OpenUrlEffect -> uriHandler.openUri(event.url)
                    is ResMessage -> message = text(context, event.resId)
                    is ShowErrorEvent -> message = text(context, event.message)
                    // The program's report sender (uu.kt): the session log attached through the app's FileProvider.
                    is ShareReportEvent -> if (!EmailIntentSender(context).sendEmailWithAttachment(event.logPath, event.message, event.text)) {
                        message = context.getString(R.string.toast_no_email_app)
                    }
                }
                // Handled: the flow replays its last event, which must not act again on the next collection (a recreate).
                viewModel.eventChannel.resetReplayCache()
            }
        }
        val state by viewModel.uiState.collectAsState()
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(text = stringResource(R.string.more), style = MaterialTheme.typography.titleMedium)
            // The state holds the size as the program writes it, "N \u041c\u0411" (its number, then its Russian unit): the unit is the language's.
            val size = state.storageSize?.substringBefore(' ')?.let { stringResource(R.string.storage_size_mb, it) }
            Text(text = stringResource(R.string.screen_more_storage, size.orEmpty()), modifier = Modifier.padding(top = 16.dp))
            Action(stringResource(R.string.screen_more_clear_cache)) { onAction.invoke(ToggleAdult) }
            Toggle(stringResource(R.string.screen_more_default_collection), state.isDefaultCollection) { onAction.invoke(FlagChanged(it)) }
            Action(stringResource(R.string.screen_more_default_collection_pattern, state.defaultCollection.orEmpty())) { onAction.invoke(ResetRequested) }
            Toggle(stringResource(R.string.screen_more_auto_backup), state.isAutoBackup) { onAction.invoke(AutoDeleteToggled(it)) }
            Text(text = stringResource(R.string.screen_more_backup_folder, state.backupFolder.orEmpty()))
            Action(stringResource(R.string.screen_more_choose_folder)) { onAction.invoke(StorageAccessRequested) }
            Toggle(stringResource(R.string.screen_more_background_update), state.isUpdate) { onAction.invoke(ShowDialog(it)) }
            Action(stringResource(R.string.screen_more_battery_settings)) { onAction.invoke(OpenAppSettings) }
            Action(stringResource(R.string.screen_more_autostart_settings)) { onAction.invoke(OpenAutoStartSettings) }
            Action("dontkillmyapp.com") { onAction.invoke(OpenWebsite) }
            Action(stringResource(R.string.more_send_logs)) { onAction.invoke(OpenPrivacy) }
            message?.let { Text(text = it, modifier = Modifier.padding(top = 8.dp)) }
        }
        if (state.isClearCacheDialog) {
            Confirm(stringResource(R.string.screen_more_clear_cache_question), { onAction.invoke(ToggleOptimize) }, { onAction.invoke(ToggleBackground) })
        }
        // The default collection is named again in the language shown (the view model outlives a change of language).
        LaunchedEffect(viewModel) { RefreshTask(viewModel, null, 0).run(this) }
        if (state.isCollectionPicker) {
            AlertDialog(
                onDismissRequest = { onAction.invoke(DismissAction) },
                confirmButton = { TextButton(onClick = { onAction.invoke(DismissAction) }) { Text(text = stringResource(R.string.cancel)) } },
                text = {
                    Column {
                        state.collections.orEmpty().forEach { item ->
                            val collection = item as ReadingStatus
                            TextButton(onClick = {
                                onAction.invoke(FontChanged(collection))
                                onAction.invoke(DismissAction)
                            }) { Text(text = collection.titleInAppLanguage()) }
                        }
                    }
                },
            )
        }
        if (explainUpdate) {
            Confirm(stringResource(R.string.screen_more_background_update_question), {
                explainUpdate = false
                onAction.invoke(OpenBatterySettings)
            }, { explainUpdate = false })
        }
        if (state.isPromptVisible) {
            val guide: StringResource? = state.backgroundGuide
            AlertDialog(
                onDismissRequest = { onAction.invoke(RefreshAction) },
                confirmButton = { TextButton(onClick = { onAction.invoke(OpenAppSettings) }) { Text(text = stringResource(R.string.screen_more_battery_settings)) } },
                dismissButton = { TextButton(onClick = { onAction.invoke(RefreshAction) }) { Text(text = stringResource(R.string.chapter_close)) } },
                text = {
                    Column {
                        Text(text = guide?.let { text(context, it) }.orEmpty())
                        Toggle(stringResource(R.string.screen_more_dont_show_again), state.isHintDismissed) { onAction.invoke(AutoScrollSpeedChanged(it)) }
                    }
                },
            )
        }
    }

    /** The messages' texts: Android strings under the keys of the program's compose strings (not in the repo). */
    private val texts = mapOf(
        "ms_backup_permission" to R.string.ms_backup_permission, "ms_report_no_log" to R.string.ms_report_no_log,
        "ms_background_guide" to R.string.ms_background_guide, "ms_background_guide_autostart" to R.string.ms_background_guide_autostart,
        "ms_background_guide_huawei" to R.string.ms_background_guide_huawei, "ms_background_guide_xiaomi" to R.string.ms_background_guide_xiaomi,
        "ms_open_settings_failed" to R.string.ms_open_settings_failed, "ms_please_wait" to R.string.ms_please_wait,
    )

    private fun text(context: Context, resource: StringResource): String = texts[resource.key]?.let(context::getString) ?: resource.key

    @Composable
    private fun Action(label: String, onClick: () -> Unit) {
        Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) { Text(text = label) }
    }

    @Composable
    private fun Toggle(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = label, modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onChange)
        }
    }

    @Composable
    private fun Confirm(text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(text = stringResource(R.string.screen_ok)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.cancel)) } },
            text = { Text(text = text) },
        )
    }
}
