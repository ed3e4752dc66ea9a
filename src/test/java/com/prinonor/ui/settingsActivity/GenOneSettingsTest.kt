package com.prinonor.ui.settingsActivity

import android.app.Application
import android.content.Context
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.R
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.theme.ThemeHelper
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.data.preference.SharedPrefHelper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Gen-1's About and Theme screens on Gen-1's BaseActivity (no module of the program declares its helpers). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenOneSettingsTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val prefs get() = context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE)
    private lateinit var themeHelper: ThemeHelper

    @Before
    fun setUp() {
        val preferenceHelper = PreferenceHelper(prefs)
        themeHelper = ThemeHelper(context, preferenceHelper)
        val sharedPrefHelper = SharedPrefHelper(prefs)
        val authentication = AuthenticationImpl(context)
        val checker = PremiumCheckerImpl(
            context, authentication, CloudDatabaseImpl(sharedPrefHelper, authentication, context),
            YooKassaPayment(OkHttpClient(), sharedPrefHelper)
        )
        startKoin {
            modules(module {
                single { preferenceHelper }
                single { themeHelper }
                single<PremiumChecker> { checker }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aboutShowsItsTextInTheThemesColours() {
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
        assertEquals(0, prefs.getInt("theme", 1))
        assertEquals(ContextCompat.getColor(context, R.color.black), themeHelper.colorBack.defaultColor)

        val next = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
        assertTrue(next.findViewById<RadioButton>(R.id.chooseDark).isChecked)
        assertFalse(next.findViewById<RadioButton>(R.id.chooseLight).isChecked)
        assertEquals(ContextCompat.getColor(context, R.color.mid_black), next.window.statusBarColor)
    }
}
