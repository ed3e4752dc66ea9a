/*
 * Shows the user's recent manga in a paged RecyclerView and opens or deletes entries from it. Data
 * comes from RecentFragmentViewModel through two flows. `state` replaces the whole adapter list.
 * `stateUpdate` appends pages that are requested when the list hits its bottom edge. The
 * `isLoading` flag is shared between the scroll listener and the `stateUpdate` collector so that
 * only one page request is in flight. Popup actions and item taps start MangaDesc or
 * ReaderActivity with a JSON extra under "extraKey".
 */
package com.prinonor.ui.menuFragments

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.databinding.BottomRecentBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.fragment.BaseFragment
import com.prinonor.ui.base.model.PaginationItem
import com.prinonor.ui.base.model.RecentManga
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.menuFragments.adapter.RecentAdapter
import com.prinonor.ui.reader.ReaderActivity
import com.prinonor.viewModel.fragment.RecentFragmentViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class RecentFragment : BaseFragment(R.layout.bottom_recent), AdapterCallback<RecentManga> {

    override val binding: BottomRecentBinding by viewBinding(BottomRecentBinding::bind)
    private val recentFragmentViewModel: RecentFragmentViewModel by viewModel()
    private val recentAdapter by lazy { RecentAdapter(this, themeHelper, prefHelper) }
    private val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    /**
     * Becomes true before each page request and is cleared by any `stateUpdate` result of 1, 2 or
     * 3, so repeated `onScrolled` calls at the bottom cannot start a second load.
     */
    private var isLoading = false
    /**
     * A positive direction makes `canScrollVertically` check whether content remains below.
     */
    private val directionDown = 1


    @Override
    override fun onViewCreated(view: View) {
        setTheme()
        binding.recent.layoutManager = linearLayoutManager
        binding.recent.adapter = recentAdapter
        binding.recent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Request the next page once the list can't scroll further down
                if (!recyclerView.canScrollVertically(directionDown) && !isLoading && recentFragmentViewModel.isLoad) {
                    // The flag and the progress footer are set before `loadRecent`, so the footer
                    // is visible while the next page is fetched.
                    isLoading = true
                    recentAdapter.setProgress()
                    recentFragmentViewModel.loadRecent()
                }

                // Direction -1 checks for content above, so the app bar is selected only while the
                // list is scrolled away from its top.
                if (recyclerView.canScrollVertically(-1)) {
                    binding.appbarRecent.isSelected = true
                } else {
                    binding.appbarRecent.isSelected = false
                }
            }
        })
        // With `flowWithLifecycle`'s default, collection stops whenever the view lifecycle drops
        // below STARTED and restarts when it returns.
        recentFragmentViewModel.stateUpdate
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state.state) {
                    0 -> {
                        isLoading = true
                    }
                    1 -> {
                        // A null list leaves the adapter untouched but still clears `isLoading`.
                        val list = state.data as List<RecentManga>?
                        if(list != null)
                            recentAdapter.updateData(list)
                        isLoading = false
                    }
                    2 -> {
                        Toast.makeText(requireContext(),state.error, Toast.LENGTH_LONG).show()
                        isLoading = false
                    }
                    // Removes the footer added by `setProgress` without adding rows, and
                    // re-enables paging.
                    3 -> {
                        recentAdapter.removeProgress()
                        isLoading = false
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        recentFragmentViewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { state ->
            when(state.state){
                1 -> {
                    val list = state.data as List<RecentManga>?
                    if(list != null)
                        recentAdapter.setData(list)
                }
                2 -> {
                    Toast.makeText(requireContext(),state.error, Toast.LENGTH_LONG).show()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Requests the first full list; `onNonFirstResume` repeats this so the list is rebuilt on
        // return to the fragment.
        recentFragmentViewModel.setData()
    }


    override fun onNonFirstResume() {
        recentFragmentViewModel.setData()
    }


    @Override
    override fun setTheme() {
        binding.appbarRecent.backgroundTintList = themeHelper.colorBars
        binding.recentTitle.setTextColor(themeHelper.colorText)
    }

    @Override
    override fun getMenu(manga: RecentManga, action: PopupAction) {
        when(action) {
            PopupAction.OPEN -> {
                val intent = Intent(requireContext(), MangaDesc::class.java)
                // The description screen receives only the manga id.
                intent.putExtra("extraKey", toJson(BaseIntentExtra(manga.mangaId)))
                startActivity(intent)
            }
            PopupAction.DELETE -> {
                // The view model is given the row's `id`, while the local row is found by equality
                // of the whole RecentManga. If no row matches, the index is -1, removal is
                // skipped, and the toast still appears.
                recentFragmentViewModel.deleteRecentManga(manga.id)
                val mangaArray = recentAdapter.mangaArray
                val index = mangaArray.indexOfFirst { it is PaginationItem.MangaItem && it.data == manga }
                if (index != -1) {
                    mangaArray.removeAt(index)
                    recentAdapter.notifyItemRemoved(index)
                }
                Toast.makeText(requireContext(), getString(R.string.toast_delete), Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    override fun openManga(listItem: RecentManga) {
        // Unlike OPEN, a tap goes straight to the reader and also passes the chapter URL.
        val intentExtra = BaseIntentExtra(listItem.mangaId,chapterURL = listItem.chapter.url)
        val extra = toJson(intentExtra)
        val intent = Intent(requireContext(), ReaderActivity::class.java).putExtra("extraKey",extra)
        startActivity(intent)

    }

}
