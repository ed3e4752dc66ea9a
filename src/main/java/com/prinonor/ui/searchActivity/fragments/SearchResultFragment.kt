/*
 * Shows the results held by the activity-wide SearchViewModel as a paged grid, and lets the user
 * change source, open a title, save it to favorites or start reading it. onViewCreated sets up the
 * result list, the source-picker bottom sheet and, if needed, the collection bottom sheet. It then
 * collects uiState and state, which switches the screen between a shimmer placeholder, the grid
 * and a footer loading row. Reaching the bottom of the grid asks for the next page. Adding a
 * favorite either saves straight to the default collection or keeps the title in localManga until
 * getCollection receives the collection picked in the dialog.
 */
package com.prinonor.ui.searchActivity.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.data.db.mapper.toFavorite
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.databinding.DialogSourceBinding
import com.prinonor.databinding.SearchResultFragmentBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.CollectionCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.delegates.CollectionDelegate
import com.prinonor.ui.base.delegates.CollectionDelegateImpl
import com.prinonor.ui.base.delegates.KeyboardDelegateImpl
import com.prinonor.ui.base.delegates.ShimmerDelegate
import com.prinonor.ui.base.delegates.ShimmerDelegateImpl
import com.prinonor.ui.base.delegates.ShimmerType
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.layoutManager.PaginationGridLayoutManager
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.descActivity.adapter.CollectionAdapter
import com.prinonor.ui.menuFragments.callback.SourceCallback
import com.prinonor.ui.searchActivity.adapter.GridResultAdapter
import com.prinonor.ui.searchActivity.adapter.SourceMoreAdapter
import com.prinonor.ui.searchActivity.model.StateSearch
import com.prinonor.ui.searchActivity.viewModel.SearchViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * Handles the adapter, source and collection callbacks itself, and passes shimmer and
 * collection-dialog setup on to the delegate objects below.
 */
class SearchResultFragment : Fragment(R.layout.search_result_fragment), AdapterCallback<Manga>, SourceCallback,
    CollectionCallback, ShimmerDelegate, CollectionDelegate {

    private val shimmerDelegate = ShimmerDelegateImpl()
    private val keyboardDelegate = KeyboardDelegateImpl()
    private val collectionDialogDelegate = CollectionDelegateImpl()

    private val sharedPrefHelper by inject<SharedPrefHelper>()
    private val sourcesHelper by inject<SourcesHelper>()
    /**
     * Scoped to the host activity, so the current source, results and paging flags outlive this
     * fragment's view.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()
    private val resultAdapter by lazy { GridResultAdapter(this@SearchResultFragment, sharedPrefHelper) }
    /**
     * The source list is loaded into the adapter once, on first access, and is not refreshed
     * afterwards.
     */
    private val sourceMoreAdapter by lazy { SourceMoreAdapter(this).apply { setData(sourcesHelper.getListSources()) } }
    private val collectionAdapter by lazy { CollectionAdapter(this@SearchResultFragment) }
    /**
     * Created once per fragment and kept across view recreations; onDestroyView detaches it so the
     * next view's list can take it again.
     */
    private val layoutManager by lazy { PaginationGridLayoutManager(requireContext(), resultAdapter) }
    /**
     * A positive direction for canScrollVertically means downward, so a false result means the
     * list is at its bottom.
     */
    private val directionDown = 1
    private val searchDialog by lazy { BottomSheetDialog(requireContext()) }
    private val dialogSourceBinding by viewBinding {
        DialogSourceBinding.inflate(layoutInflater)
    }
    private val dialogCollectionBinding by viewBinding {
        DialogCollectionBinding.inflate(layoutInflater)
    }
    private val collectionDialog by lazy { BottomSheetDialog(requireContext()) }
    private val binding by viewBinding(SearchResultFragmentBinding::bind)
    /**
     * Title waiting for a collection choice, set by ADD_FAV when no default collection is
     * configured.
     */
    private var localManga: Manga? = null

    override fun openManga(manga: Manga) {
        // Only the manga id is passed on, as JSON under "extraKey"; the description screen
        // receives nothing else.
        val jsonManga = BaseIntentExtra(mangaId = manga.mangaId).toJson()
        val i = Intent(requireContext(), MangaDesc::class.java).putExtra("extraKey", jsonManga)
        startActivity(i)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isDefaultCollection = sharedPrefHelper.isDefaultCollection
        // With a default collection, ADD_FAV never opens the dialog, so the dialog and its list
        // are not set up.
        if (!isDefaultCollection) {
            initCollectionDialog(dialogCollectionBinding, collectionDialog, collectionAdapter) { collection ->
                searchViewModel.viewModelScope.launch(Dispatchers.IO) {
                    searchViewModel.createCollection(collection)
                }
            }

            // flowWithLifecycle pauses collection while the view is below STARTED, so the adapter
            // is not updated for a hidden view.
            searchViewModel.collectionList
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach {
                    collectionAdapter.setData(it)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        binding.apply {
            initShimmer(shimmerSearchList)
            resultManga.apply {
                adapter = resultAdapter
                layoutManager = this@SearchResultFragment.layoutManager
                addOnScrollListener(scrollListener)
            }

            searchDialog.setContentView(dialogSourceBinding.root)
            searchDialog.setCancelable(true)
            dialogSourceBinding.listSource.apply {
                adapter = sourceMoreAdapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            }

            searchMore.setOnClickListener {
                val v = requireActivity().findViewById<View>(R.id.searchView)
                // The search field belongs to the activity, so its keyboard is hidden before the
                // bottom sheet covers it.
                keyboardDelegate.hideKeyboard(requireContext(), v)
                searchDialog.show()
            }
        }

        searchViewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                when {
                    // An empty list while loading marks a first page: old results and the count
                    // are cleared and the shimmer replaces the grid. Loading with data already
                    // shown, say 20 items, means a later page, which only adds a footer row.
                    uiState.isLoading -> {
                        if (uiState.data.isEmpty()) {
                            resultAdapter.clear()
                            binding.apply {
                                countSearchManga.text = null
                                resultManga.gone()
                                shimmerSearch.visible()
                                shimmerSearch.startShimmer()
                            }
                        } else resultAdapter.showLoading()
                    }

                    uiState.error != null -> {
                        // If nothing was ever shown, only the shimmer is stopped and the grid
                        // stays hidden; otherwise the footer row is removed and the loaded items
                        // stay.
                        if (resultAdapter.paginationItems.size == 0) {
                            binding.shimmerSearch.apply {
                                gone()
                                stopShimmer()
                            }
                        } else resultAdapter.hideLoading()
                    }

                    else -> {
                        // A first page has to swap the shimmer for the grid, while later pages
                        // only drop the footer row before the new data arrives.
                        if (resultAdapter.paginationItems.size == 0) {
                            binding.apply {
                                shimmerSearch.gone()
                                shimmerSearch.stopShimmer()
                                resultManga.visible()
                            }
                        } else resultAdapter.hideLoading()

                        resultAdapter.setData(uiState.data)
                        // The count uses the size of the whole data list, so after two pages of 20
                        // it reads 40 for the current source name.
                        binding.countSearchManga.text = getString(
                            R.string.source_search_result2,
                            searchViewModel._source.name, uiState.data.size
                        )
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        searchViewModel.state
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    // Filter mode shows the filter button and hides the source button; SEARCH does
                    // the reverse, and any other state leaves both as they are.
                    StateSearch.FILTER -> {
                        binding.apply {
                            searchMore.gone()
                            searchFilter.visible()
                        }
                    }

                    StateSearch.SEARCH -> {
                        binding.apply {
                            searchFilter.gone()
                            searchMore.visible()
                        }
                    }

                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.searchFilter.setOnClickListener {
            val navController = findNavController()
            // Navigating only from this destination avoids asking for an action the current
            // destination lacks, as a quick second tap would do while the sheet is already open.
            if (navController.currentDestination?.id == R.id.searchResultFragment) {
                navController.navigate(R.id.actionResultToBottomSheet)
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            // All three must hold: for example, at the bottom with hasMoreData true but isLoading
            // true, nothing is requested, which stops duplicate page loads while one is in flight.
            if (recyclerView.canScrollVertically(directionDown).not() && searchViewModel.uiState.value.let { it.hasMoreData && !it.isLoading }) {
                searchViewModel.loadNextPage()
            }

        }
    }

    override fun getSource(source: Source) {
        // Choosing a source starts a new search with it and then closes the picker.
        searchViewModel.search(source = source)
        searchDialog.cancel()
    }

    override fun getMenu(manga: Manga, popupAction: PopupAction) {
        when (popupAction) {
            PopupAction.ADD_FAV -> {
                // With a default collection, the title is saved at once under that collection id.
                // Otherwise the dialog opens and the save waits for getCollection.
                if (sharedPrefHelper.isDefaultCollection) {
                    val favoriteManga = manga.toFavorite()
                        .copy(collectionId = sharedPrefHelper.defaultCollectionId)
                    searchViewModel.viewModelScope.launch(Dispatchers.IO) {
                        searchViewModel.favoriteManga(favoriteManga)
                    }
                    // The toast appears as soon as the save is launched, before the insert has
                    // finished.
                    Toast.makeText(requireContext(), getString(R.string.toast_add), Toast.LENGTH_SHORT).show()
                } else {
                    localManga = manga
                    collectionDialog.show()
                }
            }

            PopupAction.READ_NOW -> {
                searchViewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The description screen opens only when addChapter calls back, so any chapter
                    // it records is written first.
                    searchViewModel.addChapter(manga) {
                        openManga(manga)
                    }
                }
            }
            else -> Unit
        }
    }

    override fun getCollection(collection: Collection) {
        val v = dialogCollectionBinding.collectionName
        keyboardDelegate.hideKeyboard(requireContext(), v)
        // If localManga is null nothing is saved, but the dialog still closes; localManga is not
        // cleared afterwards.
        val manga = localManga?.toFavorite()?.copy(collectionId = collection.id)
        manga?.let {
            searchViewModel.viewModelScope.launch(Dispatchers.IO) {
                searchViewModel.favoriteManga(it)
            }
        }
        collectionDialog.cancel()
    }

    override fun deleteCollection(collection: Collection) {
        // Runs on the view model scope, so the delete is not cancelled when this view goes away.
        searchViewModel.viewModelScope.launch(Dispatchers.IO) {
            searchViewModel.deleteCollection(collection)
        }
    }

    override fun onLongClick() {
        dialogCollectionBinding.apply {
            // A long press only reveals the reset control; hiding it again is left to other code.
            collectionReset.visible()
        }
    }

    override fun onDestroyView() {
        // The collection dialog is dismissed while its window still belongs to a live view, so it
        // does not outlast the fragment's view.
        collectionDialog.dismiss()
        super.onDestroyView()
        // The list lets go of the adapter and layout manager, because both live as long as the
        // fragment through lazy and would otherwise keep this old view.
        binding.resultManga.apply {
            layoutManager = null
            adapter = null
        }
    }

    // The search results are always shown as a grid, whatever type is requested.
    override fun initShimmer(recyclerView: RecyclerView, shimmerType: ShimmerType) {
        shimmerDelegate.initShimmer(recyclerView, ShimmerType.GRID)
    }

    override fun initCollectionDialog(
        dialogCollectionBinding: DialogCollectionBinding,
        collectionDialog: BottomSheetDialog,
        bindAdapter: CollectionAdapter,
        onClickCreate: (() -> Unit)?,
        onClickDefCollection: (() -> Unit)?,
        onClickAdd: (Collection) -> Unit
    ) {
        // Passes every argument to the delegate unchanged, including the fragment's own dialog
        // binding and adapter sent in from onViewCreated.
        collectionDialogDelegate.initCollectionDialog(
            dialogCollectionBinding,
            collectionDialog,
            bindAdapter,
            onClickCreate,
            onClickDefCollection,
            onClickAdd
        )
    }
}
