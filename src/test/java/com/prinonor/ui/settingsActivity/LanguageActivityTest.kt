/*
 * Robolectric tests showing that a language picked in LanguageActivity overrides the device locale
 * for later activities. Each test sets the default Locale or the resource qualifiers to Russian,
 * picks a language by clicking its row, and then opens a fresh activity to read which language it
 * uses. tearDown restores English as the default Locale so later tests do not inherit Russian.
 */
package com.prinonor.ui.settingsActivity

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.prinonor.R
import com.prinonor.ui.settingsActivity.language.LanguageActivity
import com.prinonor.ui.settingsActivity.more.MoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = com.prinonor.Application::class)
class LanguageActivityTest {

    @After
    fun tearDown() {
        stopKoin()
        // Locale.setDefault is process-wide in the JVM, so without this reset other test classes
        // would run in Russian.
        Locale.setDefault(Locale.ENGLISH)
    }

    @Test
    fun englishChosenOnARussianDeviceStaysEnglishOnTheNextStart() {
        // Simulates a device in Russian before the first start.
        Locale.setDefault(Locale("ru"))
        val first = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        first.findViewById<android.view.View>(R.id.langEn).performClick()
        // Choosing a language closes the picker.
        assertTrue(first.isFinishing)

        // A new process starts in the device's language again; the stored choice wins.
        Locale.setDefault(Locale("ru"))
        val next = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // The stored English choice must override the Russian default for the new activity's
        // configuration.
        assertEquals("en", next.resources.configuration.locales[0].language)
    }

    @Test
    @Config(qualifiers = "ru")
    fun theOlderScreensSpeakTheDevicesOrTheChosenLanguage() {
        // The qualifiers on this test make Robolectric resolve resources as Russian from the
        // start.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The More screen's storage size unit and its toast when there is no session log to send.
        fun more(): List<String> {
            // Each call builds a new MoreActivity, so it picks up whatever language is currently
            // stored.
            val more = Robolectric.buildActivity(MoreActivity::class.java, Intent(context, MoreActivity::class.java)).setup().get()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // No session log exists in this test, so the click always shows the "no log" toast
            // that is compared below.
            more.findViewById<android.view.View>(R.id.sendLogs).performClick()
            // The size text ends with its unit after the last space, so splitting on spaces and
            // taking the last word isolates that unit.
            return listOf(more.findViewById<TextView>(R.id.memoryStorage).text.split(" ").last(), ShadowToast.getTextOfLatestToast())
        }
        // As the settings' language row opens it.
        fun choose(id: Int) = Robolectric.buildActivity(LanguageActivity::class.java, Intent(context, LanguageActivity::class.java))
            .setup().get().findViewById<android.view.View>(id).performClick()

        // Before anything is chosen, both strings come from the Russian resources.
        assertEquals(listOf("МБ", "Журнала сеанса для отправки пока нет"), more())
        // The choice made here must carry over to the next MoreActivity built by more().
        choose(R.id.langEn)
        assertEquals(listOf("MB", "There is no session log to send yet"), more())
        // Switching back confirms the choice can be reversed, not only set once.
        choose(R.id.langRu)
        assertEquals(listOf("МБ", "Журнала сеанса для отправки пока нет"), more())
    }
}
