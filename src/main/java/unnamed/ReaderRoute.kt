package unnamed

import kotlinx.serialization.Serializable

/**
 * The reader's route (ReaderComposables' ReaderScreen takes one; its file is in none of the sources): the manga and the
 * chapter (its address, as the details' chapters and their OpenChapter effect give it) to open. The main screen shows
 * the reader while MainViewModel's item is one of these.
 */
@Serializable
data class ReaderRoute(val mangaId: Long, val chapterUrl: String)
