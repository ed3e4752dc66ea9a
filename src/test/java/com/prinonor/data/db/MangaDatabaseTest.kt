/*
 * Exercises the DAOs of a GetDatabase instance directly: manga upserts, favourites and their
 * removal with their manga, foreign-key enforcement, a live favourite flow, reading history,
 * search history and download tasks. saveManga stores a manga with source 'readmanga' through
 * customUpsertManga and returns the stored entity with its generated id. Every other test uses
 * that id as the foreign key. A GetDatabase is built in setUp and closed in tearDown for each
 * test.
 */
package com.prinonor.data.db

import android.app.Application
import android.database.sqlite.SQLiteConstraintException
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.db.entity.downloadTask.DownloadTaskEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.historySearch.HistorySearchEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MangaDatabaseTest {

    private lateinit var getDatabase: GetDatabase

    @Before
    fun setUp() {
        getDatabase = GetDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        getDatabase.database.close()
    }

    /**
     * No mangaId is given, so the database assigns one. One entity goes in and single() requires
     * exactly one to come back.
     */
    private suspend fun saveManga(name: String, url: String): MangaEntity =
        getDatabase.mangaDao.customUpsertManga(listOf(MangaEntity(name = name, imgUrl = "$url.jpg", urlManga = url, source = "readmanga"))).single()

    @Test
    fun mangaIsSavedAndReadBack() = runBlocking {
        val saved = saveManga("Berserk", "/berserk")

        // A positive id shows the returned entity is the stored row, not the input.
        assertTrue(saved.mangaId > 0)
        assertEquals(saved, getDatabase.mangaDao.readMangaById(saved.mangaId))
        assertEquals(39, getDatabase.database.openHelper.readableDatabase.version)
    }

    @Test
    fun upsertOfAStoredMangaKeepsItsIdAndDownloadFlag() = runBlocking {
        val saved = saveManga("Berserk", "/berserk")
        // The download flag is set only on the stored row; the entity upserted next leaves it at
        // its default.
        getDatabase.mangaDao.updateDownload(saved.mangaId, true)

        // Same url and source as before, with a new name and cover.
        val again = getDatabase.mangaDao.customUpsertManga(
            listOf(MangaEntity(name = "Berserk (new cover)", imgUrl = "/new.jpg", urlManga = "/berserk", source = "readmanga"))
        ).single()

        // The upsert matches the stored manga by url and source: it keeps the id and the stored
        // download flag and takes the new name.
        assertEquals(saved.mangaId, again.mangaId)
        assertTrue(again.isDownload)
        assertEquals("Berserk (new cover)", getDatabase.mangaDao.readMangaById(saved.mangaId)!!.name)
    }

    @Test
    fun favouritesOfACollectionComeWithTheirNewChapterCountsAndGoWithTheirManga() = runBlocking {
        val berserk = saveManga("Berserk", "/berserk")
        val monster = saveManga("Monster", "/monster")
        val pluto = saveManga("Pluto", "/pluto")
        val favorites = getDatabase.favoriteMangaDao
        // Three favourites in two collections: two in 'progress' with counts 2 and 0, one in
        // 'read' with 7.
        favorites.insertFavoriteManga(
            FavoriteMangaEntity(mangaId = berserk.mangaId, collectionId = "progress", newChaptersCount = 2),
            FavoriteMangaEntity(mangaId = monster.mangaId, collectionId = "progress", newChaptersCount = 0),
            FavoriteMangaEntity(mangaId = pluto.mangaId, collectionId = "read", newChaptersCount = 7)
        )
        // Monster's count goes from 0 to 5 after insertion, so the later read has to see the
        // update.
        favorites.updateNewChaptersCount(monster.mangaId, 5)

        val inProgress = favorites.readFavoriteMangaListByCollection("progress")
        // Expected order is monster (5) before berserk (2), with each count following its manga.
        assertEquals(listOf(monster.mangaId, berserk.mangaId), inProgress.map { it.mangaId })
        assertEquals(listOf(5, 2), inProgress.map { it.newChaptersCount })
        assertEquals(setOf("Berserk", "Monster", "Pluto"), favorites.readFavoriteWithMangaList().first().map { it.mangaEntity.name }.toSet())

        // Deleting the manga is expected to remove its favourite too, which the next three
        // assertions check from different queries.
        getDatabase.mangaDao.deleteMangaById(monster.mangaId)

        assertNull(favorites.readFavoriteMangaByMangaId(monster.mangaId))
        assertEquals(listOf(berserk.mangaId), favorites.readFavoriteMangaListByCollection("progress").map { it.mangaId })
        // Two favourites remain, berserk and pluto.
        assertEquals(2, favorites.readFavoriteMangaList().first().size)
    }

    @Test(expected = SQLiteConstraintException::class)
    fun aFavouriteNeedsItsManga() = runBlocking {
        // No manga has id 404, so the favourite's foreign key rejects the insert and the test
        // passes only if SQLiteConstraintException is thrown.
        getDatabase.favoriteMangaDao.insertFavoriteManga(FavoriteMangaEntity(mangaId = 404, collectionId = "read"))
    }

    @Test
    fun anOpenFavouriteFlowSeesTheMangaFavouritedLater() = runBlocking {
        val berserk = saveManga("Berserk", "/berserk")
        // A thread-safe list, because the collector adds from Dispatchers.Default while the test
        // coroutine reads it.
        val seen = CopyOnWriteArrayList<FavoriteMangaEntity?>()
        val watcher = launch(Dispatchers.Default) {
            getDatabase.favoriteMangaDao.readFavoriteMangaByMangaIdFlow(berserk.mangaId).collect { seen.add(it) }
        }
        // Waits for the first emission, null for a manga not yet favourited, before inserting, so
        // the insert shows up as a change.
        withTimeout(10_000) { while (seen.isEmpty()) delay(10) }

        getDatabase.favoriteMangaDao.insertFavoriteManga(FavoriteMangaEntity(mangaId = berserk.mangaId, collectionId = "read"))

        // Each wait has a 10-second cap, so a flow that never updates fails the test instead of
        // hanging it.
        withTimeout(10_000) { while (seen.last() == null) delay(10) }
        // The collect never finishes on its own; without the cancel, runBlocking would wait for
        // the watcher forever.
        watcher.cancel()
        assertNull(seen.first())
        assertEquals("read", seen.last()!!.collectionId)
    }

    @Test
    fun historyKeepsTheLastChapterReadAndTheSearchesNewestFirst() = runBlocking {
        val berserk = saveManga("Berserk", "/berserk")
        val recent = getDatabase.recentMangaDao
        // Both entries use id 1, so the second upsert replaces the first: one entry remains, with
        // chapter 2 and date 200.
        recent.upsertRecentManga(RecentMangaEntity(1, berserk.mangaId, Chapter(10, "Chapter 1", "/berserk/1"), 100))
        recent.upsertRecentManga(RecentMangaEntity(1, berserk.mangaId, Chapter(11, "Chapter 2", "/berserk/2"), 200))

        assertEquals("Chapter 2", recent.readRecentMangaChapterByMangaId(berserk.mangaId)!!.name)
        assertEquals(listOf(200L), recent.readRecentWithMangaList().first().map { it.recentMangaEntity.date })

        val searches = getDatabase.historySearchDao
        searches.insertHistorySearch(HistorySearchEntity(0, "one piece"))
        searches.insertHistorySearch(HistorySearchEntity(0, "monster"))
        // The later search comes first.
        assertEquals(listOf("monster", "one piece"), searches.readHistorySearchList().first().map { it.history })

        searches.deleteHistorySearch()
        assertTrue(searches.readHistorySearchList().first().isEmpty())
    }

    @Test
    fun downloadTasksKeepTheirChaptersUntilTheirWorkIsPruned() = runBlocking {
        val berserk = saveManga("Berserk", "/berserk")
        val downloads = getDatabase.downloadTaskDao
        // Two tasks for the same manga; their chapter ids are stored as long arrays and must read
        // back unchanged.
        downloads.insertDownloadTask(DownloadTaskEntity(0, berserk.mangaId, "task-1", longArrayOf(10, 11)))
        downloads.insertDownloadTask(DownloadTaskEntity(0, berserk.mangaId, "task-2", longArrayOf(12)))

        assertArrayEquals(longArrayOf(10, 11), downloads.readDownloadTaskByTaskId("task-1")!!.chaptersIds)

        // Only 'task-1' goes; passing null as the second argument leaves 'task-2' and its chapters
        // in place.
        downloads.deleteByTaskIds("task-1", null)

        assertNull(downloads.readDownloadTaskByTaskId("task-1"))
        assertArrayEquals(longArrayOf(12), downloads.readDownloadTaskByTaskId("task-2")!!.chaptersIds)
    }
}
