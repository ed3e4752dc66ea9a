/*
 * Shows a paged grid of manga for the current source and keeps it in step with the view model's
 * flows. Three flows are collected while the view is at least started: one replaces the whole
 * list, one appends further pages, and one watches the chosen source and triggers a reload. The
 * scroll listener and the flows share the isLoading flag, so that no new page is asked for while a
 * load is running. Taps open the description screen, and popup actions either start reading or add
 * the manga to favourites.
 */
package com.prinonor.ui.tabFragment

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.core.util.toJson
import com.prinonor.core.widget.RFastScroller
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.databinding.TabAllBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.fragment.BaseFragment
import com.prinonor.ui.base.layoutManager.PaginationGridLayoutManager
import com.prinonor.ui.base.model.CurrentSource
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.tabFragment.adapter.GridAllAdapter
import com.prinonor.viewModel.tab.AllFragmentViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the adapter's callback, so the grid items call openManga and getMenu here.
 */
class AllFragment :
    BaseFragment(R.layout.tab_all),
    AdapterCallback<Manga> {

    override val binding: TabAllBinding by viewBinding(TabAllBinding::bind)
    val allFragmentViewModel: AllFragmentViewModel by viewModel()
    val allMangaAdapter: GridAllAdapter by lazy { GridAllAdapter(this, themeHelper, prefHelper) }
    /**
     * Set true when either flow reports state 0 and false on the other states it handles, so the
     * scroll listener sends at most one page request per load.
     */
    var isLoading: Boolean = false
    /**
     * canScrollVertically treats a positive direction as downward, so this asks whether the grid
     * can still scroll down.
     */
    val directionDown = 1

    override fun onViewCreated(view: View) {
        setTheme()
        binding.allMangaGrid.adapter = allMangaAdapter
        // The layout manager is given the adapter as well as the context, so it is tied to this
        // adapter's contents.
        PaginationGridLayoutManager(requireContext(), allMangaAdapter).apply {
            binding.allMangaGrid.layoutManager = this
        }
        // Requests the next page once the grid can no longer scroll down.
        binding.allMangaGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(directionDown) && !isLoading) {
                    allFragmentViewModel.updateData()
                }
            }
        })
        // Both colour arguments use the same blue colour.
        RFastScroller(binding.allMangaGrid, ContextCompat.getColor(requireContext(), R.color.blue), ContextCompat.getColor(requireContext(), R.color.blue))

        binding.shimmerAllList.adapter = shimmerAdapter
        binding.shimmerAllList.layoutManager = shimmerGridLayoutManager

        // Handles page loads: results are appended with updateData, unlike the state flow below,
        // which replaces the list.
        allFragmentViewModel.stateUpdate.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            when (it.state) {
                0 -> {
                    isLoading = true
                }

                1 -> {
                    isLoading = false
                    val result = it.data
                    if (result != null) {
                        allMangaAdapter.updateData(result)
                    }
                    binding.shimmerAll.visibility = View.GONE
                    binding.shimmerAll.stopShimmer()
                    // The shown count is the adapter array size minus one: an array of 21 entries
                    // shows 20.
                    binding.countAllManga.text = getString(R.string.count_manga) + " " + (allMangaAdapter.mangaArray.size - 1)
                }

                2 -> {
                    Toast.makeText(requireContext(), it.error, Toast.LENGTH_LONG).show()
                    isLoading = false
                    binding.shimmerAll.hide()
                }

                3 -> {
                    isLoading = false
                    // State 3 only clears the loading flag and removes the progress entry, adding
                    // no data.
                    allMangaAdapter.removeProgress()
                }

                else -> {
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Handles full reloads: state 0 clears the adapter and shows the shimmer in place of the
        // grid until state 1 or 2 arrives.
        allFragmentViewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            when (it.state) {
                0 -> {
                    isLoading = true
                    allMangaAdapter.clear()
                    binding.allMangaGrid.visibility = View.GONE
                    binding.shimmerAll.visibility = View.VISIBLE
                    binding.shimmerAll.startShimmer()
                }

                1 -> {
                    isLoading = false
                    val result = it.data
                    var count = 0
                    if (result != null) {
                        allMangaAdapter.setData(result)
                        // The count stays 0 when the data is null, so the label still gets a
                        // number.
                        count = result.size
                    }
                    binding.countAllManga.text = getString(R.string.count_manga) + " " + count
                    binding.shimmerAll.hide()
                    binding.allMangaGrid.visibility = View.VISIBLE
                }

                2 -> {
                    Toast.makeText(requireContext(), it.error, Toast.LENGTH_LONG).show()
                    isLoading = false
                    binding.shimmerAll.hide()
                }

                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // distinctUntilChanged skips repeats of an equal source, so the list reloads only when the
        // value changes.
        allFragmentViewModel.readCurrentSource.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach {
                if (it != null) {
                    allFragmentViewModel.setData(it.source)
                } else {
                    // With no source stored, READMANGA is saved as the current source rather than
                    // loading anything directly.
                    allFragmentViewModel.upsertCurrentSource(CurrentSource(RuSources.READMANGA))
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun openManga(listItem: Manga) {
        // The extra is turned into JSON and stored under "extraKey", so MangaDesc must read that
        // same key.
        val mangaActivityIntent = BaseIntentExtra(mangaId = listItem.mangaId, fromHistory = true)
        startActivity(
            Intent(requireContext(), MangaDesc::class.java).putExtra("extraKey", mangaActivityIntent.toJson())
        )
    }

    override fun setTheme() {
        binding.countAllManga.setTextColor(themeHelper.colorText)
    }

    override fun getMenu(manga: Manga, action: PopupAction) {
        // Actions are matched by their position in PopupAction, so changing the order of its
        // entries changes which branch runs.
        when (action.ordinal) {
            0 -> {
                // The reader opens only from this callback, once the view model has supplied a
                // chapter.
                allFragmentViewModel.readNow(manga) { chapter ->
                    openReader(manga, chapter)
                }
            }
            1 -> {
                allFragmentViewModel.insertFavoriteManga(manga)
                Toast.makeText(requireContext(), getString(R.string.toast_add), Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

}
