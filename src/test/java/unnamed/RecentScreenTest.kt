/*
 * A single Robolectric test shows the recent screen over a database filled with two history rows.
 * It checks the titles, their order and the progress through the Compose semantics tree, then taps
 * an entry and checks that the details activity was started for that manga. Koin starts first and
 * the rows are written next. The view model is then resolved on the activity's store and polled
 * until both rows have arrived, and only after that is the content set. tearDown stops Koin for
 * the next run.
 */
package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.extra.toBaseExtra
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.menuFragments.recent.viewModel.RecentFragmentViewModel
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Needed because the test reaches scopeRegistry.rootScope, an internal Koin API.
 */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentScreenTest {

    @After
    fun tearDown() {
        // Clears the context that the test itself started.
        stopKoin()
    }

    /**
     * Flattens the tree depth-first with each node before its children, so list order follows tree
     * order for the ordering check.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun aChapterReadShowsInRecentWithItsProgress() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        @Suppress("UNCHECKED_CAST")
        val koin = startKoin {
            androidContext(app)
            modules(Registry.modules as List<Module>)
        }.koin
        val repository = koin.get<DatabaseRepository>()
        // The reader's write when a chapter is read: the manga's row in recent with the chapter and its progress.
        val mangaId = runBlocking {
            // customUpsertManga returns the stored entities with their ids; single requires
            // exactly one.
            val manga = repository.mangaDao.customUpsertManga(
                listOf(MangaEntity(name = "Берсерк", imgUrl = "berserk.jpg", urlManga = "/berserk/", source = "readmanga"))
            ).single()
            // Chapter 7 carries a progress of 0.5f and a larger timestamp than the second row,
            // which is why it is listed first.
            repository.recentMangaDao.upsertRecentManga(
                RecentMangaEntity(0, manga.mangaId, Chapter(7, "Глава 7", "/berserk/vol1/7", progress = 0.5f), 1_700_000_000_000)
            )
            // An earlier read of another manga: listed after the last read.
            val older = repository.mangaDao.customUpsertManga(
                listOf(MangaEntity(name = "Клеймор", imgUrl = "claymore.jpg", urlManga = "/claymore/", source = "readmanga"))
            ).single()
            repository.recentMangaDao.upsertRecentManga(
                RecentMangaEntity(0, older.mangaId, Chapter(3, "Глава 3", "/claymore/vol1/3"), 1_600_000_000_000)
            )
            manga.mangaId
        }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The screen's view model as Koin gives it to the activity; the screen takes this one from the activity's store.
        // Its history list comes from the database's own thread: the screen is shown once it has arrived.
        val viewModel = ViewModelResolver.resolve(RecentFragmentViewModel::class, activity.viewModelStore,
            activity.defaultViewModelCreationExtras, koin.scopeRegistry.rootScope, null) as RecentFragmentViewModel
        // At most 200 rounds of a 20 ms main-looper idle plus a 20 ms sleep, about 8 seconds. The
        // loop does not fail on timeout; the assertions below do.
        for (attempt in 0 until 200) {
            if (viewModel.uiState.value.data.size == 2) break
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            // The sleep gives the database thread time to deliver the list.
            Thread.sleep(20)
        }
        val view = ComposeView(activity)
        view.setContent { StartContent(StartDestination.RECENT) }
        activity.setContentView(view)
        // Runs the pending composition.
        ShadowLooper.idleMainLooper()
        // The list's rows are composed when it is measured.
        (view.getChildAt(0) as ViewRootForTest).measureAndLayoutForTest()
        // The unmerged tree keeps each text on its own node.
        val all = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        // Texts appear in traversal order, which is what the index comparison below relies on.
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

        assertEquals(true, texts.containsAll(listOf("Берсерк", "Глава 7", "Клеймор")))
        // The last read first.
        assertEquals(true, texts.indexOf("Берсерк") < texts.indexOf("Клеймор"))
        // single demands exactly one node with progress info; 0.5f is the progress stored for
        // chapter 7.
        assertEquals(0.5f, all.single { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
            .config[SemanticsProperties.ProgressBarRangeInfo].current)

        // A tap on the entry opens the manga's details.
        all.first { it.config.getOrNull(SemanticsActions.OnClick) != null && nodes(it).any { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "Берсерк" } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Robolectric records the started intent instead of launching the activity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MangaDesc::class.java.name, started.component!!.className)
        // The string extra is decoded by toBaseExtra to recover the manga id.
        assertEquals(mangaId, started.getStringExtra("extraKey")!!.toBaseExtra().mangaId)
    }
}
