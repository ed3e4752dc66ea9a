/*
 * Tests the backup view model without its screen: backup writes the database into a document
 * registered on the content resolver, and load reads it back. Each call reports its outcome as a
 * message on the view model's event flow. setUp builds a real database and repository and then
 * starts a collector on an IO thread that copies every event into a blocking queue. awaitMessage
 * polls that queue while draining the main looper. Documents is also used by BackupActivityTest to
 * name picked documents, and tearDown cancels the collector before closing the database.
 */
package com.prinonor.ui.settingsActivity

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.settingsActivity.backup.viewModel.BackupViewModel
import com.prinonor.ui.settingsActivity.backup.viewModel.backup
import com.prinonor.ui.settingsActivity.backup.viewModel.event
import com.prinonor.ui.settingsActivity.backup.viewModel.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupViewModelTest {

    /** The document picker's provider: it names each document (its content is registered on the resolver). */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        /**
         * Whatever projection is asked for, it returns one row whose display name is the URI's
         * last segment, for example "prinonor_test.backup" for the test URI.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * The other operations are no-ops; a document's bytes come from streams registered on the
         * resolver, not from this provider.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /**
     * Its flows never emit and its calls do nothing; it only lets CensorshipFilter be built.
     */
    private val unpaid = object : PremiumChecker {
        override val isPremium: SharedFlow<Boolean> = MutableSharedFlow()
        override val expiredDate: SharedFlow<Date?> = MutableSharedFlow()
        override suspend fun checkPremium() {}
        override fun launchBillingFlow(activity: Activity) {}
        override suspend fun createPayment(callback: (String?) -> Unit) {}
    }

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var getDatabase: GetDatabase
    private lateinit var viewModel: BackupViewModel
    /**
     * Filled from the collector's IO thread and read on the test thread, hence a thread-safe
     * queue.
     */
    private val messages = LinkedBlockingQueue<String>()
    /**
     * Events are collected on an IO thread, so receiving them does not depend on the main looper
     * being idled.
     */
    private val collector = CoroutineScope(Dispatchers.IO)

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(Documents::class.java, "test.documents")
        getDatabase = GetDatabase(context)
        val prefs = SharedPrefHelper(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val repository = with(getDatabase) {
            DatabaseRepository(
                CensorshipFilter(prefs, unpaid), mangaDao, favoriteMangaDao, mangaInfoDao, historySearchDao,
                mangaPreferenceDao, recentMangaDao, tinderRecentDao, reportDao, collectionDao, downloadTaskDao,
                piracyDao, database
            )
        }
        viewModel = BackupViewModel(repository, context)
        // The collector starts before backup or load is called, so it is already collecting when
        // their messages are emitted.
        collector.launch { viewModel.event.collect { messages.add(it) } }
    }

    @After
    fun tearDown() {
        collector.cancel()
        getDatabase.database.close()
    }

    /**
     * Up to 1000 rounds, each draining the main looper and then waiting 10 ms on the queue, which
     * is about 10 s before it fails.
     */
    private fun awaitMessage(): String {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            messages.poll(10, TimeUnit.MILLISECONDS)?.let { return it }
        }
        error("no message from the backup screen's view model")
    }

    @Test
    fun aBackupOfTheFavouritesRestoresThemAfterTheyAreRemoved() {
        // Seeds a manga together with its info, including list fields, and a favourite in
        // collection "later", so the round trip covers all three tables.
        val mangaId = runBlocking {
            getDatabase.mangaDao.upsertManga(
                MangaEntity(name = "Berserk", imgUrl = "/berserk.jpg", urlManga = "/berserk", source = "readmanga", progress = 0.5f)
            ).also { id ->
                getDatabase.mangaInfoDao.upsertMangaInfo(
                    MangaInfoEntity(
                        mangaId = id, description = "Guts", author = Author("Miura", "", ""), status = "ongoing",
                        genres = listOf("seinen"), chapters = listOf(Chapter(1, "Chapter 1", "/berserk/1")),
                        rusName = "Берсерк", engName = "Berserk", origName = ""
                    )
                )
                getDatabase.favoriteMangaDao.insertFavoriteManga(FavoriteMangaEntity(mangaId = id, collectionId = "later"))
            }
        }
        val uri = Uri.parse("content://test.documents/prinonor_test.backup")

        val document = ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(uri, document)
        var failed = false
        // The error callback only flips a flag, checked together with the written size once the
        // success message arrives.
        viewModel.backup(uri) { failed = true }
        assertEquals("Backup created successfully", awaitMessage())
        assertTrue(!failed && document.size() > 0)

        runBlocking { getDatabase.favoriteMangaDao.deleteAllFavoriteManga() }
        assertNull(runBlocking { getDatabase.favoriteMangaDao.readFavoriteMangaByMangaId(mangaId) })

        // The written bytes are registered as the readable content of the same URI, so load reads
        // exactly this backup.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(document.toByteArray()))
        viewModel.load(uri) {}
        assertEquals("Backup loaded successfully", awaitMessage())
        runBlocking {
            // Beyond the favourite's collection, the info's genres and chapters lists must come
            // back intact, with the chapter name "Chapter 1".
            assertEquals("later", getDatabase.favoriteMangaDao.readFavoriteMangaByMangaId(mangaId)!!.collectionId)
            val info = getDatabase.mangaInfoDao.readMangaInfoByMangaId(mangaId)!!
            assertEquals(listOf("seinen"), info.genres)
            assertEquals("Chapter 1", info.chapters.single().name)
        }
    }
}
