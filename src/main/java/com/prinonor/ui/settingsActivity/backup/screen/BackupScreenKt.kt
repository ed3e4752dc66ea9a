/*
 * Renders the backup screen: a top bar with a back button, and two buttons that open the system
 * document pickers to create or restore a backup. Picker results go to the view model's backup and
 * load calls. Their failure callbacks show a snackbar with a preloaded message. Messages from the
 * view model's event flow go to the same snackbar host. The view model's loading state decides
 * which button shows progress.
 */
package com.prinonor.ui.settingsActivity.backup.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.prinonor.R
import com.prinonor.ui.settingsActivity.backup.viewModel.BackupViewModel
import com.prinonor.ui.settingsActivity.backup.viewModel.backup
import com.prinonor.ui.settingsActivity.backup.viewModel.event
import com.prinonor.ui.settingsActivity.backup.viewModel.load

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BackupScreen(
    backupViewModel: BackupViewModel,
    onNavigateBack: () -> Unit
) {
    // Compared against CREATE and LOAD below to choose which button shows loading; collection
    // pauses while the lifecycle is below STARTED.
    val loadingState by backupViewModel.loadingState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved here in composition because the picker and error callbacks run outside it and
    // cannot call stringResource.
    val createError = stringResource(R.string.backup_create_error)
    val loadError = stringResource(R.string.backup_load_error)
    // Launches the error snackbars from the failure callbacks; its coroutines are cancelled when
    // the lifecycle owner is destroyed.
    val scope = LocalLifecycleOwner.current.lifecycleScope

    // A null uri means the user cancelled the picker, so nothing is written.
    val onSaveLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument("application/octet-stream"),
        onResult = { uri ->
            uri?.let { backupViewModel.backup(uri) { scope.showBackupError(snackbarHostState, createError) } }
        }
    )
    // Limited to the binary MIME type that launchBackupSelection passes; a cancelled picker gives
    // null and nothing is loaded.
    val onLoadLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { uri ->
            uri?.let { backupViewModel.load(uri) { scope.showBackupError(snackbarHostState, loadError) } }
        }
    )

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so collection restarts only when the owner changes, not on
    // every recomposition.
    LaunchedEffect(key1 = lifecycleOwner) {
        // showSnackbar suspends until the snackbar is dismissed, so events are shown one at a
        // time, in order.
        backupViewModel.event.flowWithLifecycle(lifecycleOwner.lifecycle).collect { message ->
            snackbarHostState.showSnackbar(message)
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.backup)) },
                navigationIcon = { IconButton(onClick = onNavigateBack) { BackIcon() } },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.primary)
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.surface,

        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(
                    start = paddingValues.calculateStartPadding(LocalLayoutDirection.current) + 16.dp,
                    end = paddingValues.calculateEndPadding(LocalLayoutDirection.current) + 16.dp,
                    top = paddingValues.calculateTopPadding() + 16.dp,
                    bottom = paddingValues.calculateBottomPadding() + 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Only one button shows progress at a time, since the state can equal CREATE or
                // LOAD but not both.
                BackupButton(
                    onClick = { launchBackupCreation(onSaveLauncher) },
                    isLoading = loadingState == CREATE
                )
                LoadButton(
                    onClick = { launchBackupSelection(onLoadLauncher) },
                    isLoading = loadingState == LOAD
                )
            }
        }
    )
}
