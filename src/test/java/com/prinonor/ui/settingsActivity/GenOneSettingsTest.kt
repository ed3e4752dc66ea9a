/*
 * Runs Gen-1's About and Theme screens on the program's Application class, whose Koin supplies
 * SharedPreferences and ThemeHelper. About, shown in theme 0, displays its text in white, and its
 * back control finishes it. The Theme screen starts with light checked. Tapping dark stores 0
 * under "theme" and makes the helper's back colour black, and a fresh Theme screen then shows dark
 * checked with a mid_black status bar. tearDown stops Koin and signs out between tests.
 */
package com.prinonor.ui.settingsActivity

import android.content.Context
import android.content.SharedPreferences
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.R
import com.prinonor.core.theme.ThemeHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Gen-1's About and Theme screens on Gen-1's BaseActivity, its helpers from the program's Koin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.prinonor.Application::class)
class GenOneSettingsTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Getters look up Koin on each use, so they resolve from the context started for the current
     * test.
     */
    private val prefs get() = GlobalContext.get().get<SharedPreferences>()
    private val themeHelper get() = GlobalContext.get().get<ThemeHelper>()

    @After
    fun tearDown() {
        stopKoin()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aboutShowsItsTextInTheThemesColours() {
        // The theme is chosen before the activity is built, so the screen is created in theme 0's
        // colours.
        themeHelper.chooseTheme(0)
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val desc = activity.findViewById<TextView>(R.id.aboutDesc)

        assertTrue(desc.isShown && desc.text.isNotEmpty())
        assertEquals(ContextCompat.getColor(context, R.color.white), desc.currentTextColor)
        activity.findViewById<android.view.View>(R.id.backAbout).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun choosingTheDarkThemeIsStoredAndTheScreenReopensDark() {
        val controller = Robolectric.buildActivity(ThemeActivity::class.java).setup()
        assertTrue(controller.get().findViewById<RadioButton>(R.id.chooseLight).isChecked)

        controller.get().findViewById<android.view.View>(R.id.darkTheme).performClick()
        // The default passed is 1, so reading 0 proves the tap wrote the setting.
        assertEquals(0, prefs.getInt("theme", 1))
        assertEquals(ContextCompat.getColor(context, R.color.black), themeHelper.colorBack.defaultColor)

        // A newly built activity reads the stored choice, showing it persists beyond the screen
        // that made it.
        val next = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        assertTrue(next.findViewById<RadioButton>(R.id.chooseDark).isChecked)
        assertFalse(next.findViewById<RadioButton>(R.id.chooseLight).isChecked)
        assertEquals(ContextCompat.getColor(context, R.color.mid_black), next.window.statusBarColor)
    }
}
