/*
 * A ViewModel behind a manga's chapter list. It loads the manga with its chapter info from the
 * database and publishes it through stateData, queues chapter downloads, deletes downloaded
 * chapter files, and marks chapters read. loadMangaInfo stores the intent extra whose mangaId the
 * later calls reuse, so it should run first. After deleting or marking chapters, the changed
 * MangaInfoExtended is written back and loadMangaInfo is called again, so stateData collectors
 * receive the refreshed chapters.
 */
package com.prinonor.viewModel.description

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.entity.downloadQueue.DownloadQueueEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.model.MangaInfoExtended
import com.prinonor.ui.base.model.State
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ChaptersViewModel(private val databaseRepository: DatabaseRepository) : ViewModel() {

    private var localExtra = BaseIntentExtra()
    private val _scheduleState = MutableSharedFlow<Long>()
    val scheduleState = _scheduleState.asSharedFlow()
    /**
     * With replay = 1, a collector that subscribes late still gets the most recent state.
     */
    private val _stateData = MutableSharedFlow<State>(replay = 1)
    val stateData = _stateData.asSharedFlow()
    private val _isDelete = MutableSharedFlow<Boolean>()
    val isDelete = _isDelete.asSharedFlow()

    fun loadMangaInfo(extra: BaseIntentExtra) {
        localExtra = extra

        viewModelScope.launch(Dispatchers.IO) {
            _stateData.emit(State(status = 0))
            // When no row exists for the mangaId, the coroutine returns and the last emitted state
            // stays the status 0 one.
            val mangaWithMangaInfo = databaseRepository.readMangaWithMangaInfoByMangaId(extra.mangaId)
                ?: return@launch

            _stateData.emit(State(mangaWithMangaInfo.toMangaInfoExtended(), 1))
        }
    }

    fun scheduleDownload(directory: String, chapters: List<Chapter>) = viewModelScope.launch(Dispatchers.IO) {
        val usedIds = databaseRepository.readDownloadQueueIds()

        // Находим первый неиспользованный ID начиная с 0
        var id = 0L
        // This scans for the smallest unused id. With used ids {0, 1, 3}, id ends at 2. When the
        // repository returns null, id stays 0.
        while (usedIds?.contains(id) == true) {
            id++
        }
        val downloadQueueEntity = DownloadQueueEntity(
            id = id,
            mangaId = localExtra.mangaId,
            directory = directory,
            list = chapters
        )

        databaseRepository.insertDownloadQueue(downloadQueueEntity)
        // Collectors of scheduleState receive the id of the queue entry just inserted.
        _scheduleState.emit(id)
    }

    fun deleteDownloadChapters(mangaInfoExtended: MangaInfoExtended?, listChosen: List<Chapter>?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (mangaInfoExtended == null) return@launch

            listChosen?.forEach { chosenChapter ->
                val file = File(chosenChapter.path)
                if (file.exists()) file.deleteRecursively()
                // Chapters are matched by url and changed in the passed object itself, so the
                // upsert below sees the cleared paths.
                val chapter = mangaInfoExtended.chapters.find { it.url == chosenChapter.url }
                chapter?.path = ""
            }

            databaseRepository.upsertMangaInfo(mangaInfoExtended.toMangaInfoEntity())

            withContext(Dispatchers.Main) {
                // loadMangaInfo starts its own coroutine, so the isDelete emission below can
                // arrive before the reloaded state.
                loadMangaInfo(localExtra)
            }
            _isDelete.emit(true)
        }
    }

    fun upsertDownloadManga(mangaInfoExtended: MangaInfoExtended) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the downloaded flag is forced on top of the converted entity.
            databaseRepository.upsertManga(mangaInfoExtended.toMangaEntity().copy(downloaded = true))
        }
    }

    // Without a list every chapter loses its "new" mark (and is marked read if isRead);
    // with a list only the matching chapters are marked read.
    fun checkAll(mangaInfoExtended: MangaInfoExtended, list: List<Chapter>?, isRead: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val chapters = mangaInfoExtended.chapters
            if (list == null) {
                chapters.forEach { chapter ->
                    if (isRead) chapter.state = true
                    chapter.new = false
                }
            } else {
                list.forEach { chosenChapter ->
                    chapters.find { it.url == chosenChapter.url }?.apply {
                        state = true
                        new = false
                    }
                }
            }

            // The copy shares the same chapter list that was changed in place above.
            databaseRepository.upsertMangaInfo(mangaInfoExtended.copy(chapters = chapters).toMangaInfoEntity())
            // The favorite is looked up by the stored extra's mangaId, not by mangaInfoExtended.
            // Its new-chapter count is reset and the update notification is sent only when a
            // favorite row exists.
            databaseRepository.readFavoriteMangaByMangaId(localExtra.mangaId)?.let { item ->
                databaseRepository.updateFavoriteManga(item.copy(newChapters = 0))
                databaseRepository.notifyUpdateDao.notifyUpdate(localExtra.mangaId)
            }

            withContext(Dispatchers.Main) {
                loadMangaInfo(localExtra)
            }
        }
    }
}
