/*
 * Robolectric tests of MoreActivity under the plain android Application, with Koin started by hand
 * in setUp. The module binds the preference helper, premium checker, censorship filter, database
 * repository and MoreViewModel, all backed by a real GetDatabase on the "manga_prefs" preferences.
 * The tests cover creating a collection that becomes the default, storing a folder picked through
 * the documents UI, and sharing the session log. tearDown stops Koin and closes the database so
 * the next test can build them again.
 */
package com.prinonor.ui.settingsActivity

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.OpenableColumns
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.prinonor.R
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.settingsActivity.more.MoreActivity
import com.prinonor.ui.settingsActivity.more.viewModel.MoreViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The stock Application starts no Koin, so setUp must start it before any activity is built.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreActivityTest {
    /**
     * A getter, so every use fetches the current test's application context.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var getDatabase: GetDatabase
    private lateinit var prefs: SharedPrefHelper

    @Before
    fun setUp() {
        getDatabase = GetDatabase(context)
        // Copied into a local so the Koin definitions capture this test's instance and not the
        // property.
        val database = getDatabase
        // The same SharedPrefHelper is bound in Koin and kept here, so assertions read what the
        // activity wrote.
        prefs = SharedPrefHelper(context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE))
        // UpdateScheduler is injected lazily and only used when notifications are switched.
        startKoin {
            modules(module {
                single { prefs }
                // Built eagerly inside the definition from real implementations; get() here
                // resolves to the prefs helper bound just above.
                single<PremiumChecker> {
                    val authentication = AuthenticationImpl(context)
                    PremiumCheckerImpl(context, authentication, CloudDatabaseImpl(get(), authentication, context), YooKassaPayment(OkHttpClient(), get()))
                }
                single { CensorshipFilter(get(), get()) }
                // Every DAO comes from the one database created in setUp, so the repository and
                // the test's direct DAO reads see the same rows.
                single {
                    DatabaseRepository(
                        get(), database.mangaDao, database.favoriteMangaDao, database.mangaInfoDao,
                        database.historySearchDao, database.mangaPreferenceDao, database.recentMangaDao,
                        database.tinderRecentDao, database.reportDao, database.collectionDao,
                        database.downloadTaskDao, database.piracyDao, database.database
                    )
                }
                // viewModelOf builds MoreViewModel from whatever this module binds for its
                // constructor parameters.
                viewModelOf(::MoreViewModel)
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        getDatabase.database.close()
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 10 ms on each pass, and
     * throws if the condition is never met.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        error("condition not reached")
    }

    @Test
    fun aCollectionCreatedInTheDialogBecomesTheDefault() {
        val activity = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        // Opens the default-collection dialog; its views are then reached through the latest
        // dialog Robolectric recorded.
        activity.findViewById<TextView>(R.id.defaultCollectionBtn).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.collectionCreate).performClick()
        dialog.findViewById<TextView>(R.id.collectionName).text = "Later"
        // The collection is saved asynchronously, so the next line polls the DAO for it.
        dialog.findViewById<TextView>(R.id.collectionAdd).performClick()
        // The typed name "Later" is expected to become the collection's id as well.
        idleUntil { runBlocking { getDatabase.collectionDao.readCollectionListFlow().first() }.any { it.id == "Later" } }

        // The stored row's own names are passed on, so the click below carries exactly what the
        // list would show.
        val later = runBlocking { getDatabase.collectionDao.readCollectionListFlow().first() }.first { it.id == "Later" }
        // The collection list's item click (CollectionAdapter -> CollectionCallback.getCollection).
        activity.getCollection(com.prinonor.ui.base.model.Collection(later.id, later.rusName, later.engName))
        shadowOf(Looper.getMainLooper()).idle()

        // Both the stored preference and the button label must switch to the picked collection.
        assertEquals("Later", prefs.defaultCollectionId)
        assertEquals("Later", activity.findViewById<TextView>(R.id.defaultCollectionBtn).text.toString())
    }

    /** The downloads folder "Manga" as the system's downloads documents provider names it. */
    class Downloads : ContentProvider() {
        /**
         * onCreate returns true, which lets Robolectric register this provider.
         */
        override fun onCreate() = true
        /**
         * Every query, whatever its uri or projection, returns one row whose display name is
         * "Manga".
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("Manga")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    @Test
    fun aPickedDownloadsFolderIsStoredUnderThePublicDownloads() {
        // Matches the authority the activity is expected to treat as the system downloads
        // provider.
        val authority = "com.android.providers.downloads.documents"
        // Registering a documents provider under this authority lets the package manager resolve
        // it.
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(DocumentsContract.PROVIDER_INTERFACE),
            ResolveInfo().apply { providerInfo = ProviderInfo().apply { this.authority = authority; packageName = "com.android.providers.downloads" } })
        // Built after the resolve info is added, so the activity sees the documents provider from
        // the start.
        val activity = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        fun pick() {
            activity.findViewById<TextView>(R.id.storageChange).performClick()
            // The storage button starts a picker for a result; the test answers that request
            // directly instead of showing a UI.
            val request = shadowOf(activity).nextStartedActivityForResult
            // The result is a tree uri in the downloads authority with document id "msf:12".
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(DocumentsContract.buildTreeDocumentUri(authority, "msf:12")))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The folder's name cannot be read: its id "msf:12" is no row number, so nothing is stored.
        pick()
        assertEquals(null, prefs.sharedPref.getString("storage", null))

        // From here on, queries on the authority reach the Downloads provider above and return the
        // name "Manga".
        Robolectric.setupContentProvider(Downloads::class.java, authority)
        pick()
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Once the name can be read, the stored path is that name under the public Downloads
        // directory.
        assertEquals(File(downloads, "Manga").absolutePath, prefs.sharedPref.getString("storage", null))
    }

    @Test
    fun sendLogsSharesTheSessionLogAndWithoutOneSaysSo() {
        // No log file exists in the external files directory yet, so the first click has nothing
        // to share.
        val activity = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        // No source request yet: no session log.
        activity.findViewById<TextView>(R.id.sendLogs).performClick()
        // With no log, only a toast appears and no activity is started.
        assertEquals(activity.getString(R.string.ms_report_no_log), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Writing session.log into the "log" external files directory is what makes a log
        // available to send.
        File(activity.getExternalFilesDir("log"), "session.log").writeText("curl 'https://site/api'")
        activity.findViewById<TextView>(R.id.sendLogs).performClick()
        // The activity starts a chooser, and the actual send intent is wrapped inside it as
        // EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        // The typed getParcelableExtra overload needs API 33 or higher in the Robolectric SDK.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("curl 'https://site/api'", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
