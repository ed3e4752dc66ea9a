/*
 * Shows a paginated grid of NewManga items for the current source, with a shimmer placeholder
 * during a full load and fetching the next page when the grid is scrolled to its end. The view
 * model drives it through three flows. The state flow handles full reloads: it clears the adapter,
 * then replaces its data. The stateUpdate flow appends pages. The readCurrentSource flow starts a
 * reload whenever the source changes. The shared isLoading flag ties the scroll listener to both
 * state flows, so only one page request is made at a time.
 */
package com.prinonor.ui.tabFragment

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.prinonor.R
import com.prinonor.core.widget.RFastScroller
import com.prinonor.databinding.TabUpdateBinding
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.fragment.BaseFragment
import com.prinonor.ui.base.layoutManager.PaginationGridLayoutManager
import com.prinonor.ui.base.model.CurrentSource
import com.prinonor.ui.base.model.NewManga
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.tabFragment.adapter.GridNewAdapter
import com.prinonor.viewModel.tab.UpdateFragmentViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateFragment : BaseFragment(R.layout.tab_update), AdapterCallback<NewManga> {

    /**
     * Set to true by state 0 in either flow and cleared by states 1, 2 and 3. onScrolled fires
     * many times while the grid sits at its end, so without this flag loadNewMangaList would be
     * called repeatedly for the same page.
     */
    private var isLoading = false
    /**
     * A positive direction makes canScrollVertically ask whether the list can still scroll down.
     */
    private val directionDown = 1

    private val updateFragmentViewModel by viewModel<UpdateFragmentViewModel>()

    /**
     * Lazy so that themeHelper and prefHelper are read only on first use in onViewCreated, after
     * the fragment is set up.
     */
    private val newMangaAdapter by lazy {
        GridNewAdapter(
            this,
            themeHelper,
            prefHelper
        )
    }

    override val binding: TabUpdateBinding by viewBinding(TabUpdateBinding::bind)

    override fun onViewCreated(view: View) {
        setTheme()
        binding.newMangaGrid.adapter = newMangaAdapter
        binding.newMangaGrid.layoutManager = PaginationGridLayoutManager(
            requireContext(),
            newMangaAdapter
        )
        binding.shimmerUpdateList.apply {
            adapter = shimmerAdapter
            layoutManager = shimmerGridLayoutManager
        }
        binding.newMangaGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, once the last row is fully shown, canScrollVertically(1) returns
                // false; if no page is pending, the next one is requested.
                if (!recyclerView.canScrollVertically(directionDown) && !isLoading) {
                    updateFragmentViewModel.loadNewMangaList()
                }
            }
        })
        RFastScroller(
            binding.newMangaGrid,
            ContextCompat.getColor(requireContext(), R.color.blue),
            ContextCompat.getColor(requireContext(), R.color.blue)
        )
        val stateU = updateFragmentViewModel.stateUpdate
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, so binding
        // is never touched while the view is stopped.
        stateU.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            when (it.state) {
                0 -> {
                    isLoading = true
                }

                1 -> {
                    isLoading = false

                    // If data is null, the adapter keeps its items, but the shimmer is still
                    // hidden and the count is still recomputed.
                    val data = it.data as List<NewManga>?
                    data?.let {
                        newMangaAdapter.updateData(data)
                    }
                    binding.shimmerUpdate.apply {
                        isVisible = false
                        stopShimmer()
                    }
                    // The adapter's list holds one extra item besides the manga
                    binding.countNewManga.text =
                        "${getString(R.string.count_manga)} ${newMangaAdapter.mangaArray.size - 1}"
                }

                2 -> {
                    Toast.makeText(requireContext(), it.error, Toast.LENGTH_LONG).show()
                    isLoading = false
                    binding.shimmerUpdate.isVisible = false
                }

                // Only ends loading and removes the adapter's progress item; nothing is appended.
                3 -> {
                    isLoading = false
                    newMangaAdapter.removeProgress()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Full reload path. Unlike the paging flow above, it uses setData to replace the list, and
        // the count shown is data.size itself, or 0 when data is null.
        updateFragmentViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it.state) {
                    0 -> {
                        isLoading = true
                        newMangaAdapter.clear()
                        binding.newMangaGrid.isVisible = false
                        binding.shimmerUpdate.apply {
                            isVisible = true
                            startShimmer()
                        }
                        // Cleared so the previous source's count is not shown while the shimmer
                        // runs.
                        binding.countNewManga.text = null
                    }

                    1 -> {
                        isLoading = false
                        val data = it.data as List<NewManga>?
                        var countNewManga = 0
                        data?.let {
                            newMangaAdapter.setData(data)
                            countNewManga = data.size
                        }
                        binding.shimmerUpdate.isVisible = false
                        binding.newMangaGrid.isVisible = true
                        binding.countNewManga.text =
                            "${getString(R.string.count_manga)} $countNewManga"
                    }

                    2 -> {
                        Toast.makeText(requireContext(), it.error, Toast.LENGTH_LONG).show()
                        isLoading = false
                        binding.shimmerUpdate.isVisible = false
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // distinctUntilChanged runs once for the whole launchIn collection, so a source re-emitted
        // after a lifecycle restart does not trigger setData again.
        updateFragmentViewModel.readCurrentSource
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { source ->
                if (source != null) {
                    updateFragmentViewModel.setData(source.source)
                } else {
                    // Stores READMANGA as the source when none is saved. If readCurrentSource
                    // reflects the stored value, the next emission takes the non-null branch.
                    updateFragmentViewModel.upsertCurrentSource(CurrentSource(RuSources.READMANGA))
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun getMenu(item: NewManga, popup: PopupAction) {
        val manga = item
        // Ordinal 0 reads and opens the item, and 1 adds it to favorites. Any other ordinal is
        // ignored. The toast for 1 is shown right away, without waiting for the insert.
        when (popup.ordinal) {
            0 -> {
                // openManga is passed as a callback, so the description screen opens only when the
                // view model invokes it.
                updateFragmentViewModel.readNow(manga.mangaId) {
                    openManga(manga)
                }
            }

            1 -> {
                updateFragmentViewModel.insertFavoriteManga(manga)
                Toast.makeText(requireContext(), getString(R.string.toast_add), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun openManga(listItem: NewManga) {
        // The id is sent as JSON under "extraKey", so the receiving activity must read that same
        // key and parse BaseIntentExtra.
        val extra = Gson().toJson(BaseIntentExtra(listItem.mangaId))
        val intent = Intent(requireContext(), MangaDesc::class.java).putExtra("extraKey", extra)
        startActivity(intent)
    }

    override fun setTheme() {
        // Only the count label is recolored here; grid items get themeHelper through the adapter.
        binding.countNewManga.setTextColor(themeHelper.colorText)
    }
}
