package com.prinonor.ui.settingsActivity.backup.screen

import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// Asks for a place to save a new backup file named after the current date and time
internal fun launchBackupCreation(launcher: ManagedActivityResultLauncher<String, Uri?>) {
    // Hyphens and an underscore replace colons and spaces, so the suggested name stays valid as a
    // file name. It uses local time to the second, so two backups made in the same second get the
    // same suggested name.
    val date = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss").format(LocalDateTime.now())
    launcher.launch("prinonor_$date.backup")
}

internal fun launchBackupSelection(launcher: ManagedActivityResultLauncher<Array<String>, Uri?>) {
    launcher.launch(arrayOf("application/octet-stream"))
}
