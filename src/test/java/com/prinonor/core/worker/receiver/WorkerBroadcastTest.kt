/*
 * Calls WorkerBroadcast.onReceive directly with an Intent holding a retry manga id and a finished
 * title, then checks the WorkManager queue and the notification that was posted. setUp replaces
 * any WorkManager with one that runs work inline on the calling thread, clears work left in its
 * database, and grants POST_NOTIFICATIONS so the notification can be posted.
 */
package com.prinonor.core.worker.receiver

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.prinonor.core.worker.download.DownloadWorker
import com.prinonor.core.worker.download.model.DownloadTask
import com.prinonor.core.worker.download.scheduler.getWorkInputData
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Under the program's Application and Koin: a retry broadcast re-enqueues the manga's download and posts "download finished" (id 3) to open MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.prinonor.Application::class)
class WorkerBroadcastTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Clearing the delegate lets initialize install a fresh instance, since
        // WorkManager.initialize refuses when one is already set.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executor { it.run() }).build())
        WorkManager.getInstance(context).cancelAllWork().result.get()
        // pruneWork removes finished work left by earlier tests, so single() below sees only this
        // test's request.
        WorkManager.getInstance(context).pruneWork().result.get()
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // Stops the Koin context used under the program's Application, so the next test can start
        // one again.
        stopKoin()
    }

    @Test
    fun aRetryReenqueuesTheMangaAndPostsTheFinishedNotification() {
        val intent = Intent().putExtra("download_retry", 42L).putExtra("download_finished", "Title 3")

        WorkerBroadcast().onReceive(context, intent)

        val workManager = WorkManager.getInstance(context)
        // The retry must enqueue exactly one request tagged with the DownloadWorker class name.
        val work = workManager.getWorkInfosByTag(DownloadWorker::class.java.name).get().single()
        // Reads back the stored input Data and rebuilds a DownloadTask from it to get manga id 42.
        assertEquals(42L, DownloadTask(runBlocking { workManager.getWorkInputData(work.id) }!!).mangaId)
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(3)
        assertEquals("Download: Title 3", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals(true, shadowOf(posted.contentIntent).savedIntent.getBooleanExtra("download_notification", false))
    }
}
