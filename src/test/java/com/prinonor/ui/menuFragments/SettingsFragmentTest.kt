/*
 * Exercises SettingsFragment's rows inside a plain AppCompatActivity under the program's own
 * Application class, which starts Koin itself. The settings() helper builds the themed activity
 * and commits the fragment synchronously. Each test clicks rows and reads the intents that
 * Robolectric records instead of launching. Where a target screen matters, it builds that activity
 * from the recorded intent and checks it too. tearDown stops Koin so that the next test's
 * Application can start it again.
 */
package com.prinonor.ui.menuFragments

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.firebase.ui.auth.KickoffActivity
import com.google.firebase.provider.FirebaseInitProvider
import com.prinonor.R
import com.prinonor.core.source.SourcesHelper
import com.prinonor.ui.menuFragments.settings.SettingsFragment
import com.prinonor.ui.settingsActivity.auth.AuthenticationActivity
import com.prinonor.ui.settingsActivity.more.MoreActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The settings menu fragment (hostless) in a plain activity, under the program's Application and Koin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.prinonor.Application::class)
class SettingsFragmentTest {

    @After
    fun tearDown() {
        // Without this, the next test's Application would fail to start Koin while this one is
        // still running.
        stopKoin()
    }

    private fun settings(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is applied before setup() runs onCreate, so the fragment inflates against the
        // app's attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // commitNow leaves the rows in the view tree when settings() returns.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SettingsFragment()).commitNow()
        return activity
    }

    @Test
    fun theRowsOpenTheOtherSettingsAndTheSignInSourcesScreens() {
        val activity = settings()

        activity.findViewById<View>(R.id.settingsBtnOther).performClick()
        // nextStartedActivity removes the intent it returns, so the next read below sees the
        // sign-in sources intent and not this one.
        assertEquals(MoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.settingsBtnAuth).performClick()
        val authIntent = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, authIntent.component!!.className)
        // The sources screen starts from that intent and lists the tier's sources that have a sign-in.
        val sources = Robolectric.buildActivity(AuthenticationActivity::class.java, authIntent).setup().get()
        // The expected count comes from the same SourcesHelper that Koin serves the screen,
        // filtered to sources with authorization.
        val expected = GlobalContext.get().get<SourcesHelper>().getListSources().filter { it.hasAuthorization }
        // A non-empty expectation keeps the count check below from passing trivially at zero
        // against zero.
        assertTrue(expected.isNotEmpty())
        // Compares adapter counts only, so the list needs no layout.
        assertEquals(expected.size, sources.findViewById<RecyclerView>(R.id.authList).adapter!!.itemCount)
    }

    @Test
    fun theSignInRowsOpenTheSignInForm() {
        // Robolectric starts none of the manifest's content providers; start Firebase's as a device does.
        val context = ApplicationProvider.getApplicationContext<Context>()
        // GET_PROVIDERS fills in the manifest's providers; single() throws unless
        // FirebaseInitProvider is declared exactly once.
        val firebaseInit = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
            .providers.single { it.name == FirebaseInitProvider::class.java.name }
        // create(info) attaches the manifest's ProviderInfo and runs onCreate before settings()
        // builds the fragment, so Firebase is initialised before any row uses it.
        Robolectric.buildContentProvider(FirebaseInitProvider::class.java).create(firebaseInit)
        val activity = settings()

        // Signed out: the account row, and the import row's dialog, start the sign-in.
        activity.findViewById<View>(R.id.accSettings).performClick()
        // Runs the work the click posted to the main looper, so the intent is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val form = shadowOf(activity).nextStartedActivity
        assertEquals(KickoffActivity::class.java.name, form.component!!.className)
        // Setting up the form from that intent checks that it stays open rather than finishing at
        // once.
        assertFalse(Robolectric.buildActivity(KickoffActivity::class.java, form).setup().get().isFinishing)

        activity.findViewById<View>(R.id.settingsBtnImport).performClick()
        // The latest dialog is the one the import row opened; its sign-in button must lead to the
        // same form.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.authSignIn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(KickoffActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
