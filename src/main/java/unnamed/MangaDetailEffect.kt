package unnamed

/**
 * The details screen's one-off effects (MangaDetailViewModel.effects), by the names SettingsActionHandler's
 * MangaDetailEvent kind sends them under (OpenChapterEffect, OpenWebEffect, EditInfoEffect, MessageEffect, CloseSheetEffect);
 * their files are not in the sources. A message carries its string's key.
 */
sealed interface MangaDetailEffect {
    data class OpenChapter(val source: String, val chapterId: String) : MangaDetailEffect

    data class OpenWeb(val url: String, val source: String?) : MangaDetailEffect

    data class EditInfo(val title: String, val url: String, val source: String?, val isAdult: Boolean) : MangaDetailEffect

    data class Message(val key: String) : MangaDetailEffect

    /** A genre tapped (SearchByGenre): the search opens the manga's source on it (the screen's SearchNavigator). */
    data class SearchGenre(val source: String, val genre: String) : MangaDetailEffect

    /** Declining the adult prompt closes the details (CloseSheetEffect). */
    data object Close : MangaDetailEffect
}
