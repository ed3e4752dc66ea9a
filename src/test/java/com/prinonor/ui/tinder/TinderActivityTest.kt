/*
 * Robolectric tests of TinderActivity under the program's Application, whose Koin graph provides
 * the database and repository, with cards fetched from a local SourceStubServer. The helpers find
 * pages in the nav host, lay out their RecyclerViews and read the items of their pagination
 * adapters, while waitFor keeps idling the main looper as the background requests complete. The
 * tests like and dislike cards, then switch pages through the bottom navigation to check matches,
 * favourites, the swipe history and navigation to the profile. The server's domain must be stored
 * before each activity is built, and tearDown stops Koin, closes the database and stops the
 * server.
 */
package com.prinonor.ui.tinder

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prinonor.R
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.TinderRecent
import com.prinonor.ui.tinder.match.TInderMatchFragment
import com.prinonor.ui.tinder.profile.TinderProfileFragment
import com.prinonor.ui.tinder.recent.TinderRecentFragment
import com.prinonor.ui.tinder.swipe.TinderSwipeFragment
import com.prinonor.ui.tinder.swipe.adapter.TinderSwipeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/**
 * TinderActivity under the program's Application and Koin, against the stand-in ReManga server: the cards of the swipe page come from its
 * catalogue, and a liked card shows up on the match page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.prinonor.Application::class)
class TinderActivityTest {

    /**
     * A getter, so it always returns the current test's application context.
     */
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: SourceStubServer
    private lateinit var getDatabase: GetDatabase

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, and baseUrl() reports it.
        server = SourceStubServer(0).apply { start() }
        // These are the default shared preferences, not the "manga_prefs" file the other tests
        // write to.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        // Fails unless the Application has already started Koin with a GetDatabase bound.
        getDatabase = GlobalContext.get().get()
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's Application start its own graph.
        stopKoin()
        getDatabase.database.close()
        server.stop()
    }

    /**
     * Returns null when the nav host currently holds no fragment of the requested type.
     */
    private fun <T : Fragment> TinderActivity.page(type: Class<T>): T? {
        // The pages live in the nav host's child fragment manager, not in the activity's own
        // manager.
        val host = supportFragmentManager.findFragmentById(R.id.tinderNavHostFragment) as NavHostFragment
        return host.childFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.let(type::cast)
    }

    // Runs the main looper until the condition holds (the requests run on the IO dispatcher)
    private fun waitFor(condition: () -> Boolean) {
        // Up to 200 passes, idling the main looper and then sleeping 25 ms; it returns quietly on
        // timeout, so the following assertion reports the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    /**
     * Gives the list an exact 1080×1920 size and lays it out, so view holders exist for
     * findViewHolderForAdapterPosition; the idle then runs any posted work.
     */
    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * An empty list is returned when the page, its view or a pagination adapter is missing, which
     * lets waitFor poll before the page is ready.
     */
    private fun TinderActivity.items(page: Class<out Fragment>, listId: Int): List<Any?> {
        val list = page(page)?.view?.findViewById<RecyclerView>(listId)
        return (list?.adapter as? AbstractPaginationAdapter)?.getItems().orEmpty()
    }

    /**
     * Reduces the match page to its manga names.
     */
    private fun TinderActivity.matches() =
        items(TInderMatchFragment::class.java, R.id.tinderMatchRecycler).filterIsInstance<Manga>().map { it.name }

    /**
     * Keeps only the history rows, dropping any other adapter entries.
     */
    private fun TinderActivity.history() =
        items(TinderRecentFragment::class.java, R.id.tinderRecentRecycler).filterIsInstance<TinderRecent>()

    /**
     * Setting the selected item makes the bottom navigation switch pages; the idle completes the
     * fragment transaction.
     */
    private fun TinderActivity.open(itemId: Int) {
        findViewById<BottomNavigationView>(R.id.bottomTinderMenu).selectedItemId = itemId
        shadowOf(Looper.getMainLooper()).idle()
    }

    // Waits for the first batch of cards and returns the stack
    private fun TinderActivity.cards(): RecyclerView {
        // Throws unless the swipe page is the one currently shown.
        val cards = page(TinderSwipeFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.tinderCardStack)
        // Treats a missing adapter as zero cards.
        waitFor { (cards.adapter?.itemCount ?: 0) > 0 }
        cards.layOut()
        return cards
    }

    /**
     * Each swipe waits for cards first, so it can only act once a batch has loaded.
     */
    private fun TinderActivity.swipe(buttonId: Int) {
        val cards = cards()
        page(TinderSwipeFragment::class.java)!!.requireView().findViewById<View>(buttonId).performClick()
        // Laying out again after the click binds whichever card now sits on top.
        cards.layOut()
    }

    @Test
    fun aLikedCardShowsUpOnTheMatchPage() {
        // The swipe page is expected to be shown first when the activity starts.
        val activity = Robolectric.buildActivity(TinderActivity::class.java).setup().get()
        // mangaArray[0] is the card the next like button acts on.
        val liked = (activity.cards().adapter as TinderSwipeAdapter).mangaArray[0]

        // Uses the like button, not a drag gesture.
        activity.swipe(R.id.tinderSwipeLike)
        activity.open(R.id.tinderMatchFragment)

        // The match page loads its list asynchronously after it opens.
        waitFor { activity.matches().isNotEmpty() }
        assertEquals(listOf(liked.name), activity.matches())
    }

    @Test
    fun addingAMatchPutsItInTheFavourites() {
        val activity = Robolectric.buildActivity(TinderActivity::class.java).setup().get()
        // The same like-then-open sequence as the test above; this one goes on to favourite the
        // match.
        val liked = (activity.cards().adapter as TinderSwipeAdapter).mangaArray[0]
        activity.swipe(R.id.tinderSwipeLike)
        activity.open(R.id.tinderMatchFragment)
        waitFor { activity.matches().isNotEmpty() }

        // The match list must be laid out for its first view holder to exist.
        val list = activity.page(TInderMatchFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.tinderMatchRecycler)
        list.layOut()
        // Opens the row's popup menu, which Robolectric records as the latest popup menu.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.popupButton).performClick()
        // Triggers the add-to-favourites entry without drawing the menu.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.addFavorite, 0)
        shadowOf(Looper.getMainLooper()).idle()

        // The toast text is compared literally, so it relies on English resources.
        assertEquals("Added", ShadowToast.getTextOfLatestToast())
        // Reads through the same repository instance the activity uses from Koin.
        val repository = GlobalContext.get().get<DatabaseRepository>()
        waitFor { runBlocking { repository.getFavoriteMangaList() }.isNotEmpty() }
        // The favourite must point at the liked card's manga id.
        assertEquals(listOf(liked.mangaId), runBlocking { repository.getFavoriteMangaList() }.map { it.favoriteMangaEntity.mangaId })
    }

    @Test
    fun aDislikedCardStaysInTheHistoryOnlyUntilSwipedAway() {
        val activity = Robolectric.buildActivity(TinderActivity::class.java).setup().get()
        // The first two cards in the stack are the like and dislike targets, in that order.
        val stack = (activity.cards().adapter as TinderSwipeAdapter).mangaArray
        // stack[0] is liked first, and stack[1] is the next card on top, which is then disliked.
        val (liked, disliked) = stack[0] to stack[1]
        activity.swipe(R.id.tinderSwipeLike)
        // After the like, the disliked card is the one on top.
        activity.swipe(R.id.tinderSwipeDislike)

        activity.open(R.id.tinderRecentFragment)
        // Both swipes must have been recorded before the order is checked.
        waitFor { activity.history().size == 2 }
        // The latest swipe first, each with its verdict
        assertEquals(listOf(disliked.name to false, liked.name to true), activity.history().map { it.name to it.state })

        // Swiping the disliked row away deletes it from the history
        val list = activity.page(TinderRecentFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.tinderRecentRecycler)
        list.layOut()
        // The swipe-to-delete helper attaches as an item decoration, and single() requires exactly
        // one.
        val touchHelper = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper keeps its callback in the private field mCallback, read here by
        // reflection so the swipe can be delivered directly.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(touchHelper) as ItemTouchHelper.Callback
        // Position 0 is the latest swipe, the dislike, so this removes that row.
        callback.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        waitFor { activity.history().size == 1 }
        // Only the liked row is left in the history.
        assertEquals(listOf(liked.name), activity.history().map { it.name })

        // Only the like is a match
        activity.open(R.id.tinderMatchFragment)
        // The deleted dislike must not appear here; only the earlier like is a match.
        waitFor { activity.matches().isNotEmpty() }
        assertEquals(listOf(liked.name), activity.matches())
    }

    @Test
    fun theRecentPagesFinishButtonOpensTheProfilePage() {
        // The recent page can be opened without waiting for any cards.
        val activity = Robolectric.buildActivity(TinderActivity::class.java).setup().get()
        activity.open(R.id.tinderRecentFragment)

        // The finish button on the recent page triggers the navigation under test.
        activity.page(TinderRecentFragment::class.java)!!.requireView().findViewById<View>(R.id.tinderRecentFinish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The profile page's nav controller is shared with the nav host, so its current
        // destination shows where navigation ended.
        assertEquals(R.id.tinderProfileFragment, activity.page(TinderProfileFragment::class.java)!!.findNavController().currentDestination!!.id)
    }
}
