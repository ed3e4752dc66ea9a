/*
 * Drives the backup screen's Compose buttons through the semantics tree, as a user would. A backup
 * made through the create-document picker lands in an in-memory stream. The favourites are then
 * deleted, and restoring from the same bytes brings them back. A second test blocks the write to
 * check that only the create button swaps its text for progress while the backup runs. setUp
 * registers BackupViewModelTest's Documents provider, builds a real database and repository, and
 * gives Koin the view model. Picker results are fed back through the shadow activity, and await
 * polls the main looper because the work finishes off the main thread.
 */
package com.prinonor.ui.settingsActivity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.prinonor.R
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.settingsActivity.backup.BackupActivity
import com.prinonor.ui.settingsActivity.backup.viewModel.BackupViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.time.Duration
import java.util.Date
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupActivityTest {

    /**
     * Its flows never emit and its calls do nothing; it exists only so CensorshipFilter can be
     * built.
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

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(BackupViewModelTest.Documents::class.java, "test.documents")
        getDatabase = GetDatabase(context)
        val prefs = SharedPrefHelper(context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE))
        val repository = with(getDatabase) {
            DatabaseRepository(
                CensorshipFilter(prefs, unpaid), mangaDao, favoriteMangaDao, mangaInfoDao, historySearchDao,
                mangaPreferenceDao, recentMangaDao, tinderRecentDao, reportDao, collectionDao, downloadTaskDao,
                piracyDao, database
            )
        }
        startKoin { modules(module { viewModel { BackupViewModel(repository, context) } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        // Closing the database after stopKoin leaves no view model lookups able to reach it.
        getDatabase.database.close()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Collects every semantics node below a view. A ViewRootForTest is walked level by level from
     * its root node, and generateSequence stops at the first level with no children. A ViewGroup
     * is searched through each child recursively, and any other view yields nothing.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { level ->
            level.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the screen's button with this text, as a user would; null while it shows no text (busy). */
    private fun tap(activity: Activity, text: String): Boolean? {
        // Idling first lets pending recompositions settle, so the nodes searched are the current
        // ones. The first node that both shows this exact text and has a click action is clicked.
        // If there is no such node the result is null, which await treats as "not yet".
        idle()
        return nodes(activity.window.decorView).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                node.config.getOrNull(SemanticsActions.OnClick) != null
        }?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
    }

    /** Answers the document picker the button opened with this document. */
    private fun pick(activity: Activity, uri: Uri) {
        // nextStartedActivityForResult removes the request, so each call answers one launch; the
        // peeks in the tests leave it in place for this.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Runs up to 500 rounds of idle, check, and a 10 ms sleep, returning the first non-null value.
     * It fails with a message naming what never arrived.
     */
    private fun <T> await(what: String, value: () -> T?): T {
        repeat(500) {
            idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("the backup screen never got $what")
    }

    @Test
    fun aBackupCreatedOnTheScreenRestoresTheRemovedFavourites() {
        val mangaId = runBlocking {
            // upsertManga returns the new row's id, which the favourite refers to and the test
            // later looks up.
            getDatabase.mangaDao.upsertManga(
                MangaEntity(name = "Berserk", imgUrl = "/berserk.jpg", urlManga = "/berserk", source = "readmanga", progress = 0f)
            ).also { getDatabase.favoriteMangaDao.insertFavoriteManga(FavoriteMangaEntity(mangaId = it, collectionId = "later")) }
        }
        val activity = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        val uri = Uri.parse("content://test.documents/prinonor_test.backup")

        val document = ByteArrayOutputStream()
        // Opening this URI for writing now yields this buffer, so the backup's bytes can be read
        // back afterwards.
        shadowOf(context.contentResolver).registerOutputStream(uri, document)
        await("its create button") { tap(activity, activity.getString(R.string.backup_add)) }
        // Peeking checks the launched picker's action without consuming the request that pick
        // answers next.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, shadowOf(activity).peekNextStartedActivityForResult().intent.action)
        pick(activity, uri)
        await("a written backup") { document.takeIf { it.size() > 0 } }

        // With every favourite gone, a favourite found later can only have come from the restored
        // backup.
        runBlocking { getDatabase.favoriteMangaDao.deleteAllFavoriteManga() }
        assertNull(runBlocking { getDatabase.favoriteMangaDao.readFavoriteMangaByMangaId(mangaId) })

        // The same URI now reads the bytes that were written, so the restore uses this exact
        // backup.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(document.toByteArray()))
        await("its restore button enabled") { tap(activity, activity.getString(R.string.backup_apply)) }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).peekNextStartedActivityForResult().intent.action)
        pick(activity, uri)
        val restored = await("the favourite back") {
            runBlocking { getDatabase.favoriteMangaDao.readFavoriteMangaByMangaId(mangaId) }
        }
        // The restored favourite keeps its collection id, not just its manga id.
        assertEquals("later", restored.collectionId)
    }

    @Test
    fun whileABackupIsWrittenOnlyTheCreateButtonShowsItsProgress() {
        val activity = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        val uri = Uri.parse("content://test.documents/prinonor_test.backup")
        val written = CountDownLatch(1)
        // The document takes the backup only once the screen has been read.
        shadowOf(context.contentResolver).registerOutputStream(uri, object : OutputStream() {
            override fun write(b: Int) = written.await()
        })
        val create = activity.getString(R.string.backup_add)
        val restore = activity.getString(R.string.backup_apply)
        // Gathers the Text semantics of every node, so a button showing progress instead of its
        // label drops out of this list.
        val texts = { nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        await("its create button") { tap(activity, create) }
        // A progress ring animates without end, so frames come only as the clock is moved on.
        ShadowChoreographer.setPaused(true)
        try {
            pick(activity, uri)
            // The looper clock moves on in 20 ms steps, up to 50 times, only while the create
            // label is still shown.
            repeat(50) { if (create in texts()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

            // The current texts are the failure message, so a failed run shows what the screen
            // displayed.
            assertTrue(texts().toString(), create !in texts() && restore in texts())
        } finally {
            // Releasing the latch lets the blocked write finish whether or not the assertion
            // passed.
            written.countDown()
            // The backup ends (the screen takes its message) before the test does.
            repeat(100) { if (create !in texts()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)).also { Thread.sleep(10) } }
            // Frames are unpaused again so later tests get normal Choreographer behaviour.
            ShadowChoreographer.setPaused(false)
        }
    }
}
