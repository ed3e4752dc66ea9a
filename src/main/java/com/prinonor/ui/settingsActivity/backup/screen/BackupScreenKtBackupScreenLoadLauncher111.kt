/*
 * Shows a snackbar message from non-suspending code by launching the call in the receiver scope.
 */
package com.prinonor.ui.settingsActivity.backup.screen

import androidx.compose.material3.SnackbarHostState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.showBackupError(snackbarHostState: SnackbarHostState, message: String) {
    launch { snackbarHostState.showSnackbar(message) }
}
