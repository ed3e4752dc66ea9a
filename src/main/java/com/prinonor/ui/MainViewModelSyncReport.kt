/*
 * Two private suspend extensions keep local data in step. One reconciles stored reports with the
 * cloud database's local report list by URL. The other deletes downloaded chapter files, clears
 * their paths in the manga, saves it, drops the local manga once no chapter keeps a path, and
 * emits a chapter-deleted event.
 */
package com.prinonor.ui

import android.net.Uri
import androidx.core.net.toFile
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.ui.base.model.MangaInfoExtended
import com.prinonor.ui.base.state.Event
import com.prinonor.ui.base.state.EventState
import com.prinonor.ui.chaptersActivity.viewModel.ChaptersViewModel
import java.io.File
import kotlin.io.deleteRecursively

private suspend fun MainViewModel.syncReportReports() {
    val localReports = (cloudDatabase as CloudDatabaseImpl).localReportList
    val cachedReports = databaseRepository.readReportList()

    val localRemoteReports = localReports.map { it.url }
    val cachedRemoteReports = cachedReports.map { it.url }

    // Matching is by URL only: local [a, b] and cached [b, c] insert a, delete c and leave b as
    // stored.
    val newReports = localReports.filter { !cachedRemoteReports.contains(it.url) }
    val deletedReports = cachedReports.filter { !localRemoteReports.contains(it.url) }

    databaseRepository.reportDao.deleteByUrls(*deletedReports.map { it.url }.toTypedArray())
    newReports.forEach { report ->
        databaseRepository.reportDao.insertReport(report)
    }
}

private suspend fun ChaptersViewModel.deleteChapters(mangaInfo: MangaInfoExtended?, mangaChapters: List<Chapter>) {
    if (mangaInfo == null) {
        return
    }
    mangaChapters.forEach {
        // A path not starting with a slash must parse to a file-scheme URI, since toFile throws
        // otherwise.
        val chapterFile = if (it.path.startsWith("/")) {
            File(it.path)
        } else {
            Uri.parse(it.path).toFile()
        }
        if (chapterFile.exists()) {
            chapterFile.deleteRecursively()
        }
        mangaInfo.chapters.find { chapter -> chapter.url == it.url }?.path = ""
    }
    databaseRepository.upsertMangaInfo(mangaInfo.toMangaInfoEntity())

    // An empty chapter list also counts as all blank, so it too removes the local manga.
    val chaptersWithoutPaths = mangaInfo.chapters.all { it.path.isBlank() }

    // No downloaded chapter left: drop the local manga as well
    if (chaptersWithoutPaths) {
        localMangaRepository.deleteMangaById(mangaInfo.mangaId)
        databaseRepository.upsertManga(
            mangaInfo.toMangaEntity().copy(),
        )
    }
    eventStateHolder._eventState.emit(EventState(Event.CHAPTER_DELETED))
}
