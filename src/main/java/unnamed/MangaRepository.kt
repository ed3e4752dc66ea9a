/*
 * Collects the app's database reads and writes for manga, favorites, chapters, collections and
 * related tables behind suspend methods. Most methods hand a numbered read or write block to one
 * DAO's own db handle and cast the untyped result to what the caller expects. Several flows are
 * built from table names when the repository is constructed. buildMangaList and saveCollections
 * instead run their work inside a transaction on the shared database. buildFavoritesQuery only
 * assembles SQL text with bound arguments and does not run it.
 */
package unnamed

import com.prinonor.data.db.MangaDatabase
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.relations.FavoriteAndManga as FavoriteRecord
import unnamed.MangaDao as MangaInfoRepository
import unnamed.FavoritesDao as MangaDbQuery
import unnamed.InfoDao as ChaptersKind
import unnamed.SearchDao as ObjectsUtil
import unnamed.PreferenceDao as ObjectFunction
import unnamed.RecentDao as MangaRequest
import unnamed.RecentTinderDao as MangaLoader
import unnamed.ReportDao as ConverterHolder
import unnamed.CollectionDao as CollectionInfo
import unnamed.DownloadDao as TaskDao
import unnamed.LicenseDao as DispatchFunction

/**
 * Single reads and writes go through each DAO's own db handle; the database parameter is used only
 * by the two transaction methods.
 */
class MangaRepository(
    val mangaMerger: RuleFilter,
    val mangaDao: MangaInfoRepository,
    val favoritesDao: MangaDbQuery,
    val trackerDao: ChaptersKind,
    val historyDao: ObjectsUtil,
    val collectionDao: ObjectFunction,
    val chapterDao: MangaRequest,
    val recentTinderDao: MangaLoader,
    val chapterCountDao: ConverterHolder,
    val collectionsDao: CollectionInfo,
    val searchDao: TaskDao,
    val searchHistoryDao: PiracyDao,
    val readingDao: DispatchFunction,
    val progressDao: DatabaseQueries,
    val database: MangaDatabase
) {

    /**
     * Each flow receives the table names it follows. recentTinderFlow is the only one that passes
     * true and lists two tables, manga and recent_tinder.
     */
    val mangaFlow = DbCoroutines.createFlow(mangaDao.db, false, arrayOf("manga"), MangaObserveBlock(mangaDao))
    val favoritesFlow = DbCoroutines.createFlow(favoritesDao.db, false, arrayOf("favorites"), ConstantQueryBlock(4))
    val historySearchFlow = DbCoroutines.createFlow(historyDao.db, false, arrayOf("history_search"), ConstantQueryBlock(27))
    val recentTinderFlow = DbCoroutines.createFlow(
        recentTinderDao.db,
        true,
        arrayOf("manga", "recent_tinder"),
        RecentTinderQueryBlock(recentTinderDao, 4)
    )
    val collectionsFlow = DbCoroutines.createFlow(collectionsDao.db, false, arrayOf("collections"), CollectionsQueryBlock(23))

    suspend fun buildMangaList(collection: List<ChanEntity>): Any? {

        // The three lists are loaded one after another before the transaction opens. A result that
        // is not a List fails here with a ClassCastException.
        val trackers = loadTrackers() as List<*>
        val history = loadSearchHistory() as List<*>
        val collections = loadCollections() as List<*>

        // The argument order is trackers, history, collections, matching the order of the loads
        // above.
        val ruleSet = mangaMerger.buildRuleSet(trackers, history, collections)

        // The caller gets back whatever the transaction block returns. The block receives the
        // input list, this repository and the rule set built outside it.
        return DbCoroutines.withTransaction(
            database,
            TransactionBlock(0, null, BuildMangaListTransaction(collection, this, ruleSet, null))
        )
    }

    suspend fun saveAllChapters(collection: Array<out ChanEntity>) {
        // copyOf hands the block a snapshot, so later changes to the caller's array cannot reach
        // the write. insertChapters uses the same block with 0 instead of 1.
        DbCalls.performSuspending(favoritesDao.db, false, true, FavoritesWriteBlock(favoritesDao, collection.copyOf(), 1))
    }

    // Keeps only the favorites whose manga is still present.
    suspend fun loadFavoriteItems(): List<FavoriteManga> {
        val records = DbCalls.performSuspending(favoritesDao.db, true, true, FavoritesReadBlock(favoritesDao, 1)) as Iterable<FavoriteRecord>
        return records.mapNotNull { record -> record.manga?.let { FavoriteManga(record.favorite, it) } }
    }

    /**
     * buildMangaList passes this result to buildRuleSet as its second list.
     */
    suspend fun loadSearchHistory() = DbCalls.performSuspending(readingDao.db, true, false, DaoReadBlock(readingDao, 6))

    suspend fun loadMangaById(mangaId: Long) = DbCalls.performSuspending(mangaDao.db, true, false, MangaByIdBlock(mangaId, mangaDao, 2)) as MangaEntity?

    suspend fun getMangaDetails(chapterId: Long): ChapterList? {
        // A missing entity returns null at once, so counts and manga are not loaded.
        val entity = trackerDao.find(chapterId) ?: return null
        val counts = loadChapterCounts() as List<*>
        // The chapter id is passed on unchanged as the manga id here.
        val manga = loadMangaById(chapterId) as MangaEntity?
        return mangaMerger.filter(entity, counts, manga)
    }

    suspend fun getMangaWithChapters(chapterId: Long): MangaWithChapters? {
        // A null result returns null, while a non-null result of another type throws on the cast.
        val record = DbCalls.performSuspending(mangaDao.db, true, true, MangaByIdBlock(chapterId, mangaDao, 1)) as MangaRecord?
            ?: return null
        val chapters = record.chapters ?: return null
        val counts = loadChapterCounts() as List<*>
        // Chapters go through the same mangaMerger.filter as in getMangaDetails, together with the
        // current chapter counts.
        val filtered = mangaMerger.filter(chapters, counts, record.manga)
        return MangaWithChapters(record.manga, filtered)
    }

    // Keeps only the records that have chapters.
    suspend fun getMangaList(): List<MangaWithChapters> {
        // Unlike getMangaWithChapters, chapters here are returned without mangaMerger filtering.
        val records = DbCalls.performSuspending(mangaDao.db, true, true, DaoReadBlock(mangaDao, 7)) as Iterable<MangaRecord>
        return records.mapNotNull { record -> record.chapters?.let { MangaWithChapters(record.manga, it) } }
    }

    /**
     * buildMangaList passes this result to buildRuleSet as its first list.
     */
    suspend fun loadTrackers() = DbCalls.performSuspending(searchHistoryDao.db, true, false, DaoReadBlock(searchHistoryDao, 21))

    suspend fun findChapter(chapterId: Long) = trackerDao.find(chapterId)

    suspend fun loadMangaChapters(mangaId: Long) = DbCalls.performSuspending(chapterDao.db, true, false, ChapterByIdBlock(mangaId, chapterDao, 1))

    suspend fun loadChapterCounts() = DbCalls.performSuspending(chapterCountDao.db, true, false, ChapterCountQueryBlock(23))

    suspend fun loadCollections() = DbCalls.performSuspending(progressDao.db, true, false, ProgressQueryBlock(progressDao, 5))

    suspend fun insertChapters(chapters: Array<out ChanEntity>) {
        DbCalls.performSuspending(favoritesDao.db, false, true, FavoritesWriteBlock(favoritesDao, chapters.copyOf(), 0))
    }

    suspend fun insertChapterRecords(chapters: Array<out MangaEntity>) {
        DbCalls.performSuspending(mangaDao.db, false, true, DaoWriteBlock(mangaDao, chapters.copyOf(), 20))
    }

    suspend fun updateMangaStatus(mangaId: Long, deleteChapters: Boolean) {
        DbCalls.performSuspending(mangaDao.db, false, true, FavoriteFlagBlock(deleteChapters, mangaId))
    }

    suspend fun updateProgress(mangaId: Long, progress: Float) {
        DbCalls.performSuspending(mangaDao.db, false, true, ProgressUpdateBlock(progress, mangaId, 2))
    }

    suspend fun saveCollections(collections: Array<out CollectionEntity>) {
        // The collections array is passed as is, without the copyOf used by the single write
        // methods.
        DbCoroutines.withTransaction(
            database,
            TransactionBlock(0, null, SaveCollectionsTransaction(collections, this, null))
        )
    }

    suspend fun saveManga(list: ChapterList) {
        DbCalls.performSuspending(trackerDao.db, false, true, DaoWriteBlock(trackerDao, list, 23))
    }

    suspend fun updateRecentTinder(manga: RecentTinderEntry) {
        DbCalls.performSuspending(recentTinderDao.db, false, true, RecentTinderWriteBlock(recentTinderDao, manga, 22))
    }

    // With countOnly set only the number of matching favorites is selected, without ordering or limit.
    fun buildFavoritesQuery(
        collectionId: String,
        query: String?,
        limit: Int? = null,
        sort: FavoritesSortOrder = FavoritesSortOrder.CHAPTERS,
        direction: OrderDirection = OrderDirection.DESC,
        countOnly: Boolean = false
    ): SqlQuery {

        // Arguments are added in the same order their ? placeholders are appended, and the two
        // lists must stay aligned.
        val sb = StringBuilder()
        val args = mutableListOf<Any>()

        val selectClause = if (countOnly) {
            "SELECT COUNT(*) FROM favorites AS f "
        } else {
            "SELECT m.*, f.id AS favorite_id, f.collection_id, " +
                    "f.new_chapters_count, f.update_error, f.is_following " +
                    "FROM favorites AS f "
        }

        sb.append(selectClause)

        sb.append("INNER JOIN manga AS m ON f.manga_id = m.manga_id ")
        // WHERE 1=1 lets every optional filter below begin with AND, whichever of them apply.
        sb.append("WHERE 1=1 ")

        // The literal "all" skips the collection filter, so favorites from every collection match.
        if (collectionId != "all") {
            sb.append("AND f.collection_id = ? ")
            args.add(collectionId)
        }

        // A null or blank query adds no filter. A query of "one" binds "%one%", which matches
        // names containing that text anywhere.
        if (query != null && !query.isBlank()) {
            sb.append("AND m.name LIKE ? ")
            args.add("%$query%")
        }

        if (!countOnly) {
            // The branch follows the enum's declaration order: ordinal 0 sorts by favorite id, 1
            // by name ignoring case, 2 by new chapter count with newer favorites first on ties.
            // direction.name is written into the SQL verbatim, so DESC gives "ORDER BY f.id DESC".
            when (sort.ordinal) {
                0 -> {
                    sb.append("ORDER BY f.id ${direction.name} ")
                }

                1 -> {
                    sb.append("ORDER BY m.name COLLATE NOCASE ${direction.name} ")
                }

                2 -> {
                    sb.append("ORDER BY f.new_chapters_count ${direction.name}, f.id DESC ")
                }

                else -> throw NoWhenBranchMatchedException()
            }

            // The limit is always the last argument. For example, collection "5", query "one" and
            // limit 20 bind ["5", "%one%", 20].
            if (limit != null) {
                sb.append("LIMIT ? ")
                args.add(limit)
            }
        }

        return SqlQuery(sb.toString(), ArgsList(args, 2))
    }

    companion object {
        // Returns the path when such a file exists, otherwise an empty string.
        @JvmStatic
        fun sanitize(query: String): String {
            // An empty query short-circuits, so no path is built for it.
            if (query.length > 0 && FileStore.SYSTEM.exists(PathUtil.toPath(query))) {
                return query
            }
            return ""
        }
    }
}
