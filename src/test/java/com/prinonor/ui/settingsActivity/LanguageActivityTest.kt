package com.prinonor.ui.settingsActivity

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prinonor.R
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.settingsActivity.language.LanguageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageActivityTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The preferences file the program's modules give SharedPrefHelper (di/WorkersModuleSingleOf).
        startKoin {
            modules(module {
                single { SharedPrefHelper(context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE)) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        Locale.setDefault(Locale.ENGLISH)
    }

    @Test
    fun choosingRussianIsStoredAndTheNextScreenOpensInRussian() {
        val first = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        first.findViewById<android.view.View>(R.id.langRu).performClick()

        assertTrue(first.isFinishing)
        assertEquals("ru", context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE).getString("lang", null))

        val next = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals("ru", next.resources.configuration.locales[0].language)
    }
}
