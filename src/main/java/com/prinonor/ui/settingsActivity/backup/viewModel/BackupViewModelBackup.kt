package com.prinonor.ui.settingsActivity.backup.viewModel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.prinonor.R
import com.prinonor.ui.settingsActivity.backup.viewModel.BackupViewModel.BackupData
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The messages the screen shows in its snackbar.
 */
val BackupViewModel.event get() = snackbarMessage

/**
 * Writes every favourite with its manga and manga info to uri as JSON. onError is called when the
 * file cannot be written.
 */
fun BackupViewModel.backup(uri: Uri, onError: () -> Unit) {
    _loadingState.update { true }
    viewModelScope.launch(Dispatchers.IO) {
        try {
            val backupDataList = databaseRepository.readFavoriteWithMangaListFlow.first().map {
                BackupData(
                    it.mangaEntity.toModel(),
                    databaseRepository.mangaInfoDao.readMangaInfoByMangaId(it.mangaEntity.mangaId),
                    it.favoriteMangaEntity.toModel()
                )
            }
            val json = Gson().toJson(backupDataList, CreateBackupType().type)
            applicationContext.contentResolver.openOutputStream(uri)?.bufferedWriter()?.use {
                it.write(json)
            } ?: throw IOException("Can't open $uri")
            _snackbarMessage.send(applicationContext.getString(R.string.snack_backup_created))
        } catch (e: Exception) {
            e.printStackTrace()
            onError()
        } finally {
            _loadingState.update { null }
        }
    }
}

/**
 * Restores the backup at uri (loadBackup reports the result, errors included, as a message).
 */
@Suppress("UNUSED_PARAMETER")
fun BackupViewModel.load(uri: Uri, onError: () -> Unit) {
    _loadingState.update { false }
    loadBackup(uri)
}
