/*
 * Picks a chapter URL for a manga and hands it to the callback on the main thread; a missing
 * manga, a null parser result or any exception ends the call without invoking the callback.
 */
package com.prinonor.viewModel.tab

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadNowAction(
    private val model: UpdateFragmentViewModel,
    private val mangaId: Long,
    private val action: (String) -> Unit
) {
    suspend operator fun invoke() {
        try {
            val manga = model.databaseRepository.readMangaById(mangaId) ?: return

            val mangaInfo = model.databaseRepository.readMangaInfoByMangaId(mangaId)
            val readRecentMangaChapter = model.databaseRepository.readRecentMangaChapterByMangaId(mangaId)

            val mangaInfo2 = model.parserHelper.getMangaInfo(
                manga,
                mangaInfo,
                manga.source
            )

            mangaInfo2?.let {
                // A stored recent chapter takes priority; otherwise the last parsed chapter is
                // used, and an empty chapter list throws into the catch below.
                val chapterUrl = readRecentMangaChapter?.url ?: mangaInfo2.chapters.last().url
                withContext(Dispatchers.Main) {
                    ReadNowChapterAction(action, chapterUrl)()
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
