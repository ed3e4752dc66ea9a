/*
 * Sits between callers and a map of per-source MangaParser instances, turning remote results into
 * stored, filtered data. List-style calls read the piracy list, pass each fetched manga through
 * CensorshipFilter.filterPiracy, upsert the batch and return what the repository gives back. Info
 * and update calls merge freshly parsed chapters into stored ones by chapter URL, keeping local
 * chapter state, and run the adult-content filter against the report list. A missing parser for a
 * source is handled by null-coalescing to a fallback value or a failure result.
 */
package com.prinonor.data.parser.helper

import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.core.worker.update.model.MangaUpdates
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage

import org.json.JSONException

/**
 * Parsers are looked up by the source string on every call; the injected censorshipFilter handles
 * adult-content checks, while piracy checks go through the static CensorshipFilter.filterPiracy.
 */
class ParserHelper(
    private val censorshipFilter: CensorshipFilter,
    private val databaseRepository: DatabaseRepository,
    private val parsers: HashMap<String, MangaParser>,
) {

    //Manga List
    suspend fun getMangaList(page: Int, source: String): List<MangaEntity> {
        // The piracy list is read once per call, so every item on the page is checked against the
        // same snapshot.
        val piracyList = databaseRepository.readPiracyList()
        // An unknown source or a null parser result leaves the upsert with an empty list.
        val mangaList = parsers[source]?.getAllManga(page)?.map {
            CensorshipFilter.filterPiracy(it, piracyList)
        } ?: emptyList()
        // The repository's result is returned instead of the parser's list, so callers get the
        // stored rows, which carry mangaId and progress.
        return databaseRepository.customUpsertManga(mangaList)
    }

    suspend fun getNewMangaList(page: Int, source: String): ArrayList<UpdateMangaRemote> {
        val piracyList = databaseRepository.readPiracyList()
        val responseList = parsers[source]?.getNewManga(page) ?: emptyList()

        // Remote update items are rebuilt as MangaEntity so they go through the same piracy filter
        // and upsert; newChaptersCount is not stored and only survives on the returned items.
        val id = databaseRepository.customUpsertManga(responseList.map {
            CensorshipFilter.filterPiracy(
                MangaEntity(
                    name = it.name,
                    imgUrl = it.imgUrl,
                    urlManga = it.urlManga,
                    source = it.source,
                    isNSFW = it.isNSFW,
                    progress = it.progress,
                    isLicensed = it.isLicensed
                ), piracyList
            )
        })

        // Upserted entries come back in the same order, so the index pairs each remote item with its stored row
        return responseList.mapIndexedTo(ArrayList()) { index, item ->
            UpdateMangaRemote(
                mangaId = id[index].mangaId,
                name = item.name,
                imgUrl = item.imgUrl,
                urlManga = item.urlManga,
                newChaptersCount = item.newChaptersCount,
                isNSFW = item.isNSFW,
                isLicensed = item.isLicensed,
                source = item.source,
                progress = id[index].progress
            )
        }
    }

    suspend fun getPopularMangaList(source: String): List<MangaEntity> {
        val piracyList = databaseRepository.readPiracyList()
        val list = parsers[source]?.getPopularManga()?.map { manga ->
            CensorshipFilter.filterPiracy(manga, piracyList)
        } ?: emptyList()
        return databaseRepository.customUpsertManga(list)
    }

    //MangaInfo
    suspend fun getMangaInfo(
        manga: MangaEntity,
        mangaInfo: MangaInfoEntity?,
        source: String,
    ): MangaInfoEntity? {
        // A missing parser or a null parse returns null before any database write.
        val locMangaInfo = parsers[source]?.getMangaInfo(manga) ?: return null

        // With nothing stored yet, the parsed info is saved as-is.
        val mangaInfoEntity = if (mangaInfo == null) {
            databaseRepository.upsertMangaInfo(locMangaInfo)
            locMangaInfo
        } else {
            // Each remote chapter is matched to a stored one by URL; a match keeps its local
            // fields and takes only the new name and free flag. Stored chapters absent remotely
            // drop out, e.g. stored [a, b] and remote [b, c] give [b (local), c].
            val chapters = locMangaInfo.chapters.map { remoteChapter ->
                val locChapter = mangaInfo.chapters.find { it.url == remoteChapter.url }
                if (locChapter != null) {
                    locChapter.copy(
                        name = remoteChapter.name,
                        free = remoteChapter.free
                    )
                } else {
                    remoteChapter
                }
            }
            val finalMangaInfo = locMangaInfo.copy(id = mangaInfo.id, chapters = chapters)
            // An empty parsed chapter list is not written, so stored chapters survive a failed
            // fetch, though the returned info still has no chapters.
            if (chapters.isNotEmpty()) {
                databaseRepository.upsertMangaInfo(finalMangaInfo)
            }
            finalMangaInfo
        }
        // The "nsfw" genre is prepended after the upsert, so it appears only in the returned value
        // and is never stored.
        val finalMangaInfo = if (manga.isNSFW) {
            mangaInfoEntity.copy(genres = listOf("nsfw") + mangaInfoEntity.genres)
        } else {
            mangaInfoEntity
        }
        val filter = censorshipFilter.filterAdultContent(
            mangaInfoEntity = finalMangaInfo,
            reportEntityList = databaseRepository.readReportList(),
            mangaEntity = manga
        )
        return filter
    }

    suspend fun checkUpdate(
        mangaEntity: MangaEntity,
        favoriteManga: FavoriteMangaEntity,
        mangaInfoEntity: MangaInfoEntity?,
    ): MangaUpdates {
        // Without stored info the size defaults to 1 so the check proceeds; with stored info it
        // counts chapters left after the adult filter, and 0 skips the remote fetch.
        val size = mangaInfoEntity?.let {
            censorshipFilter.filterAdultContent(
                mangaInfoEntity, databaseRepository.readReportList(), mangaEntity
            ).chapters.size
        } ?: 1
        if (size > 0 && !censorshipFilter.isAccessDenied(mangaEntity)) {
            val mangaRemote = parsers[mangaEntity.source]?.getMangaInfo(mangaEntity)
                ?: return MangaUpdates.Failure(
                    manga = mangaEntity,
                    favorite = favoriteManga,
                    error = Exception("Repository is null")
                )
            // On a first fetch there is nothing to compare, so the filtered info is stored and the
            // result is marked not valid.
            if (mangaInfoEntity == null) {
                val entity = censorshipFilter.filterAdultContent(
                    mangaInfoEntity = mangaRemote,
                    reportEntityList = databaseRepository.readReportList(),
                    mangaEntity = mangaEntity
                )
                databaseRepository.upsertMangaInfo(entity)
                return MangaUpdates.Success(
                    mangaEntity, favoriteManga, newChapters = emptyList<Any>(), isValid = false
                )
            }
            // A known chapter stays new once flagged and becomes new when its free flag changes,
            // e.g. local free=false, remote free=true gives new=true; unseen chapters are always
            // new.
            val chapters = mangaRemote.chapters.map { remoteChapter ->
                val locChapter = mangaInfoEntity.chapters.find { it.url == remoteChapter.url }
                if (locChapter != null) {
                    locChapter.copy(
                        name = remoteChapter.name,
                        new = locChapter.new || remoteChapter.free != locChapter.free,
                        free = remoteChapter.free
                    )
                } else {
                    remoteChapter.copy(new = true)
                }
            }
            val finalMangaInfo = mangaRemote.copy(id = mangaInfoEntity.id, chapters = chapters)
            val entity = censorshipFilter.filterAdultContent(
                mangaInfoEntity = finalMangaInfo,
                reportEntityList = databaseRepository.readReportList(),
                mangaEntity = mangaEntity
            )

            if (chapters.isNotEmpty()) {
                databaseRepository.upsertMangaInfo(finalMangaInfo)
            }
            // When the filter removes every chapter, the favorite's count is left untouched.
            if (entity.chapters.isEmpty()) {
                return MangaUpdates.Success(
                    mangaEntity, favoriteManga, newChapters = emptyList<Any>(), isValid = false
                )
            }
            // The count comes from the merged, unfiltered list and includes chapters still flagged
            // from earlier checks, e.g. 2 carried over plus 1 unseen gives 3.
            val updates = chapters.filter { it.new }
            databaseRepository.updateFavoriteManga(
                favoriteManga.copy(
                    newChaptersCount = updates.size,
                ),
            )
            return MangaUpdates.Success(
                mangaEntity, favoriteManga, newChapters = updates, isValid = true
            )
        } else {
            // Reached when access is denied or the stored chapters filter down to none.
            return MangaUpdates.Success(
                manga = mangaEntity,
                favorite = favoriteManga,
                newChapters = emptyList<Any>(),
                isValid = false
            )
        }
    }

    //Search
    suspend fun search(page: Int, query: String, source: String): List<MangaEntity> {
        val piracyList = databaseRepository.readPiracyList()
        val list = parsers[source]?.search(page, query)?.map { manga ->
            CensorshipFilter.filterPiracy(manga, piracyList)
        } ?: emptyList()
        return databaseRepository.customUpsertManga(list)
    }

    /**
     * Declares the checked exception for Java callers; the parser's filter parsing may throw it.
     */
    @Throws(JSONException::class)
    suspend fun getFilter(source: String): FilterRemote? {
        return parsers[source]?.getFilter()
    }

    suspend fun searchByFilter(
        filter: FilterRemote,
        page: Int,
        source: String,
    ): List<MangaEntity> {
        val piracyList = databaseRepository.readPiracyList()
        val list = parsers[source]?.searchByFilter(filter, page)?.map { manga ->
            CensorshipFilter.filterPiracy(manga, piracyList)
        } ?: emptyList()
        return databaseRepository.customUpsertManga(list)
    }

    /**
     * Pages and refresh go straight to the parser with no filtering or storage.
     */
    suspend fun getPages(source: String, chapterUrl: String): List<UrlPage> {
        return parsers[source]?.getPages(chapterUrl) ?: emptyList()
    }

    suspend fun refresh(url: String, parserId: String): String {
        return parsers[parserId]?.refresh(url) ?: ""
    }

    /**
     * The source picks the parser, while parserId is passed through to it along with the user id.
     */
    suspend fun getAuthorMangaList(userId: Int, parserId: String, source: String): List<MangaEntity> {
        val piracyList = databaseRepository.readPiracyList()
        val list = parsers[source]?.getAuthorManga(userId, parserId)?.map { manga ->
            CensorshipFilter.filterPiracy(manga, piracyList)
        } ?: emptyList()
        return databaseRepository.customUpsertManga(list)
    }

    suspend fun getBookmarks(source: String): List<MangaEntity> {
        val piracyList = databaseRepository.readPiracyList()
        val list = parsers[source]?.getBookmarks()?.map { manga ->
            CensorshipFilter.filterPiracy(manga, piracyList)
        } ?: emptyList()
        return databaseRepository.customUpsertManga(list)
    }
}
