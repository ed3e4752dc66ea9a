/*
 * Bottom sheet where the user picks search filters: four FilterAdapter grids for types, genres,
 * tags and statuses, plus a year range. It reads the options from the activity-scoped
 * SearchViewModel. It uses the cached filter if one is present and otherwise waits for a
 * StateFilter.Success. Apply gathers the selected items into a FilterRequest and passes it to
 * updateFilter. It then closes the sheet and, when the sheet was opened over the filter page,
 * moves on to the result page.
 */
package com.prinonor.ui.searchActivity.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prinonor.R
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.FilterRequest
import com.prinonor.data.parser.model.isSelected
import com.prinonor.databinding.DialogSearchFilterBinding
import com.prinonor.ui.searchActivity.adapter.FilterAdapter
import com.prinonor.ui.searchActivity.state.StateFilter
import com.prinonor.ui.searchActivity.viewModel.SearchViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.prinonor.core.ext.getBottomSheetHeight

class BottomSheetFilterFragment : BottomSheetDialogFragment(R.layout.dialog_search_filter) {

    private val binding by viewBinding(DialogSearchFilterBinding::bind)

    private val searchViewModel by activityViewModels<SearchViewModel>()

    private val typeAdapter by lazy { FilterAdapter() }

    private val genreAdapter by lazy { FilterAdapter() }

    private val tagAdapter by lazy { FilterAdapter() }

    private val statusAdapter by lazy { FilterAdapter() }

    /**
     * Only hides sections. A header and its list go GONE when the source offers no options for
     * that section, and the year fields go GONE when isYearEnable is false. Nothing here sets
     * views back to VISIBLE.
     */
    private fun hideUnusedFilters(filterRemote: FilterRemote) {
        if (filterRemote.types.isEmpty()) {
            binding.filterType.visibility = View.GONE
            binding.filterTypeList.visibility = View.GONE
        }

        if (filterRemote.genres.isEmpty()) {
            binding.filterGenre.visibility = View.GONE
            binding.filterGenreList.visibility = View.GONE
        }

        if (filterRemote.tags.isEmpty()) {
            binding.filterTag.visibility = View.GONE
            binding.filterTagList.visibility = View.GONE
        }

        if (filterRemote.statuses.isEmpty()) {
            binding.filterStatus.visibility = View.GONE
            binding.filterStatusList.visibility = View.GONE
        }

        if (!filterRemote.isYearEnable) {
            binding.filterYear.visibility = View.GONE
            binding.filterYearInput.visibility = View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet opens fully expanded and skips the collapsed state, so dragging it down hides
        // it. Its maxHeight here and the root's minimum height in onViewCreated both come from
        // getBottomSheetHeight.
        return BottomSheetDialog(requireContext()).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.maxHeight = getBottomSheetHeight(requireContext())
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootView.minimumHeight = getBottomSheetHeight(requireContext())

        binding.filterTypeList.apply {
            adapter = typeAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        binding.filterGenreList.apply {
            adapter = genreAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        binding.filterTagList.apply {
            adapter = tagAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        binding.filterStatusList.apply {
            adapter = statusAdapter
            layoutManager = GridLayoutManager(requireContext(), 2)
        }

        // The let block ends in an assignment and so yields Unit. The flow fallback after ?:
        // therefore runs only when no filter is cached yet.
        searchViewModel.filter?.let {
            typeAdapter.setData(it.types)
            genreAdapter.setData(it.genres)
            tagAdapter.setData(it.tags)
            statusAdapter.setData(it.statuses)

            hideUnusedFilters(it)

            // -1 marks an unset year and becomes an empty field, while 2015 shows as "2015".
            binding.filterYearFrom.setText(if (it.yearFrom == -1) "" else it.yearFrom.toString())
            binding.filterYearTo.setText(if (it.yearTo == -1) "" else it.yearTo.toString())

            binding.filterBody.visibility = View.VISIBLE
            binding.filterProgress.visibility = View.GONE
        } ?: searchViewModel.stateFilter.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
        ).onEach { state ->
            if (state is StateFilter.Success) {
                // The flow is collected only while the view lifecycle is at least STARTED. States
                // other than Success leave the progress indicator showing, and each later Success
                // refills all four lists.
                typeAdapter.setData(state.info.types)
                genreAdapter.setData(state.info.genres)
                tagAdapter.setData(state.info.tags)
                statusAdapter.setData(state.info.statuses)

                hideUnusedFilters(state.info)

                binding.filterYearFrom.setText(
                    if (state.info.yearFrom == -1) "" else state.info.yearFrom.toString())
                binding.filterYearTo.setText(
                    if (state.info.yearTo == -1) "" else state.info.yearTo.toString())

                binding.filterBody.visibility = View.VISIBLE
                binding.filterProgress.visibility = View.GONE
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.filterApplyBtn.setOnClickListener {
            // Only items whose isSelected is true go into the request. The years are passed as the
            // raw field text, so an empty field gives an empty string. Sort direction, order and
            // name are fixed values.
            val data = FilterRequest(
                yearFrom = binding.filterYearFrom.text.toString(),
                yearTo = binding.filterYearTo.text.toString(),
                typeList = typeAdapter.filterList.filter { item -> item.isSelected },
                genreList = genreAdapter.filterList.filter { item -> item.isSelected },
                tagList = tagAdapter.filterList.filter { item -> item.isSelected },
                statusList = statusAdapter.filterList.filter { item -> item.isSelected },
                direction = "desc",
                order = "releaseDate",
                name = "",
            )

            searchViewModel.updateFilter(data)

            val navController = findNavController()
            // Read before dismiss() so the check sees the back stack as it stood while the sheet
            // was open.
            val isFromFilterPage = navController.previousBackStackEntry?.destination?.id == R.id.searchFilterFragment
            dismiss()
            // Opened from the filter page, the results are shown on the result page
            if (isFromFilterPage) {
                // Pops back to the filter page but keeps it on the stack, then follows the
                // filter-to-result action from there.
                navController.popBackStack(R.id.searchFilterFragment, false)
                navController.navigate(R.id.actionFilterToResult)
            }
        }
    }
}
