/*
 * Shows the available sources as a vertical list and recent searches as a horizontal row, and
 * turns a tap on either into a search step. Both lists report taps back here through the callback
 * interfaces. Picking a source clears the current filter in the shared SearchViewModel, loads that
 * source's filters and opens the filter bottom sheet. Picking a history entry runs that query
 * again and opens the results. The history row follows the view model's history flow while the
 * view is alive.
 */
package com.prinonor.ui.searchActivity.fragments

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prinonor.R
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.parser.sites.Source
import com.prinonor.databinding.SearchFilterFragmentBinding
import com.prinonor.ui.base.model.HistorySearch
import com.prinonor.ui.searchActivity.SearchEvent
import com.prinonor.ui.menuFragments.callback.SourceCallback
import com.prinonor.ui.searchActivity.adapter.HistoryAdapter
import com.prinonor.ui.searchActivity.adapter.SourceFilterAdapter
import com.prinonor.ui.searchActivity.callback.HistoryCallback
import com.prinonor.ui.searchActivity.viewModel.SearchViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.get

class SearchFilterFragment : Fragment(R.layout.search_filter_fragment), SourceCallback, HistoryCallback {

    private val binding: SearchFilterFragmentBinding by viewBinding(SearchFilterFragmentBinding::bind)
    /**
     * Scoped to the activity, so the source and filter set here are the same ones the bottom sheet
     * and results screens read after navigation.
     */
    private val searchViewModel by activityViewModels<SearchViewModel>()
    private val sourcesHelper by lazy { get<SourcesHelper>() }
    /**
     * Filled once with the sources from SourcesHelper on first access. Being lazy on the fragment,
     * the adapter and its data are reused when the view is recreated.
     */
    private val sourceFilterAdapter by lazy { SourceFilterAdapter(this).apply { setData(sourcesHelper.getListSources()) } }
    private val historyAdapter by lazy { HistoryAdapter(this) }

    override fun getSource(source: Source) {
        searchViewModel.apply {
            // Selecting a new source resets the current filter (and the sheet's form of the last
            // source) before loading the source's filters
            _filter = null
            filter = null
            _source = source
            // Runs on IO in the view model's scope, so loading goes on after this fragment leaves.
            // Navigation below does not wait for it.
            viewModelScope.launch(Dispatchers.IO) { loadFilters(source) }
        }
        // The action starts from this destination; the check stops a second quick tap from firing
        // it after the first has already navigated away.
        if (findNavController().currentDestination?.id == R.id.searchFilterFragment) {
            findNavController().navigate(R.id.actionFilterToBottomSheet, null)
        }
    }

    // A tapped history entry is searched again and its results shown
    override fun getHistory(history: HistorySearch) {
        // Launched in the view model's scope so the search keeps running once this fragment is
        // replaced by the results screen.
        searchViewModel.viewModelScope.launch(Dispatchers.IO) {
            searchViewModel.execute(SearchEvent.Request.SearchManga(history.history))
        }
        if (findNavController().currentDestination?.id == R.id.searchFilterFragment) {
            findNavController().navigate(R.id.actionFilterToResult)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.sourceList.adapter = sourceFilterAdapter
        binding.sourceList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.historySearch.adapter = historyAdapter
        binding.historySearch.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // Collected only while the view lifecycle is at least started, and an unchanged list is
        // not re-sent to the adapter.
        searchViewModel.readHistory
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach(historyAdapter::setData)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.clearBtn.setOnClickListener { searchViewModel.clearHistory() }
    }
}
