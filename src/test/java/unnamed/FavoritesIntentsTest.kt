package unnamed

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.prinonor.core.model.FavSortOrder
import com.prinonor.core.worker.update.UpdateWorker
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteState
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The favourites screen's intents as its handleIntent reference runs them (ActionDispatcher kind 17 on SearchViewModel). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesIntentsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun koin(): Koin {
        // WorkManager stays initialised across the tests of one run; its threads are daemons, so none outlives the run.
        val daemons = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        runCatching { WorkManager.getInstance(context) }
            .onFailure { WorkManager.initialize(context, Configuration.Builder().setExecutor(daemons).setTaskExecutor(daemons).build()) }
        @Suppress("UNCHECKED_CAST")
        return startKoin {
            androidContext(context)
            modules(Registry.modules as List<Module>)
        }.koin
    }

    /** The screen's intent handler, as ViewUtils' FavoriteScreen builds it. */
    private fun handleIntent(viewModel: SearchViewModel) = ActionDispatcher(
        1, viewModel, SearchViewModel::class.java, "handleIntent",
        "handleIntent(Lcom/prinonor/ui/menuFragments/favorite/viewModel/model/FavoriteIntent;)V", 0, 17.toByte(),
    )

    private fun waitFor(what: String, condition: () -> Boolean) {
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError(what)
    }

    @Test
    fun updateNowEnqueuesTheOneShotUpdateWork() {
        val viewModel = koin().get<SearchViewModel>()

        handleIntent(viewModel).invoke(FavoritesUpdateNow.INSTANCE)

        val work = WorkManager.getInstance(context).getWorkInfosByTag("updating_oneshot").get()
        assertEquals(1, work.size)
        assertTrue(work[0].tags.contains(UpdateWorker::class.java.name))
    }

    @Test
    fun refreshClearsTheFinishedUpdateNotification() {
        val viewModel = koin().get<SearchViewModel>()
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = Notification.Builder(context, "update_worker").setSmallIcon(android.R.drawable.stat_notify_sync).build()
        notifications.notify(5, notification)
        notifications.notify(7, notification)

        handleIntent(viewModel).invoke(FavoritesRefresh.INSTANCE)

        // The update notification (id 5) goes; others stay.
        waitFor("the update notification stayed") { notifications.activeNotifications.none { it.id == 5 } }
        assertEquals(listOf(7), notifications.activeNotifications.map { it.id })
    }

    @Test
    fun theSortOrderToggleFlipsAndIsKept() {
        val koin = koin()
        val settings = koin.get<UserSettings>()
        settings.favSortOrder.setValue(settings, UserSettings.PROPERTIES[1], FavSortOrder.ASC)
        val viewModel = koin.get<SearchViewModel>()
        val handle = handleIntent(viewModel)

        handle.invoke(FavoritesSortOrderToggle.INSTANCE)
        assertEquals(FavSortOrder.DESC, viewModel.sortOrder.value)
        assertEquals(FavSortOrder.DESC, settings.favSortOrder.readValue(settings, UserSettings.PROPERTIES[1]))
        // Any value but ASC turns into ASC.
        handle.invoke(FavoritesSortOrderToggle.INSTANCE)
        assertEquals(FavSortOrder.ASC, viewModel.sortOrder.value)
    }

    @Test
    fun selectionModeFollowsTheSelectedFavouritesAndDeleteRemovesThem() {
        val koin = koin()
        val repository = koin.get<MangaRepository>()
        val ids = runBlocking {
            val mangaDao = repository.database.mangaDao
            listOf("Берсерк", "Наруто").map {
                mangaDao.upsertManga(MangaEntity(name = it, imgUrl = "$it.jpg", urlManga = "/$it/", source = "readmanga"))
            }.onEach { repository.database.favoritesDao.insertFavoriteManga(FavoriteMangaEntity(mangaId = it, collectionId = "all")) }
        }
        val viewModel = koin.get<SearchViewModel>()
        val handle = handleIntent(viewModel)
        // The screen collects the state; the selection acts on the favourites it lists.
        val screen = CoroutineScope(Dispatchers.Main).launch { viewModel.uiState.collect {} }
        waitFor("the favourites never loaded") { (viewModel.uiState.value as SearchUiState).items.size == 2 }

        handle.invoke(FavoritesToggleSelection(ids[0]))
        assertEquals(FavoriteState.SELECTION, viewModel.sortType.value)
        handle.invoke(FavoritesToggleSelection(ids[0]))
        assertEquals(FavoriteState.DEFAULT, viewModel.sortType.value)

        handle.invoke(FavoritesToggleSelection(ids[1]))
        handle.invoke(FavoritesDelete.INSTANCE)

        assertEquals(FavoritesDeletedEffect.INSTANCE, viewModel.events.replayCache.last())
        assertEquals(FavoriteState.DEFAULT, viewModel.sortType.value)
        waitFor("the deleted favourite stayed") {
            runBlocking { repository.database.favoritesDao.readFavoriteWithMangaList().first() }.size == 1
        }
        val left = runBlocking { repository.database.favoritesDao.readFavoriteWithMangaList().first() }
        assertEquals(ids[0], left.single().favoriteMangaEntity.mangaId)
        screen.cancel()
    }
}
