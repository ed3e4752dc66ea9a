package com.prinonor.ui.mangaPreference

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.CompoundButton
import androidx.test.core.app.ApplicationProvider
import com.prinonor.R
import com.prinonor.ui.gen2ScreenModule
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.mangaPreference.viewModel.MangaPreferenceViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MangaPreferenceActivityTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var getDatabase: GetDatabase

    @Before
    fun setUp() {
        getDatabase = GetDatabase(context)
        val database = getDatabase
        startKoin {
            modules(gen2ScreenModule(context, context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE), database), module {
                viewModelOf(::MangaPreferenceViewModel)
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        getDatabase.database.close()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun tapControlsOfOneMangaAreSavedForIt() {
        val mangaId = runBlocking {
            val manga = getDatabase.mangaDao.customUpsertManga(
                listOf(MangaEntity(name = "Berserk", imgUrl = "/berserk.jpg", urlManga = "/berserk", source = "readmanga"))
            ).single()
            getDatabase.mangaPreferenceDao.upsertMangaPreference(
                MangaPreferenceEntity(0L, manga.mangaId, false, false, false, true, false, false, 1.0F)
            )
            manga.mangaId
        }
        val intent = Intent(context, MangaPreferenceActivity::class.java)
            .putExtra("extraKey", BaseIntentExtra(mangaId = mangaId).toJson())
        val activity = Robolectric.buildActivity(MangaPreferenceActivity::class.java, intent).setup().get()
        val swapTap = activity.findViewById<CompoundButton>(R.id.swapTap)

        waitFor { swapTap.isChecked }
        assertTrue(swapTap.isChecked)

        swapTap.performClick()
        waitFor { runBlocking { getDatabase.mangaPreferenceDao.readMangaPreferenceByMangaId(mangaId)?.tapSwap == false } }

        assertFalse(runBlocking { getDatabase.mangaPreferenceDao.readMangaPreferenceByMangaId(mangaId)!!.tapSwap })
    }
}
