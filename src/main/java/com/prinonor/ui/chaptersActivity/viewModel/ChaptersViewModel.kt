package com.prinonor.ui.chaptersActivity.viewModel

import androidx.lifecycle.ViewModel
import com.prinonor.core.worker.download.model.DownloadTask
import com.prinonor.core.worker.download.scheduler.DownloadScheduler
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.MangaInfoExtended
import com.prinonor.ui.base.model.State
import com.prinonor.ui.base.model.Status
import com.prinonor.ui.base.state.Event
import com.prinonor.ui.base.state.EventState
import com.prinonor.ui.base.state.EventStateHolder
import com.prinonor.ui.descActivity.viewModel.combine
import com.prinonor.ui.descActivity.viewModel.toMangaInfoEntity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The chapter list screen's model: the manga with its chapters, read marks, deleting downloaded
 * chapters and queueing chapters for download.
 */
class ChaptersViewModel(
    private val databaseRepository: DatabaseRepository,
    private val eventStateHolder: EventStateHolder,
    private val downloadScheduler: DownloadScheduler,
) : ViewModel() {

    /**
     * Replay 1 lets the screen get the latest state after it subscribes.
     */
    private val _stateData = MutableSharedFlow<State>(replay = 1)
    val stateData = _stateData.asSharedFlow()

    val eventState = eventStateHolder.eventState.filterIsInstance<EventState>()

    // The stored chapter list of the manga.
    fun observeChapters(mangaId: Long): Flow<List<Chapter>> = flow {
        emit(databaseRepository.readMangaInfoByMangaId(mangaId)?.chapters ?: emptyList())
    }

    suspend fun updateMangaInfoExtended(mangaId: Long) {
        _stateData.emit(State(null, Status.LOADING))
        val manga = databaseRepository.readMangaById(mangaId) ?: return
        val mangaInfo = databaseRepository.readMangaInfoByMangaId(mangaId) ?: return
        _stateData.emit(State(manga.combine(mangaInfo), Status.SUCCESS))
    }

    // Without chosen chapters every chapter loses its "new" mark (and is marked read if isRead);
    // with them only the chosen ones are marked read.
    suspend fun checkChapters(chapters: Set<Chapter>?, mangaInfoExtended: MangaInfoExtended, isRead: Boolean) {
        if (chapters == null) {
            mangaInfoExtended.chapters.forEach { chapter ->
                if (isRead) chapter.setRead()
                chapter.new = false
            }
        } else {
            chapters.forEach { chosen ->
                mangaInfoExtended.chapters.find { it.url == chosen.url }?.apply {
                    setRead()
                    new = false
                }
            }
        }
        databaseRepository.upsertMangaInfo(mangaInfoExtended.toMangaInfoEntity())
        updateMangaInfoExtended(mangaInfoExtended.mangaId)
    }

    suspend fun deleteChapters(mangaInfoExtended: MangaInfoExtended?, chapters: List<Chapter>) {
        mangaInfoExtended ?: return
        chapters.forEach { chosen ->
            val file = File(chosen.path)
            if (file.exists()) file.deleteRecursively()
            mangaInfoExtended.chapters.find { it.url == chosen.url }?.path = ""
        }
        databaseRepository.upsertMangaInfo(mangaInfoExtended.toMangaInfoEntity())
        updateMangaInfoExtended(mangaInfoExtended.mangaId)
        eventStateHolder._eventState.emit(EventState(Event.DELETE))
    }

    fun scheduleDownload(scope: CoroutineScope, manga: Manga, chapters: List<Chapter>) {
        scope.launch(Dispatchers.IO) {
            val task = DownloadTask(chapters.map { it.id }.toLongArray(), manga.mangaId)
            downloadScheduler.schedule(manga to task)
            eventStateHolder._eventState.emit(EventState(Event.QUEUE))
        }
    }
}
