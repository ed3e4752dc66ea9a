/*
 * Holds a text StateFlow with a folder size in megabytes, starting at defaultSize, plus methods
 * that clear cached files, downloads and database records on the IO dispatcher. getFolderSize
 * walks the folder through calculateFolderSize and publishes the formatted size. clearData deletes
 * the cache and the given folders, then the folder of each downloaded manga, and writes its
 * records back with blank chapter paths and download flags off. Last, it clears favourites.
 */
package com.prinonor.viewModel.settingsActivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.repository.DatabaseRepository
import java.io.File
import java.util.LinkedList
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MoreViewModel(
    private val databaseRepository: DatabaseRepository
) : ViewModel() {

    private val defaultSize = "0 МБ"

    private val _state = MutableStateFlow(defaultSize)
    val state = _state.asStateFlow()

    fun clearData(cacheDir: File, path: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                cacheDir.deleteRecursively()
                File(path).deleteRecursively()
                // Each chapter path is read, then blanked, before its folder is deleted. The
                // blanked paths are saved when the info entity is upserted after the loop.
                databaseRepository.readMangaWithMangaInfoListByDownload().forEach {
                    it.mangaInfoEntity.chapters.forEach { chapter ->
                        val chapterPath = chapter.path
                        chapter.path = ""
                        if (chapterPath.isNotEmpty()) {
                            val file = File(chapterPath)
                            if (file.exists()) {
                                file.parent?.let { path ->
                                    // Cut the path right after the manga name to remove the whole manga folder
                                    path.indexOf(it.mangaEntity.name).let { startIndex ->
                                        val resultPath = if (startIndex != -1) {
                                            val endIndex = startIndex + it.mangaEntity.name.length
                                            path.replaceRange(endIndex, path.length, "")
                                                .toString()
                                        } else {
                                            path
                                        }
                                        File(resultPath).deleteRecursively()
                                    }
                                }
                            }
                        }
                    }
                    databaseRepository.upsertMangaInfo(it.mangaInfoEntity)
                    databaseRepository.upsertManga(
                        it.mangaEntity.copy(isDownloadFull = false, isDownloadLatest = false)
                    )
                }
                databaseRepository.clearFavoriteManga()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun clearAllMangaInfo() = viewModelScope.launch(Dispatchers.IO) {
        databaseRepository.clearAllMangaInfo()
    }

    fun clearNotify() = viewModelScope.launch(Dispatchers.IO) {
        databaseRepository.clearNotify()
    }

    fun getFolderSize(path: String) = viewModelScope.launch(Dispatchers.IO) {
        val file = File(path)
        if (file.exists()) {
            val folderSize: Long = calculateFolderSize(file)
            // Rounds to two decimals. For example, 1,500,000 bytes is 1.4305 MB, times 100 gives
            // 143.05, which rounds to 143, giving 1.43.
            val folderSizeInMB = round(folderSize.toDouble() / 1024 / 1024 * 100) / 100.0
            _state.value = "$folderSizeInMB МБ"
        } else {
            // A missing folder resets the shown size to the default text.
            _state.value = defaultSize
        }
    }

    /**
     * Walks the tree breadth-first with a queue and adds length() of every entry below the root,
     * directories included. A folder whose listFiles() is null or empty adds nothing.
     */
    private fun calculateFolderSize(folder: File): Long {
        val allFiles = LinkedList<File>()
        if (!folder.exists()) return 0L
        allFiles.add(folder)

        var folderSize: Long = 0

        while (allFiles.isNotEmpty()) {
            // Taking the head keeps the walk first-in, first-out.
            val currentFile = allFiles.removeAt(0)
            if (!currentFile.exists()) continue

            val files = currentFile.listFiles()
            if (files.isNullOrEmpty()) continue

            files.forEach { file ->
                folderSize += file.length()
                if (file.isDirectory) {
                    allFiles.add(file)
                }
            }
        }

        return folderSize
    }
}
