/*
 * Robolectric test of exporting favourites to the cloud and importing them back, run under the
 * program's own Application, whose Koin graph supplies the database. A favourite is seeded,
 * exported from one ImportActivity, deleted locally, and then restored through a second
 * ImportActivity. The second activity can only offer import once the export from the first has
 * finished, so the steps must run in this order. The helpers idle the main looper repeatedly
 * because the export, the cloud check and the import all finish asynchronously.
 */
package com.prinonor.ui.settingsActivity

import android.os.Looper
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.R
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.ui.settingsActivity.export.ImportActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = com.prinonor.Application::class)
class ImportActivityTest {

    /**
     * Taken from the global Koin context in setUp and closed in tearDown, so each test gets the
     * instance the Application registered.
     */
    private lateinit var getDatabase: GetDatabase

    @Before
    fun setUp() {
        // The sign-in result is not awaited; the test goes on at once.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("reader@example.com", "secret")
        // Fails if Koin was not started, so it relies on the Application class having started it.
        getDatabase = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's Application start a fresh graph without clashing with
        // this one.
        stopKoin()
        getDatabase.database.close()
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Polls up to 500 times, each pass idling the main looper and then sleeping 10 ms, which gives
     * roughly five seconds plus idle time; it throws if the condition never holds.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        error("condition not reached")
    }

    /**
     * Clicks a screen button and then the apply button of the dialog that click opened; the dialog
     * must be the latest one Robolectric recorded.
     */
    private fun applyDialogOf(activity: ImportActivity, button: Int) {
        activity.findViewById<View>(button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cloudApply).performClick()
    }

    @Test
    fun exportedFavouritesComeBackThroughImport() {
        // upsertManga returns the row id, which is kept for the final assertion and used as the
        // favourite's mangaId.
        val mangaId = runBlocking {
            getDatabase.mangaDao.upsertManga(
                MangaEntity(name = "Berserk", imgUrl = "/berserk.jpg", urlManga = "/berserk", source = "readmanga")
            ).also { getDatabase.favoriteMangaDao.insertFavoriteManga(FavoriteMangaEntity(mangaId = it, collectionId = "later")) }
        }

        // setup() drives the activity through create, start and resume so its views and observers
        // exist.
        val first = Robolectric.buildActivity(ImportActivity::class.java).setup().get()
        applyDialogOf(first, R.id.exportBtn)
        // The export's callback shows the import button and enables it.
        idleUntil { first.findViewById<View>(R.id.importNotEnough).visibility == View.GONE }
        assertTrue(first.findViewById<View>(R.id.importBtn).isEnabled)

        // Clears the local favourites so that any favourite found later can only have come from
        // the import.
        runBlocking { getDatabase.favoriteMangaDao.deleteAllFavoriteManga() }

        // A fresh activity reads the cloud state again and so sees the export made by the first
        // one.
        val next = Robolectric.buildActivity(ImportActivity::class.java).setup().get()
        // The cloud holds the export, so importing is offered.
        idleUntil { next.findViewById<View>(R.id.importBtn).isEnabled }
        applyDialogOf(next, R.id.importBtn)
        // The favourites list is read through its flow's first emission on every poll until the
        // import has written a row.
        idleUntil { runBlocking { getDatabase.favoriteMangaDao.readFavoriteMangaList().first().isNotEmpty() } }

        // single() also fails if the import duplicated the favourite.
        val restored = runBlocking { getDatabase.favoriteMangaDao.readFavoriteMangaList().first() }.single()
        assertEquals(mangaId, restored.mangaId)
        assertEquals("later", restored.collectionId)
        // The import must also restore the collection the favourite belongs to, not only the
        // favourite row.
        assertTrue(runBlocking { getDatabase.collectionDao.readCollectionListFlow().first() }.any { it.id == "later" })
    }
}
