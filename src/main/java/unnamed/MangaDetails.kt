package unnamed

import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.relations.MangaAndMangaInfo

/**
 * The manga the details screen shows (MangaDetailState.manga). The file is in none of the sources: the
 * fields are the ones the screen's event handler reads (title, url, source, path, isAdult) and the stored
 * manga's info row.
 */
data class MangaDetails(
    val id: Long,
    val title: String,
    val url: String,
    val source: String?,
    // The database keeps one address per manga (url_manga), so the share path is that address.
    val path: String?,
    val imageUrl: String,
    val isAdult: Boolean,
    val description: String,
    val status: String,
    val genres: List<String>,
    val chapters: List<Chapter>,
) {
    companion object {
        /** The details of a manga stored with its info row. */
        fun of(stored: MangaAndMangaInfo): MangaDetails {
            val manga = stored.mangaEntity
            val info = stored.mangaInfoEntity
            return MangaDetails(
                manga.mangaId, manga.name, manga.urlManga, manga.source, manga.urlManga, manga.imgUrl, manga.isNSFW,
                info.description, info.status, info.genres, info.chapters,
            )
        }
    }
}
