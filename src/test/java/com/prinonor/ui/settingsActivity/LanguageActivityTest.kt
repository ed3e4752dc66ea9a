package com.prinonor.ui.settingsActivity

import com.prinonor.R
import com.prinonor.ui.settingsActivity.language.LanguageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = com.prinonor.Application::class)
class LanguageActivityTest {

    @After
    fun tearDown() {
        stopKoin()
        Locale.setDefault(Locale.ENGLISH)
    }

    @Test
    fun englishChosenOnARussianDeviceStaysEnglishOnTheNextStart() {
        Locale.setDefault(Locale("ru"))
        val first = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        first.findViewById<android.view.View>(R.id.langEn).performClick()
        assertTrue(first.isFinishing)

        // A new process starts in the device's language again; the stored choice wins.
        Locale.setDefault(Locale("ru"))
        val next = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals("en", next.resources.configuration.locales[0].language)
    }
}
