/*
 * Exercises the backup view model's event handling and the backup screen. It covers writing a
 * backup file and restoring it, cloud export then import, a signed-out cloud export shown through
 * dialogs, and a dismissed or cancelled restore. Events go through an ActionDispatcher bound to
 * the view model's onEvent, and one-shot effects are read from its effects channel with
 * tryReceive. awaitIdle idles the main looper until the state's inProgress flag drops. Each test
 * builds its own Koin container through registryKoin, and tearDown stops it, signs out and tears
 * the frame clock down.
 */
package unnamed

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.prinonor.R
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The backup screen's events as its view model's handler runs them (ActionDispatcher kind 10 on BackupViewModel). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupScreenTest {

    /**
     * Application context; backup files are created in its filesDir.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private val frames = OwnFrameClock()

    @After
    fun tearDown() {
        frames.tearDown()
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    private fun koin(): Koin = registryKoin(context)

    private fun onEvent(viewModel: BackupViewModel) =
        ActionDispatcher(1, viewModel, BackupViewModel::class.java, "onEvent", "onEvent(Lunnamed/BackupEvent;)V", 0, 10.toByte())

    /** Runs the view model's jobs until its operation has ended. */
    private fun awaitIdle(viewModel: BackupViewModel) {
        // With 200 rounds, each of 20 ms of idling plus a 20 ms sleep, the wait is bounded at
        // about 200 × 40 = 8000 ms.
        for (attempt in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS)
            if (!viewModel.state.value.inProgress) return
            Thread.sleep(20)
        }
        throw AssertionError("the backup operation never ended")
    }

    private fun favourites(repository: MangaRepository) = runBlocking {
        // Takes the first emission of the favourites flow as a snapshot of the current rows.
        repository.database.favoritesDao.readFavoriteWithMangaList().first()
    }

    /**
     * Inserts a collection, a manga and a favourite linking them. It returns the manga id, and the
     * tests expect deleting that manga to empty the favourites.
     */
    private fun addFavourite(repository: MangaRepository): Long = runBlocking {
        val db = repository.database
        db.collectionDao.upsertCollection(CollectionEntity("reading", "Сейчас читаю", "Reading"))
        val mangaId = db.mangaDao.upsertManga(MangaEntity(name = "Berserk", imgUrl = "/b.jpg", urlManga = "/berserk", source = "readmanga"))
        db.favoritesDao.insertFavoriteManga(FavoriteMangaEntity(mangaId = mangaId, collectionId = "reading"))
        mangaId
    }

    @Test
    fun aBackupFileWrittenIsRestoredIntoAnEmptyDatabase() {
        val koin = koin()
        val repository = koin.get<MangaRepository>()
        val mangaId = addFavourite(repository)
        val saved = favourites(repository)
        val viewModel = koin.get<BackupViewModel>()
        val handle = onEvent(viewModel)

        handle.invoke(BackupCreateClick.INSTANCE)
        // Creating a backup first emits a file-name effect. tryReceive takes it without
        // suspending, and the cast fails the test if another effect came first.
        val name = (viewModel.effects.tryReceive().getOrNull() as BackupFileNameReady).fileName
        assertTrue(name, Regex("prinonor_.+\\.backup").matches(name))
        val file = File(context.filesDir, name)
        // The file starts empty, so a length above zero afterwards shows the backup was written
        // into it.
        file.createNewFile()
        handle.invoke(BackupFileCreated(Uri.fromFile(file).toString()))
        awaitIdle(viewModel)
        assertTrue(file.length() > 0)

        // Deleting the manga drops its favourite too, leaving nothing for the restore to collide
        // with.
        runBlocking { repository.database.mangaDao.deleteMangaById(mangaId) }
        assertTrue(favourites(repository).isEmpty())
        // Loading asks first; confirming asks the screen to pick the file.
        handle.invoke(BackupLoadFileClick.INSTANCE)
        assertEquals(BackupKind.LOAD_FILE, viewModel.state.value.pendingKind)
        handle.invoke(BackupConfirmClick.INSTANCE)
        assertNull(viewModel.state.value.pendingKind)
        // Confirming a load sends a pick-file effect rather than starting the restore itself.
        assertEquals(BackupPickFile.INSTANCE, viewModel.effects.tryReceive().getOrNull())
        handle.invoke(BackupFileSelected(Uri.fromFile(file).toString()))
        awaitIdle(viewModel)

        assertEquals(saved, favourites(repository))
    }

    @Test
    fun cloudExportThenImportBringsTheFavouritesBack() {
        // Creating the account signs it in before Koin starts, so the view model sees a signed-in
        // user.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader@example.com", "secret")
        val koin = koin()
        val repository = koin.get<MangaRepository>()
        val mangaId = addFavourite(repository)
        val saved = favourites(repository)
        val viewModel = koin.get<BackupViewModel>()
        val handle = onEvent(viewModel)

        handle.invoke(BackupCloudExportClick.INSTANCE)
        // Each cloud action needs the confirm click; the work starts only after it.
        handle.invoke(BackupConfirmClick.INSTANCE)
        awaitIdle(viewModel)
        runBlocking { repository.database.mangaDao.deleteMangaById(mangaId) }
        assertTrue(favourites(repository).isEmpty())

        handle.invoke(BackupCloudImportClick.INSTANCE)
        handle.invoke(BackupConfirmClick.INSTANCE)
        awaitIdle(viewModel)

        assertEquals(saved, favourites(repository))
    }

    /** The texts of the dialog shown last (its compose view's semantics), once it shows [expected]. */
    private fun dialogTexts(expected: String): Map<String, SemanticsNode> {
        // Searches the view tree depth first and returns the first view that is a Compose root, or
        // null.
        fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            frames.step()
            // Takes the latest dialog's decor view and looks for its Compose root; this is null
            // until a dialog has been shown.
            val owner = ShadowDialog.getLatestDialog()?.window?.decorView?.let { root(it) }
            // Forces measure and layout so the semantics tree reflects the dialog's current
            // content.
            owner?.measureAndLayoutForTest()
            // Text-to-node map of the dialog; it stays empty while no dialog is found, so the loop
            // keeps stepping until the deadline.
            val texts = owner?.let { frames.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            if (texts.containsKey(expected)) return texts
            assertTrue("$expected not in ${texts.keys}", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    private fun click(node: SemanticsNode) =
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aSignedOutCloudExportAsksInWordsAndTellsWhyItIsNotDone() {
        koin()
        // Only this test composes UI, so only it sets the frame clock up, while tearDown runs its
        // tearDown for every test.
        frames.setUp()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply { setContent { BackupScreen.route {} } })

        click(frames.shown(activity, listOf("Export to cloud")).getValue("Export to cloud"))
        // The confirm dialog is recognised by its description text; clicking OK starts the export
        // with no one signed in.
        click(dialogTexts(context.getString(R.string.im_ex_desc_export)).getValue("OK"))
        // The screen then shows the not-done message.
        frames.shown(activity, listOf(context.getString(R.string.backup_cloud_not_done)))
    }

    @Test
    fun aDismissedOrCancelledRestoreChangesNothing() {
        val koin = koin()
        val repository = koin.get<MangaRepository>()
        addFavourite(repository)
        val saved = favourites(repository)
        val viewModel = koin.get<BackupViewModel>()
        val handle = onEvent(viewModel)

        handle.invoke(BackupCloudImportClick.INSTANCE)
        // Dismissing clears the pending action without running it.
        handle.invoke(BackupDismissClick.INSTANCE)
        assertNull(viewModel.state.value.pendingKind)
        // A cancelled picker reports no file.
        handle.invoke(BackupFileSelected(null))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(viewModel.state.value.inProgress)
        // Nothing was queued: tryReceive on an empty channel fails.
        assertTrue(viewModel.effects.tryReceive().isFailure)
        assertEquals(saved, favourites(repository))
    }
}
