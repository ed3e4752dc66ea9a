/*
 * Queues one download task covering the given chapters of a manga, then emits a chapter-queued
 * event through the shared event state.
 */
package com.prinonor.ui.base.delegates

import androidx.collection.ArraySet

import com.prinonor.core.worker.download.model.DownloadTask
import com.prinonor.core.worker.download.scheduler.DownloadScheduler
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.state.Event
import com.prinonor.ui.base.state.EventState
import com.prinonor.ui.base.state.EventStateHolder

class ScheduleDownloadRunner(
    private val downloadScheduler: DownloadScheduler,
    private val eventStateHolder: EventStateHolder,
    private val chapters: ArrayList<Chapter>,
    private val manga: Manga
) {
    suspend fun run() {
        // Gathering ids in a set drops duplicate chapter ids before they become the task's array.
        val chapterIds = ArraySet<Long>(chapters.size).run {
            for (c in chapters) add(c.id)
            toLongArray()
        }
        val task = DownloadTask(chapterIds, manga.mangaId)
        downloadScheduler.schedule(Pair(manga, task))
        // The event is emitted only after schedule returns, so an exception from scheduling skips
        // it.
        eventStateHolder._eventState.emit(EventState(Event.CHAPTER_QUEUED))
    }
}
