/*
 * Restores a backup chosen by URI on the IO dispatcher. The display name must end in .backup, then
 * the whole text is read and parsed by Gson with a custom BackupData deserializer, and each record
 * goes through the repository's restore call. The outcome is sent to the snackbar channel, and the
 * loading state is cleared last whether the restore succeeded or failed.
 */
package com.prinonor.ui.settingsActivity.backup.viewModel

import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.prinonor.R
import com.prinonor.data.db.mapper.toEntity
import com.prinonor.ui.settingsActivity.backup.viewModel.BackupViewModel.BackupData
import com.prinonor.ui.settingsActivity.backup.viewModel.BackupViewModel.BackupDataDeserializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun BackupViewModel.loadBackup(uri: Uri) {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            val cursor = applicationContext.contentResolver.query(uri, null, null, null, null)
            // The use block closes the cursor. The name stays null when the query returns null,
            // has no rows or lacks a DISPLAY_NAME column, and a null name fails the extension
            // check.
            val fileName = cursor?.use {
                if (it.moveToFirst()) {
                    val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (nameIndex != -1) it.getString(nameIndex) else null
                } else null
            }
            if (!(fileName?.endsWith(".backup") ?: false)) {
                throw Exception("Invalid file selected. Please select a file with the .backup extension")
            }
            val json =
                applicationContext.contentResolver.openInputStream(uri)?.bufferedReader().use {
                    it?.readText()
                }
            if (json.isNullOrBlank()) {
                throw Exception("The backup file is empty or corrupted")
            }

            val gson = GsonBuilder()
                .registerTypeAdapter(BackupData::class.java, BackupDataDeserializer())
                .create()

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // BackupData items instead of untyped maps.
            val listType = object : TypeToken<List<BackupData>>() {}.type
            val backupDataList = gson.fromJson<List<BackupData>>(json, listType)

            // Each record is restored in its own call, so an exception midway skips the remaining
            // records after earlier ones were already written.
            backupDataList.forEach { backupData ->
                databaseRepository.restoreBackup(
                    backupData.manga.toEntity(),
                    backupData.mangaInfo,
                    backupData.favoriteManga.toEntity()
                )
            }
            _snackbarMessage.send(applicationContext.getString(R.string.snack_backup_loaded))
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception's own message is preferred, so both validation texts above reach the
            // user, and the generic string appears only when the message is null.
            _snackbarMessage.send(e.message ?: applicationContext.getString(R.string.snack_backup_failed))
        } finally {
            _loadingState.update { null }
        }
    }
}
