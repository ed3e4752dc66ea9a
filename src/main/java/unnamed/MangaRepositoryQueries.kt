package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.historySearch.HistorySearchEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.report.ReportEntity
import com.prinonor.data.db.entity.tinderRecent.TinderRecentEntity
import com.prinonor.data.db.relations.FavoriteAndManga
import com.prinonor.data.db.relations.MangaAndMangaInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/*
 * MangaRepository's query blocks (their bodies are in no file), over the v39 DAOs its fields hold:
 * a block with a DAO is that DAO's call, a block without one runs its SQL on the connection.
 */

/** A favourite row (favorites table). */
typealias ChanEntity = FavoriteMangaEntity

/** A manga's stored body: its info row (description, genres as tags, chapters as items). */
typealias ChapterList = MangaInfoEntity

/** A manga with its info row. */
typealias MangaRecord = MangaAndMangaInfo

/** A tinder row (recent_tinder table). */
typealias RecentTinderEntry = TinderRecentEntity

val MangaAndMangaInfo.manga: MangaEntity get() = mangaEntity
val MangaAndMangaInfo.chapters: ChapterList? get() = mangaInfoEntity
val FavoriteAndManga.favorite: FavoriteMangaEntity get() = favoriteMangaEntity
val FavoriteAndManga.manga: MangaEntity? get() = mangaEntity

/** A manga with its (filtered) info. */
data class MangaWithChapters(val manga: MangaEntity, val chapters: ChapterList)

/** A favourite with its manga. */
data class FavoriteManga(val favorite: FavoriteMangaEntity, val manga: MangaEntity)

/** A block that is a DAO call runs that call (the DAO opens its own connection). */
suspend fun <R> DbCalls.performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: suspend () -> R): R = block()

/** A block that is a DAO flow is that flow. */
fun <R> DbCoroutines.createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, flow: Flow<R>): Flow<R> = flow

/** The manga table's flow: the manga kept for reading offline. */
fun MangaObserveBlock(dao: MangaDao): Flow<List<MangaEntity>> = dao.readMangaListByDownload()

fun RecentTinderQueryBlock(dao: RecentTinderDao, kind: Int) = dao.readTinderRecentWithMangaList()

/** Kind 4: all favourites; 27: the search history, newest first. */
fun ConstantQueryBlock(kind: Int): (SQLiteConnection) -> List<Any> = { _connection ->
    val _stmt = _connection.prepare(if (kind == 4) "SELECT * FROM favorites" else "SELECT * FROM history_search ORDER BY id DESC")
    try {
        val _result = mutableListOf<Any>()
        while (_stmt.step()) {
            _result.add(
                if (kind == 4) FavoritesDao.readFavorite(_stmt)
                else HistorySearchEntity(_stmt.getLong(getColumnIndexOrThrow(_stmt, "id")), _stmt.getText(getColumnIndexOrThrow(_stmt, "history")))
            )
        }
        _result
    } finally {
        _stmt.close()
    }
}

fun CollectionsQueryBlock(kind: Int): (SQLiteConnection) -> List<CollectionEntity> = { _connection ->
    val _stmt = _connection.prepare("SELECT * FROM collections ORDER BY rowid")
    try {
        val _result = mutableListOf<CollectionEntity>()
        while (_stmt.step()) {
            _result.add(CollectionEntity(_stmt.getText(getColumnIndexOrThrow(_stmt, "id")), _stmt.getText(getColumnIndexOrThrow(_stmt, "rus_name")), _stmt.getText(getColumnIndexOrThrow(_stmt, "eng_name"))))
        }
        _result
    } finally {
        _stmt.close()
    }
}

/** The reported manga (report table): the overrides that hide a manga's chapters. */
fun ChapterCountQueryBlock(kind: Int): (SQLiteConnection) -> List<ReportEntity> = { _connection ->
    val _stmt = _connection.prepare("SELECT * FROM report")
    try {
        val _result = mutableListOf<ReportEntity>()
        while (_stmt.step()) {
            _result.add(ReportEntity(_stmt.getLong(getColumnIndexOrThrow(_stmt, "id")), _stmt.getText(getColumnIndexOrThrow(_stmt, "url")), _stmt.getText(getColumnIndexOrThrow(_stmt, "name"))))
        }
        _result
    } finally {
        _stmt.close()
    }
}

/** Sets whether the favourite of the manga is followed. */
fun FavoriteFlagBlock(flag: Boolean, mangaId: Long): (SQLiteConnection) -> Unit = { _connection ->
    val _stmt = _connection.prepare("UPDATE favorites SET is_following = ? WHERE manga_id = ?")
    try {
        _stmt.bindLong(1, if (flag) 1L else 0L)
        _stmt.bindLong(2, mangaId)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}

/** Sets the reading progress of the manga (also MangaDao.updateProgress). */
fun ProgressUpdateBlock(progress: Float, mangaId: Long, kind: Int): (SQLiteConnection) -> Unit = { _connection ->
    val _stmt = _connection.prepare("UPDATE manga SET progress = ? WHERE manga_id = ?")
    try {
        _stmt.bindDouble(1, progress.toDouble())
        _stmt.bindLong(2, mangaId)
        _stmt.step()
    } finally {
        _stmt.close()
    }
}

/** Kind 7: every manga with its info. */
fun DaoReadBlock(dao: MangaDao, kind: Int): suspend () -> List<MangaRecord> = { dao.readMangaWithMangaInfoList() }

/** Kind 6: the licensed titles (the rules). */
fun DaoReadBlock(dao: LicenseDao, kind: Int): suspend () -> List<Rule> = { dao.readLicensedList() }

/** Kind 21: the piracy entries. */
fun DaoReadBlock(dao: PiracyDao, kind: Int): suspend () -> List<PiracyRecord> = { dao.readPiracyList() }

/** Kind 5: the restricted titles. */
fun ProgressQueryBlock(dao: RestrictedDao, kind: Int): suspend () -> List<ExtraRecord> = { dao.readRestrictedList() }

/** Kind 1: the manga with its info; 2: the manga row alone. */
fun MangaByIdBlock(mangaId: Long, dao: MangaDao, kind: Int): suspend () -> Any? =
    if (kind == 1) ({ dao.readMangaWithMangaInfoByMangaId(mangaId) }) else ({ dao.readMangaById(mangaId) })

fun ChapterByIdBlock(mangaId: Long, dao: RecentDao, kind: Int): suspend () -> Chapter? = { dao.readRecentMangaChapterByMangaId(mangaId) }

/** Kind 1: every favourite with its manga. */
fun FavoritesReadBlock(dao: FavoritesDao, kind: Int): suspend () -> List<FavoriteAndManga> = { dao.readFavoriteWithMangaList().first() }

/** Kind 0 inserts the favourites, 1 updates them. */
fun FavoritesWriteBlock(dao: FavoritesDao, favorites: Array<out ChanEntity>, kind: Int): suspend () -> Unit =
    { if (kind == 0) dao.insertFavoriteManga(*favorites) else dao.updateFavoriteManga(*favorites) }

fun DaoWriteBlock(dao: MangaDao, manga: Array<out MangaEntity>, kind: Int): suspend () -> Long = { dao.upsertManga(*manga) }

fun DaoWriteBlock(dao: InfoDao, info: ChapterList, kind: Int): suspend () -> Unit = { dao.upsertMangaInfo(info) }

fun RecentTinderWriteBlock(dao: RecentTinderDao, entry: RecentTinderEntry, kind: Int): suspend () -> Unit = { dao.upsertTinderRecent(entry) }

/** The info row of the manga. */
suspend fun InfoDao.find(mangaId: Long): ChapterList? = readMangaInfoByMangaId(mangaId)

/** Saves the collections (body not in the files: the collections are upserted). */
fun SaveCollectionsTransaction(collections: Array<out CollectionEntity>, repository: MangaRepository, unused: Any?): suspend () -> Unit =
    { repository.collectionsDao.upsertCollection(*collections) }

/**
 * The manga list built from the favourites with the prepared rule set. Its body is in no file: it
 * returns null.
 */
fun BuildMangaListTransaction(collection: List<ChanEntity>, repository: MangaRepository, ruleSet: RuleSet, unused: Any?): suspend () -> Any? = { null }
