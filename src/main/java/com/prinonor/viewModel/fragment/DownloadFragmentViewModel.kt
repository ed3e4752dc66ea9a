/*
 * Serves the download screen: it exposes the downloaded manga as a flow of models, and on the IO
 * dispatcher it either deletes a batch of downloads or finds the chapter URL to open. Deletion
 * removes each manga's files, clears the local path of every stored chapter and clears the
 * download flag, then reports one outcome through a shared state flow. The read path hands its URL
 * back through a callback on the main thread.
 */
package com.prinonor.viewModel.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.State

import java.io.File

import kotlin.toEntity
import kotlin.toModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

class DownloadFragmentViewModel(private val databaseRepository: DatabaseRepository) : ViewModel() {

    /**
     * It has no replay or buffer, so an emit made while nothing is collecting is dropped; only
     * collectors already subscribed see the deletion outcome.
     */
    private val _state: MutableSharedFlow<com.prinonor.viewModel.model.State> = MutableSharedFlow()
    val state = _state.asSharedFlow()

    val readDownloadManga: Flow<List<Manga>> =
        databaseRepository.readMangaListByDownloadFlow.map { list -> list.map { it.toModel() } }

    fun deleteDownloadManga(list: List<Manga>, directory: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                for (manga in list) {

                    val mangaInfo = databaseRepository.readMangaInfoByMangaId(manga.mangaId)

                    // A manga with no stored info skips file deletion but still has its download
                    // flag cleared below.
                    if (mangaInfo != null) {

                        // Files live under directory/name/source, for example
                        // "/downloads/Foo/src1". A failed delete returns false rather than
                        // throwing, so the database update still runs.
                        val folder = File("$directory/${manga.name}/${manga.source}")
                        folder.deleteRecursively()

                        // Downloaded files are gone, so the chapters no longer point to a local path
                        for (chapter in mangaInfo.chapters) {
                            chapter.path = ""
                        }

                        databaseRepository.upsertMangaInfo(mangaInfo)
                    }

                    databaseRepository.upsertManga(manga.toEntity().copy(isDownload = false))
                }

                // One status covers the whole list: 1 after every manga is processed. An exception
                // stops the loop, leaves the manga already handled updated, and emits status 2
                // instead.
                _state.emit(
                    com.prinonor.viewModel.model.State(isSuccess = true, status = 1)
                )
            } catch (e: Exception) {
                e.printStackTrace()

                _state.emit(
                    com.prinonor.viewModel.model.State(
                        status = 2,
                        errorMessage = e.localizedMessage ?: "Unknown error"
                    )
                )
            }
        }
    }

    fun readNow(manga: Manga, action: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val mangaInfo = databaseRepository.readMangaInfoByMangaId(manga.mangaId)

                if (mangaInfo != null) {

                    val chapterRead = databaseRepository.readRecentMangaChapterByMangaId(manga.mangaId)

                    // Resume from the last read chapter, otherwise start with the last one in the list
                    val chapterUrl = chapterRead?.url ?: mangaInfo.chapters.last().url

                    // The action runs only when manga info exists, so otherwise the caller gets no
                    // callback.
                    withContext(Dispatchers.Main) {

                        action(chapterUrl)
                    }
                }
            } catch (e: Exception) {
                // If no recent chapter exists and the chapter list is empty, last() throws and
                // control ends here without calling the action.
                e.printStackTrace()
            }
        }
    }

}
