package com.prinonor.ui.reader

import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.ui.base.model.MangaPreference

/** The manga and chapter shown in the bars and the chapters dialog. */
data class InfoModel(
    val mangaInfoExtended: ReaderMangaInfo,
    val chapterIndex: Int
)

data class ReaderMangaInfo(
    val mangaInfo: MangaInfoEntity,
    val chapters: List<Chapter>
)

val MangaInfoEntity.englishName: String
    get() = engName

/** Where the loading chapter stands among the manga's chapters, or an error. */
sealed class PageState
data class FirstChapterState(val loadingState: LoadingState) : PageState()
data class LastChapterState(val loadingState: LoadingState) : PageState()
data class MiddleChapterState(val loadingState: LoadingState) : PageState()
data object ExceptionState : PageState()
data object Empty : PageState()

sealed class LoadingState
data class Loading(val inPercents: String) : LoadingState()
data object Finished : LoadingState()

/** The manga's reader settings once read; Empty before. */
sealed class PrefValue {
    data object Empty : PrefValue()
    data class Value(val preference: MangaPreference) : PrefValue()
}

/** IN_READER: shown while reading; AFTER_READING: when a chapter is finished. */
enum class InterstitialType {
    IN_READER,
    AFTER_READING
}
