package com.prinonor.ui.settingsActivity.backup.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.prinonor.R

/**
 * The values of the view model's loading state that the buttons compare with: true while a backup
 * is created, false while one is loaded (null while neither runs).
 */
internal const val CREATE = true
internal const val LOAD = false

@Composable
internal fun BackIcon() {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}

@Composable
internal fun BackupButton(onClick: () -> Unit, isLoading: Boolean) =
    BackupActionButton(stringResource(R.string.backup_add), onClick, isLoading)

@Composable
internal fun LoadButton(onClick: () -> Unit, isLoading: Boolean) =
    BackupActionButton(stringResource(R.string.backup_apply), onClick, isLoading)

/**
 * Disabled, with a progress ring instead of its text, while isLoading.
 */
@Composable
private fun BackupActionButton(text: String, onClick: () -> Unit, isLoading: Boolean) {
    Button(onClick = onClick, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = MaterialTheme.colorScheme.onPrimary)
        } else {
            Text(text = text)
        }
    }
}
