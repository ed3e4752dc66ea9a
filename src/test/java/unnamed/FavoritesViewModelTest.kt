/*
 * Checks that the favourites list in SearchViewModel shows only the titles of the collection
 * chosen in UserSettings, in the chosen sort order. Each test starts Koin with Registry's modules
 * through koin(). It stores collections, manga and favourites through DatabaseRepository, writes
 * the settings, and only then asks Koin for the view model. listedTitles keeps a collector on
 * uiState while it drives Robolectric's main looper until loading ends.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.prinonor.core.model.FavSortOrder
import com.prinonor.core.model.FavSortType
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesViewModelTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun koin(): Koin {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // WorkManager stays initialised across the tests of one run; its threads are daemons, so none outlives the run.
        val daemons = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        // WorkManager.getInstance throws while WorkManager is uninitialised, and only then is it
        // initialised, with the daemon pool as both executors; a second initialize would throw.
        runCatching { WorkManager.getInstance(context) }
            .onFailure { WorkManager.initialize(context, Configuration.Builder().setExecutor(daemons).setTaskExecutor(daemons).build()) }
        @Suppress("UNCHECKED_CAST")
        return startKoin {
            androidContext(context)
            modules(Registry.modules as List<Module>)
        }.koin
    }

    /** The titles the view model's state lists once its first page has loaded (while a screen collects it). */
    private fun listedTitles(viewModel: SearchViewModel): List<String> {
        val screen = CoroutineScope(Dispatchers.Main).launch { viewModel.uiState.collect {} }
        // Up to 100 rounds, each advancing the main looper 20 ms and sleeping 30 ms of real time,
        // so loading gets at least 3 s (100 × 30 ms) before the test fails.
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            val state = viewModel.uiState.value as SearchUiState
            // The first state that is not loading ends the wait, and the collector is cancelled.
            // Each item is cast to ResultItem, so any other item type fails with a
            // ClassCastException.
            if (!state.isLoading) return state.items.map { (it as ResultItem).manga.name }.also { screen.cancel() }
            Thread.sleep(30)
        }
        throw AssertionError("the favourites never loaded")
    }

    @Test
    fun aFavouriteAddedShowsUnderItsCollectionSortedByName() {
        val koin = koin()
        val repository = koin.get<DatabaseRepository>()
        runBlocking {
            repository.upsertCollection(CollectionEntity("reading", "Сейчас читаю", "Reading"), CollectionEntity("planned", "В планах", "Planned"))
            // The test takes the returned list to be in input order, so manga[0] is Наруто,
            // manga[1] Берсерк and manga[2] Ванпанчмен.
            val manga = repository.mangaDao.customUpsertManga(listOf("Наруто", "Берсерк", "Ванпанчмен").map {
                MangaEntity(name = it, imgUrl = "$it.jpg", urlManga = "/$it/", source = "readmanga")
            })
            repository.insertFavoriteManga(
                FavoriteMangaEntity(mangaId = manga[0].mangaId, collectionId = "reading"),
                FavoriteMangaEntity(mangaId = manga[1].mangaId, collectionId = "reading"),
                FavoriteMangaEntity(mangaId = manga[2].mangaId, collectionId = "planned"),
            )
        }
        // The collection and the order the user chose last, as the settings keep them.
        val settings = koin.get<UserSettings>()
        settings.currentCollectionId.setValue(settings, UserSettings.PROPERTIES[14], "reading")
        settings.favSortType.setValue(settings, UserSettings.PROPERTIES[0], FavSortType.NAME)
        settings.favSortOrder.setValue(settings, UserSettings.PROPERTIES[1], FavSortOrder.ASC)

        val viewModel = koin.get<SearchViewModel>()

        // Ванпанчмен is in planned, so it is left out. Name ascending puts Берсерк (Б) before
        // Наруто (Н).
        assertEquals(listOf("Берсерк", "Наруто"), listedTitles(viewModel))
    }
}
