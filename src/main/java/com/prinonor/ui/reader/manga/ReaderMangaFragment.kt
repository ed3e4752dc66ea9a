/*
 * Shows a manga chapter as a horizontally paged ViewPager2 fed by a ReaderAdapter, and keeps it in
 * step with the activity-scoped ReaderViewModel. onViewCreated attaches the adapter, then collects
 * view-model flows while the view is at least started. The state flow clears, refills or updates
 * the adapter; moveTo jumps to a page by its url; switchPage steps one page. Taps on transition
 * pages come back through clicked, which writes into the same view model, so the fragment and view
 * model drive each other through shared streams. Each selected page is reported to the host when
 * it is a ReaderActivity.
 */
package com.prinonor.ui.reader.manga

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.core.services.billing.value.YandexProps
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ReaderMangaFragmentBinding
import com.prinonor.ui.reader.ReaderActivity
import com.prinonor.ui.reader.callback.TransitionCallback
import com.prinonor.ui.reader.manga.adapter.ReaderAdapter
import com.prinonor.ui.reader.model.Direction
import com.prinonor.ui.reader.model.Page
import com.prinonor.ui.reader.viewModel.ReaderViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.ScopeFragment

class ReaderMangaFragment : ScopeFragment(R.layout.reader_manga_fragment), TransitionCallback {

    private val binding by viewBinding(ReaderMangaFragmentBinding::bind)

    private val sharedPrefHelper: SharedPrefHelper by inject()

    private val readerViewModel by activityViewModels<ReaderViewModel>()

    private val pageLoader: PageLoader by inject()

    /**
     * Number of pages one switchPage event moves the pager.
     */
    private val scrollByPage = 1

    /**
     * lazy delays reading the view model, ad id and optimize preference until onViewCreated first
     * touches the adapter.
     */
    private val readerAdapter: ReaderAdapter by lazy {
        ReaderAdapter(this, readerViewModel._isPremium, YandexProps.advertID, pageLoader, sharedPrefHelper.isOptimizeMode, this)
    }

    /**
     * A Next page with a target chapter steps forward, and one without a target ends reading
     * through _stateFinish. A Prev page always steps backward, whatever its target.
     */
    override fun clicked(page: Page.TransitionPage) {
        when (page) {
            is Page.TransitionPage.Next -> {
                if (page.to != null) {
                    readerViewModel._switchPage.tryEmit(Direction.FORWARD)
                } else {
                    readerViewModel._stateFinish.value = true
                }
            }

            is Page.TransitionPage.Prev -> readerViewModel._switchPage.tryEmit(Direction.BACKWARD)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the flows below are collected, so their emissions always
        // find it in place.
        binding.mangaReader.adapter = readerAdapter

        binding.mangaReader.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // getOrNull skips positions with no item, and the safe cast gives no callback
                    // when the host is not a ReaderActivity.
                    readerAdapter.items.getOrNull(position)?.let { (activity as? ReaderActivity)?.onPageShown(it) }
                }
            })
        }

        // distinctUntilChanged drops a repeated equal state, so the same chapters are not applied
        // twice in a row.
        readerViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach {
                // 0 clears the loaded pages, 1 delivers the loaded chapters
                when (it.state) {
                    0 -> readerAdapter.recycle()
                    1 -> {
                        readerViewModel._mangaPreference?.run {
                            // Reversed reading sets right-to-left layout, which flips the swipe
                            // direction of the pager.
                            if (reversed) binding.mangaReader.layoutDirection = View.LAYOUT_DIRECTION_RTL else binding.mangaReader.layoutDirection = View.LAYOUT_DIRECTION_LTR

                            // A non-null transition page means the chapters changed around that
                            // page, so the list is updated in place rather than rebuilt.
                            val currData = it.data as Page.TransitionPage?
                            val switchPage = readerViewModel.switchPosition
                            val transitionPage: Page.TransitionPage?
                            if (readerViewModel._isSwitchMode) {
                                // After a chapter switch the adapter is filled anew instead of updated
                                transitionPage = null
                                // The flag is reset here, so only the first state after a switch
                                // forces a full refill.
                                readerViewModel._isSwitchMode = false
                            } else {
                                transitionPage = currData
                            }
                            readerViewModel._viewerChapters?.let { viewerChapters ->
                                val lastPage =
                                    readerViewModel._mangaInfoExtended?.chapters?.get(viewerChapters.currChapter.index)?.lastReadPage ?: 0
                                if (transitionPage == null) {
                                    // A full refill replaces all items, and the start position is
                                    // then chosen below.
                                    readerAdapter.setData(viewerChapters)

                                    // The target index is chosen by case. An explicit
                                    // switchPosition wins. With a previous chapter and
                                    // lastReadPage 5, the index is 5. With no previous chapter, it
                                    // is 4. If nothing was read and there is a previous chapter,
                                    // scrollWithTransition is used. Otherwise the index is 0.
                                    val index = if (switchPage != null) {
                                        switchPage
                                    } else if (viewerChapters.prevChapter != null && lastPage != 0) {
                                        lastPage
                                    } else if (viewerChapters.prevChapter == null && lastPage != 0) {
                                        lastPage - 1
                                    } else if (viewerChapters.prevChapter != null) {
                                        readerViewModel.scrollWithTransition
                                    } else {
                                        0
                                    }
                                    // A negative index leaves the pager where the refill put it.
                                    if (index >= 0) {
                                        binding.mangaReader.setCurrentItem(index, false)
                                    }
                                } else {
                                    // The current position is not moved on an in-place update.
                                    readerAdapter.updateData(viewerChapters, transitionPage)
                                }
                            }
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        readerViewModel.stateDirection
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A page tapped in the pages dialog is shown each time, also the one tapped before.
        readerViewModel.moveTo
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { urlPage ->
                val index = readerAdapter.items.indexOfFirst { page ->
                    page is Page.ReaderPage && page.urlPage == urlPage
                }
                // Without a match, indexOfFirst gives -1. The jump is made without animation.
                binding.mangaReader.setCurrentItem(index, false)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        readerViewModel.switchPage
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                val scrollDistance = scrollByPage
                when(it) {
                    Direction.BACKWARD -> binding.mangaReader.apply {
                        // Uses the default smooth scroll, for example from item 3 back to item 2.
                        // ViewPager2 clamps targets that fall past either end.
                        setCurrentItem(currentItem - scrollDistance)
                    }
                    Direction.FORWARD -> binding.mangaReader.apply {
                        setCurrentItem(currentItem + scrollDistance)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
