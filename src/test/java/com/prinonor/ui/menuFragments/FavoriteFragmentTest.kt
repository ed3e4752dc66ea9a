/*
 * Checks that the favourites screen lists only the manga filed under the collection chosen in
 * preferences. The test builds a real database through GetDatabase and seeds it with two
 * collections, two manga and one favourite in each. It then starts Koin with the repository, the
 * preferences, a few other singletons and a FavoriteFragmentViewModel factory, and adds
 * FavoriteFragment to a bare themed activity. The database is read off the main thread, so the
 * test polls the count label while draining the main looper. It then lays out the grid so that its
 * rows exist before the assertions.
 */
package com.prinonor.ui.menuFragments

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.prinonor.R
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.core.worker.update.scheduler.UpdateScheduler
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.menuFragments.favorite.FavoriteFragment
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteFragmentViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteFragmentTest {

    /**
     * Fetched from ApplicationProvider on every access rather than stored in a field.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * lateinit because the test body creates it; tearDown reads it, so a failure before it is
     * assigned surfaces there as an UninitializedPropertyAccessException.
     */
    private lateinit var getDatabase: GetDatabase

    /**
     * A PremiumChecker whose flows are never emitted to and whose calls do nothing, so
     * CensorshipFilter can be built with no billing behind it.
     */
    private val unpaid = object : PremiumChecker {
        override val isPremium: SharedFlow<Boolean> = MutableSharedFlow()
        override val expiredDate: SharedFlow<Date?> = MutableSharedFlow()
        override suspend fun checkPremium() {}
        override fun launchBillingFlow(activity: Activity) {}
        override suspend fun createPayment(callback: (String?) -> Unit) {}
    }

    @After
    fun tearDown() {
        // Koin is process-global; startKoin refuses to start while an instance is running, so each
        // test must stop it.
        stopKoin()
        getDatabase.database.close()
    }

    @Test
    fun showsTheFavouritesOfTheChosenCollection() {
        getDatabase = GetDatabase(context)
        val prefs = SharedPrefHelper(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        // The fragment should show favourites of this id, which matches the first CollectionEntity
        // below and Alpha's favourite.
        prefs.currentCollectionId = "reading"
        val censorshipFilter = CensorshipFilter(prefs, unpaid)
        // with(getDatabase) lets the DAOs be passed by their property names; the order must match
        // DatabaseRepository's constructor.
        val repository = with(getDatabase) {
            DatabaseRepository(
                censorshipFilter, mangaDao, favoriteMangaDao, mangaInfoDao, historySearchDao,
                mangaPreferenceDao, recentMangaDao, tinderRecentDao, reportDao, collectionDao, downloadTaskDao,
                piracyDao, database
            )
        }
        runBlocking {
            // A second collection gives the screen a favourite it has to leave out.
            repository.upsertCollection(
                CollectionEntity("reading", "Читаю", "Reading"), CollectionEntity("done", "Прочитано", "Finished")
            )
            // The test relies on the returned rows carrying their stored mangaId in list order:
            // ids[0] is Alpha and ids[1] is Beta.
            val ids = repository.customUpsertManga(
                listOf(
                    MangaEntity(name = "Alpha", imgUrl = "https://example.test/alpha.jpg", urlManga = "/alpha", source = "readmanga"),
                    MangaEntity(name = "Beta", imgUrl = "https://example.test/beta.jpg", urlManga = "/beta", source = "readmanga"),
                )
            )
            // Alpha goes into "reading" and Beta into "done", so exactly one row, Alpha, is
            // expected.
            repository.insertFavoriteManga(
                FavoriteMangaEntity(mangaId = ids[0].mangaId, collectionId = "reading"),
                FavoriteMangaEntity(mangaId = ids[1].mangaId, collectionId = "done"),
            )
        }
        // WorkManager stays initialised across the tests of one run.
        runCatching { WorkManager.getInstance(context) }
            .onFailure { WorkManager.initialize(context, Configuration.Builder().build()) }
        startKoin {
            modules(module {
                single { repository }
                single { prefs }
                single { ParserHelper(censorshipFilter, repository, hashMapOf()) }
                // Needs WorkManager to be initialised, which the runCatching step above ensures.
                single { UpdateScheduler(WorkManager.getInstance(context)) }
                single { NotificationManagerCompat.from(context) }
                // Koin resolves each get() by the parameter's type from the singletons in this
                // module.
                viewModel { FavoriteFragmentViewModel(get(), get(), get(), get()) }
            })
        }

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate, so the fragment's views inflate against
        // the app's attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // commitNow makes the fragment's views findable as soon as this returns.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FavoriteFragment()).commitNow()

        val grid = activity.findViewById<RecyclerView>(R.id.favMangaGrid)
        val count = activity.findViewById<TextView>(R.id.countFavManga)
        // Room reads on its own threads; the screen shows the result on the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        // Each round sleeps 20 ms of real time to let the database threads progress, then runs
        // whatever they posted to the main looper; it gives up after 10 s.
        while (count.text.toString() != context.getString(R.string.count_manga, 1) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If the deadline passed, this fails and shows the label's last text.
        assertEquals(context.getString(R.string.count_manga, 1), count.text.toString())
        // measure(0, 0) passes UNSPECIFIED specs; layout then gives the grid bounds so it creates
        // view holders, without which nameManga cannot be found.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        assertEquals(1, grid.adapter!!.itemCount)
        // The activity-wide lookup finds the single row's title, which must be Alpha's.
        assertEquals("Alpha", activity.findViewById<TextView>(R.id.nameManga)?.text?.toString())
    }
}
