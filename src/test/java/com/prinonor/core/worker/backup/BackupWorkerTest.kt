/*
 * Exercises BackupWorker end to end on Robolectric: the worker writes a favourite stored in Room
 * to a backup file inside the folder saved in UserSettings, and SyncRepository.importChapterJson
 * restores it after the manga is deleted. setUp wires the object graph by hand. It builds a
 * preferences DataStore on a scope the test owns, which feeds SharedStateLoader, UserSettings and
 * ContentPreferences, and a MangaRepository over the DAOs of one database. tearDown must therefore
 * close that database and cancel the scope. A further test, run under the program's own
 * Application with Koin, checks that the backup's notification intent stays distinct from the
 * update check's intent.
 */
package com.prinonor.core.worker.backup

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.core.worker.update.UpdateWorker
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import io.ktor.client.HttpClient
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccountSource
import unnamed.AdultProfileCache
import unnamed.ApiService
import unnamed.AppProvider
import unnamed.BackupConverter
import unnamed.ContentPreferences
import unnamed.MangaRepository
import unnamed.NotificationHelper
import unnamed.ProviderConfigs
import unnamed.RetryResultState
import unnamed.RuleFilter
import unnamed.SharedStateLoader
import unnamed.SyncRepository
import unnamed.UserRepository
import unnamed.UserSettings

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupWorkerTest {

    private lateinit var context: Context
    private lateinit var scope: CoroutineScope
    private lateinit var getDatabase: GetDatabase
    private lateinit var settings: UserSettings
    private lateinit var sync: SyncRepository

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext<Application>()
        // SupervisorJob keeps one failing DataStore coroutine from cancelling the whole scope;
        // tearDown cancels the scope so the store's work stops between tests.
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // A file of its own under filesDir, so these settings do not share a DataStore file with
        // other tests such as update_test.
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "datastore/backup_test.preferences_pb")
        }
        val loader = SharedStateLoader(store)
        val cache = AdultProfileCache(loader)
        val auth = FirebaseAuth.getInstance()
        settings = UserSettings(loader, ProviderConfigs.INSTANCE)
        val content = ContentPreferences(
            settings, UserRepository(HttpClient(), cache, ApiService(auth), ProviderConfigs.INSTANCE),
            cache, AccountSource(auth), MutableStateFlow(false)
        )
        // MangaRepository needs a RuleFilter; the backup path never consults it.
        val premium = object : RetryResultState {
            override fun start() {}
            override suspend fun refreshIfStale() {}
        }
        getDatabase = GetDatabase(context)
        val db = getDatabase.database
        val repository = MangaRepository(
            RuleFilter(premium, content, ProviderConfigs.INSTANCE),
            db.mangaDao, db.favoritesDao, db.infoDao, db.searchDao, db.preferenceDao, db.recentDao,
            db.recentTinderDao, db.reportDao, db.collectionDao, db.downloadDao, db.piracyDao, db.licenseDao,
            db.restrictedDao, db
        )
        // The worker and the restore step share this SyncRepository, so both go through the same
        // database and the same BackupConverter.
        sync = SyncRepository(repository, BackupConverter())
    }

    @After
    fun tearDown() {
        getDatabase.database.close()
        scope.cancel()
        // Stops any Koin context left running, such as the one used by the test below that runs
        // under the program's Application and asks KoinWorkerFactory for a worker.
        stopKoin()
    }

    /**
     * Hand-built WorkerParameters with empty input, a factory that creates nothing, and progress
     * and foreground updaters that complete at once, so doWork can be called directly without any
     * scheduling.
     */
    private fun params() = WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        Executors.newSingleThreadExecutor(), Dispatchers.IO, WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
        object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
        },
        ProgressUpdater { _, _, _ -> Futures.immediateFuture(null) },
        ForegroundUpdater { _, _, _ -> Futures.immediateFuture(null) },
    )

    private fun worker() = BackupWorker(context, params(), sync, NotificationHelper(context), settings, AppProvider(context))

    @Test
    fun aBackupWrittenIntoTheChosenFolderRestoresTheFavourites() = runBlocking {
        val db = getDatabase.database
        // upsertManga returns the id of the new row, and the favourite below refers to it.
        val mangaId = db.mangaDao.upsertManga(MangaEntity(name = "Berserk", imgUrl = "/b.jpg", urlManga = "/berserk", source = "readmanga"))
        // Creates the "reading" collection that the favourite is filed under.
        db.collectionDao.upsertCollection(CollectionEntity("reading", "Читаю", "Reading"))
        db.favoritesDao.insertFavoriteManga(FavoriteMangaEntity(mangaId = mangaId, collectionId = "reading"))
        // Snapshot of the favourite joined with its manga; after the restore, every field must
        // come back equal to it, ids included.
        val saved = db.favoritesDao.readFavoriteWithMangaList().first()
        val folder = File(context.filesDir, "backups").apply { mkdirs() }
        // Writes the folder URI straight through the property's delegate, passing the matching
        // UserSettings.PROPERTIES entry as the property metadata.
        settings.backupLocation.setValue(settings, UserSettings.PROPERTIES[47], Uri.fromFile(folder).toString())

        assertEquals(ListenableWorker.Result.success(Data.EMPTY), worker().doWork())

        // The worker puts the backup in a PrinoNor subfolder of the chosen folder, under a fixed
        // autosave file name.
        val file = File(folder, "PrinoNor/prinonor_autosave.backup")
        assertTrue(file.isFile)
        // Once the manga is deleted no favourite joins to it, as the next assertion checks, so the
        // import starts from an empty list.
        db.mangaDao.deleteMangaById(mangaId)
        assertTrue(db.favoritesDao.readFavoriteWithMangaList().first().isEmpty())
        sync.importChapterJson(file.readText())
        assertEquals(saved, db.favoritesDao.readFavoriteWithMangaList().first())
    }

    @Test
    fun withNoFolderChosenTheBackupFails() = runBlocking {
        // This fresh DataStore holds no backup location, so the worker returns failure with no
        // output data.
        assertEquals(ListenableWorker.Result.failure(), worker().doWork())
    }

    @Test
    @Config(application = com.prinonor.Application::class)
    fun afterABackupTheUpdateNotificationStillOpensFavorites() = runBlocking {
        // The update check's notification, its worker made as the program's start makes it.
        val update = KoinWorkerFactory().createWorker(context, UpdateWorker::class.java.name, params()) as UpdateWorker
        val updateTap = update.getForegroundInfo().notification.contentIntent
        val backup = worker()
        backup.doWork()

        // On a device a PendingIntent shared with the backup's (no extras) would lose update_worker, which opens FAVORITES.
        assertNotEquals(updateTap, backup.getForegroundInfo().notification.contentIntent)
        // The Intent saved behind the update tap must still carry update_worker=true after the
        // backup has run.
        assertTrue(shadowOf(updateTap).savedIntent.getBooleanExtra("update_worker", false))
    }
}
