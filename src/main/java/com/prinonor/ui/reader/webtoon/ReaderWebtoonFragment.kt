/*
 * Shows reader pages in a vertical RecyclerView and keeps it in step with the activity-scoped
 * ReaderViewModel. onViewCreated adds a scroll listener that reports the last visible page to
 * ReaderActivity and starts loading the adjacent chapter when a transition page comes into view.
 * It then collects three view-model flows: state fills or resets the adapter and restores the
 * scroll position, moveTo jumps to a page by URL, and switchPage scrolls by a fixed distance. Taps
 * on transition pages come back through clicked, which feeds switchPage or sets the finish flag.
 * All three flows are collected only while the view lifecycle is at least STARTED.
 */
package com.prinonor.ui.reader.webtoon

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.core.services.billing.value.YandexProps
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ReaderWebtoonFragmentBinding
import com.prinonor.ui.base.model.State
import com.prinonor.ui.reader.ReaderActivity
import com.prinonor.ui.reader.callback.TransitionCallback
import com.prinonor.ui.reader.model.Direction
import com.prinonor.ui.reader.model.Page
import com.prinonor.ui.reader.viewModel.ReaderViewModel
import com.prinonor.ui.reader.webtoon.adapter.WebtoonAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeFragment

class ReaderWebtoonFragment :
    ScopeFragment(R.layout.reader_webtoon_fragment),
    TransitionCallback {

    private val binding: ReaderWebtoonFragmentBinding by viewBinding(
        ReaderWebtoonFragmentBinding::bind
    )

    private val readerViewModel: ReaderViewModel by activityViewModels()

    /**
     * Must be lazy: pageLoader and sharedPrefHelper are declared below, and their inject delegates
     * are set up in declaration order, so building the adapter eagerly here would read them before
     * they exist.
     */
    private val webtoonAdapter: WebtoonAdapter by lazy {
        WebtoonAdapter(this, readerViewModel._isPremium, YandexProps.advertID, pageLoader, sharedPrefHelper.isOptimizeMode, this)
    }
    /**
     * Distance in pixels for each FORWARD or BACKWARD switch; the sign picks the direction.
     */
    private val scrollByY = 2000

    private val directionDown = 1
    private val directionUp = -1

    private var currentPage: Page? = null
    /**
     * Starts at -1, which is also RecyclerView.NO_POSITION, so an empty list returns early at the
     * position check.
     */
    private var lastPosition: Int = -1

    private val pageLoader: PageLoader by inject()
    private val sharedPrefHelper: SharedPrefHelper by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            webtoonReader.setHasFixedSize(true)
            webtoonReader.adapter = webtoonAdapter
            webtoonReader
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                        val position = layoutManager.findLastVisibleItemPosition()
                        // onScrolled fires many times per gesture, so work is done only when the
                        // last visible index changes.
                        if (position == lastPosition) return
                        lastPosition = position
                        // getOrNull also covers NO_POSITION and any index past the end of the
                        // adapter's items.
                        val page = webtoonAdapter.items.getOrNull(position) ?: return
                        currentPage = page
                        (activity as? ReaderActivity)?.onPageShown(page)
                        // Reaching a transition page starts loading the adjacent chapter
                        if (page is Page.TransitionPage) onChapterChange(page)
                    }
                })

            readerViewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .distinctUntilChanged()
                .onEach { state: State ->
                    when (state.state) {
                        0 -> webtoonAdapter.recycle()
                        1 -> {
                            // State code 1 may carry a transition page, or null, in data.
                            val page = state.data as Page.TransitionPage?
                            val sPos = readerViewModel.switchPosition
                            val isSwitchMode = readerViewModel._isSwitchMode
                            // When switch mode is set, the flag is cleared and the page is
                            // dropped, so this emission takes the full setData path once.
                            val switchPage = if (isSwitchMode) {
                                readerViewModel._isSwitchMode = false
                                null
                            } else page

                            readerViewModel._viewerChapters?.let { chapters ->
                                val chapterIndex = chapters.currChapter.index
                                // Falls back to 0 when there is no extended info or chapter entry.
                                val lastPage = readerViewModel._mangaInfoExtended?.chapters?.get(chapterIndex)?.lastReadPage ?: 0

                                if (switchPage == null) {
                                    webtoonAdapter.setData(chapters)
                                    // An explicit switchPosition wins. Otherwise, for example,
                                    // lastReadPage 5 gives position 5 when a previous chapter
                                    // exists and 4 when none does. lastReadPage 0 gives
                                    // scrollWithTransition when a previous chapter exists, else 0.
                                    val scrollToPosition = sPos ?: when {
                                        chapters.prevChapter != null && lastPage != 0 -> lastPage
                                        chapters.prevChapter == null && lastPage != 0 -> lastPage - 1
                                        chapters.prevChapter != null -> readerViewModel.scrollWithTransition
                                        else -> 0
                                    }

                                    // Negative targets, such as a switchPosition below 0, leave
                                    // the scroll position unchanged.
                                    if (scrollToPosition >= 0) {
                                        webtoonReader.scrollToPosition(scrollToPosition)
                                    }
                                } else webtoonAdapter.updateData(chapters, switchPage)
                            }
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // The lookup picks the first ReaderPage whose urlPage matches and yields -1 when none
            // does. distinctUntilChanged ignores a repeat of the same URL.
            readerViewModel.moveTo
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .distinctUntilChanged()
                .onEach { urlPage ->
                    val position = webtoonAdapter.items
                        .find {
                            it is Page.ReaderPage && it.urlPage == urlPage
                        }?.let { webtoonAdapter.items.indexOf(it) }
                        ?: -1

                    webtoonReader.scrollToPosition(position)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Not de-duplicated, so each repeated emission of the same direction scrolls again.
            readerViewModel.switchPage
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { direction ->
                    when (direction) {
                        Direction.FORWARD -> {
                            webtoonReader.smoothScrollBy(0, scrollByY)
                        }
                        Direction.BACKWARD -> {
                            webtoonReader.smoothScrollBy(0, -scrollByY)
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Does nothing when the transition page has no target chapter or that chapter's state is 1.
     * Otherwise it updates the page in the adapter, then asks the view model to load the target
     * chapter by index.
     */
    private fun onChapterChange(page: Page.TransitionPage) {
        val to = page.to
        if (to == null || to.state == 1) return
        webtoonAdapter.updateState(page)
        readerViewModel.loadChapter(to.index, page)
    }

    override fun clicked(page: Page.TransitionPage) {
        when (page) {
            is Page.TransitionPage.Next -> {
                // FORWARD reaches the switchPage collector above and scrolls down by scrollByY. A
                // Next page with no target chapter sets the finish flag instead.
                if (page.to != null) readerViewModel._switchPage.tryEmit(Direction.FORWARD)
                else readerViewModel._stateFinish.value = true
            }
            is Page.TransitionPage.Prev -> readerViewModel._switchPage.tryEmit(Direction.BACKWARD)
        }
    }

}
