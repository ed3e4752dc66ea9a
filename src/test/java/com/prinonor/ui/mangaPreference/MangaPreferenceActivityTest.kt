/*
 * Checks that the settings screen of one manga shows that manga's stored preference row and writes
 * switch changes back to it through the DatabaseRepository. Each test stores a manga, optionally
 * stores a preference row, and opens MangaPreferenceActivity with the manga id in the JSON extra.
 * After each switch click, the test polls the DAO until the change appears. The waitFor helper
 * gives up silently after five seconds, so the assertion after it is what reports a failure.
 */
package com.prinonor.ui.mangaPreference

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import com.prinonor.Application
import com.prinonor.R
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings of one manga, opened as the reader's More settings opens them, under the program's Application and Koin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MangaPreferenceActivityTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Resolved again on every access, because each test runs under a newly started Koin.
     */
    private val repository: DatabaseRepository get() = GlobalContext.get().get()

    @After
    fun tearDown() {
        // Stopping Koin here lets the next test's Application start its own.
        GlobalContext.stopKoin()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Loops until the condition holds or 5000 ms have passed, running the main looper between
        // checks, and never throws on timeout.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Null while the manga has no stored preference row.
     */
    private fun stored(mangaId: Long) = runBlocking { repository.mangaPreferenceDao.readMangaPreferenceByMangaId(mangaId) }

    private fun open(mangaId: Long): MangaPreferenceActivity {
        val intent = Intent(context, MangaPreferenceActivity::class.java)
            .putExtra("extraKey", BaseIntentExtra(mangaId = mangaId).toJson())
        return Robolectric.buildActivity(MangaPreferenceActivity::class.java, intent).setup().get()
    }

    private fun manga(): Long = runBlocking {
        // A one-element list goes in, and single() requires exactly one stored manga to come back.
        repository.mangaDao.customUpsertManga(
            listOf(MangaEntity(name = "Berserk", imgUrl = "/berserk.jpg", urlManga = "/berserk", source = "readmanga"))
        ).single().mangaId
    }

    @Test
    fun tapControlsOfOneMangaAreSavedForIt() {
        val mangaId = manga()
        runBlocking {
            repository.mangaPreferenceDao.upsertMangaPreference(
                MangaPreferenceEntity(0L, mangaId, false, false, false, true, false, false, 1.0F)
            )
        }
        val swapTap = open(mangaId).findViewById<CompoundButton>(R.id.swapTap)

        waitFor { swapTap.isChecked }
        assertTrue(swapTap.isChecked)

        // Clicking the checked switch should store tapSwap as false for this manga.
        swapTap.performClick()
        waitFor { stored(mangaId)?.tapSwap == false }

        assertFalse(stored(mangaId)!!.tapSwap)
    }

    @Test
    fun aMangaWithoutStoredSettingsStartsFromTheDefaultsAndStoresAToggle() {
        val mangaId = manga()
        val activity = open(mangaId)
        // The defaults shown (tap controls swapped) before the toggle is tapped.
        waitFor { activity.findViewById<CompoundButton>(R.id.swapTap).isChecked }
        // With no row stored yet, this toggle is the step that creates one.
        activity.findViewById<CompoundButton>(R.id.swapVolume).performClick()

        // The row is written in the background, so the test waits for it before reading its
        // fields.
        waitFor { stored(mangaId) != null }
        assertTrue(stored(mangaId)!!.volumeSwap)
        // The rest is the defaults': tap controls swapped.
        assertTrue(stored(mangaId)!!.tapSwap)
    }
}
