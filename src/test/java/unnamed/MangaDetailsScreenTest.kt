package unnamed

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.parser.MangaParser
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The program's start with a mangaId extra: MainActivity hands it to its MainViewModel and the main screen opens
 * the manga's details over the destination, loaded from the ReManga stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.prinonor.Application::class)
class MangaDetailsScreenTest {

    private lateinit var server: SourceStubServer

    @Before
    fun setUp() {
        server = SourceStubServer(0).apply { start() }
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
    }

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        server.stop()
    }

    private fun texts(node: SemanticsNode, out: MutableList<String> = mutableListOf()): List<String> {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.children.forEach { texts(it, out) }
        return out
    }

    @Test
    fun aMangaIdExtraOpensTheMangasDetailsWithItsTitleAndChapterCount() {
        // A title of the stand-in's catalogue, found by the source's search and stored as the explore screen stores it.
        val koin = GlobalContext.get()
        val mangaId = runBlocking {
            @Suppress("UNCHECKED_CAST")
            val parsers = koin.get<HashMap<*, *>>() as HashMap<String, MangaParser>
            val found = parsers.getValue("remanga").search(1, "Море 3").first { it.name == "Море 3" }
            val dao = koin.get<MangaRepository>().database.getMangaDao()
            dao.upsertManga(found)
            dao.readMangaByUrlAndSource(found.urlManga, found.source)!!.mangaId
        }

        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("mangaId", mangaId)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The screen's view model (kept in the activity's store under the manga id) loads from the stand-in.
        val viewModel = androidx.lifecycle.ViewModelProvider(controller.get())["manga-details-$mangaId", MangaDetailViewModel::class.java]
        val deadline = System.currentTimeMillis() + 10_000
        while (!viewModel.state.value.isLoaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Robolectric's frame callbacks do not always reach Compose in the whole suite, so the loaded details are
        // read from a fresh composition: the activity is recreated (a configuration change keeps its view models).
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val host = (controller.get().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ComposeView
        val shown = texts((host.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)

        assertTrue("Море 3 not in $shown", "Море 3" in shown)
        assertTrue("Chapters: 3 not in $shown", "Chapters: 3" in shown)
    }
}
