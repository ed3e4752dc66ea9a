package com.prinonor.ui.menuFragments

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.prinonor.R
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.ui.menuFragments.settings.SettingsFragment
import com.prinonor.ui.settingsActivity.auth.AuthenticationActivity
import com.prinonor.ui.settingsActivity.more.MoreActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsFragmentTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    private val unpaid = object : PremiumChecker {
        override val isPremium: SharedFlow<Boolean> = MutableSharedFlow()
        override val expiredDate: SharedFlow<Date?> = MutableSharedFlow()
        override suspend fun checkPremium() {}
        override fun launchBillingFlow(activity: Activity) {}
        override suspend fun createPayment(callback: (String?) -> Unit) {}
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theRowsOpenTheOtherSettingsAndTheSignInSourcesScreens() {
        startKoin {
            modules(module {
                single<Authentication> { AuthenticationImpl(context) }
                single<PremiumChecker> { unpaid }
            })
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SettingsFragment()).commitNow()

        activity.findViewById<View>(R.id.settingsBtnOther).performClick()
        assertEquals(MoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.settingsBtnAuth).performClick()
        val authIntent = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, authIntent.component!!.className)
        // The sources screen starts from that intent (its list is never filled in the files).
        val sources = Robolectric.buildActivity(AuthenticationActivity::class.java, authIntent).setup().get()
        assertEquals(0, sources.findViewById<RecyclerView>(R.id.authList).adapter!!.itemCount)
    }
}
