/*
 * Wipes downloaded data on the IO dispatcher. It deletes the cache directory and the given path,
 * then walks each manga with info, blanking chapter paths and deleting manga folders. It writes
 * each manga back marked as not downloaded, and finally deletes all favorites.
 */
package com.prinonor.ui.settingsActivity.more.viewModel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

fun MoreViewModel.clearData(cacheDir: File, path: String) {
    viewModelScope.launch(Dispatchers.IO) {
        try {
            cacheDir.deleteRecursively()
            File(path).deleteRecursively()
            databaseRepository.getMangaWithInfoList().forEach { item ->

                item.mangaInfoEntity.chapters.forEach {
                    // Kept before the field is blanked so the file can still be found; every
                    // chapter is stored with an empty path even when its file is already gone.
                    val path = it.path
                    it.path = ""
                    if (path.isNotEmpty()) {
                        val file = File(path)
                        if (file.exists()) {
                            var parent = file.parent
                            if (parent != null) {
                                // Cut the path right after the manga name so the whole manga folder is removed
                                val subStrIndex = parent.indexOf(item.mangaEntity.name)
                                if (subStrIndex != -1) {
                                    // For parent /a/Naruto/ch1 and name Naruto, the first match is
                                    // at index 3, giving /a/Naruto; with no match only the
                                    // chapter's own parent folder is deleted.
                                    parent = parent.replaceRange(
                                        subStrIndex + item.mangaEntity.name.length,
                                        parent.length,
                                        ""
                                    ).toString()
                                }
                                File(parent).deleteRecursively()
                            }
                        }
                    }
                }
                databaseRepository.upsertMangaInfo(item.mangaInfoEntity)
                databaseRepository.upsertManga(item.mangaEntity.copy(isDownload = false))
            }
            databaseRepository.deleteAllFavorites()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
