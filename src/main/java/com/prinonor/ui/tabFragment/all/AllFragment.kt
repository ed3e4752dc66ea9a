/*
 * Shows a paginated grid of manga and lets the user open one, toggle it as a favorite, or file it
 * into a collection. Grid items go through GridAllAdapter and PaginationGridLayoutManager, and the
 * scroll listener's load-more callback asks the view model for the next page. Each uiState
 * emission is rendered through the shimmer and view-state helpers. When no default collection is
 * set, a bottom-sheet dialog lists the view model's collections. A bookmark action parks the manga
 * in localManga until a collection is picked, and that pick becomes a view model command.
 */
package com.prinonor.ui.tabFragment.all

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.databinding.TabAllBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.CollectionCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.delegates.CollectionDelegate
import com.prinonor.ui.base.delegates.CollectionDelegateImpl
import com.prinonor.ui.base.delegates.KeyboardDelegate
import com.prinonor.ui.base.delegates.KeyboardDelegateImpl
import com.prinonor.ui.base.delegates.ShimmerDelegate
import com.prinonor.ui.base.delegates.ShimmerDelegateImpl
import com.prinonor.ui.base.delegates.ShimmerType
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.layoutManager.PaginationGridLayoutManager
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.toFavorite
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.descActivity.adapter.CollectionAdapter
import com.prinonor.ui.tabFragment.all.adapter.GridAllAdapter
import com.prinonor.ui.tabFragment.all.viewModel.AllFragmentViewModel

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Each delegation constructs its implementation when the fragment is created, so every fragment
 * instance gets its own delegate objects.
 */
class AllFragment :
    Fragment(R.layout.tab_all),
    AdapterCallback<Any>,
    CollectionCallback,
    ShimmerDelegate by ShimmerDelegateImpl(),
    KeyboardDelegate by KeyboardDelegateImpl(),
    CollectionDelegate by CollectionDelegateImpl() {

    private val sharedPrefHelper: SharedPrefHelper by inject()
    private val collectionAdapter: CollectionAdapter by lazy { CollectionAdapter(this) }

    /**
     * The same lazy adapter instance is handed to the layout manager below, so the grid and the
     * pagination logic share one adapter.
     */
    private val allMangaAdapter by lazy { GridAllAdapter(listener = this, preferenceHelper = sharedPrefHelper) }

    /**
     * Lazy because requireContext throws if it is read before the fragment is attached.
     */
    private val layoutManager by lazy {
        PaginationGridLayoutManager(requireContext(), allMangaAdapter)
    }

    private val directionDown = 1
    private val allFragmentViewModel by viewModel<AllFragmentViewModel>()
    private val dialogCollectionBinding by viewBinding { DialogCollectionBinding.inflate(layoutInflater) }
    private val collectionDialog by lazy { BottomSheetDialog(requireContext()) }
    private val binding by viewBinding<TabAllBinding>()
    /**
     * Set only by the BOOK_MARK path and read in getCollection. It is not reset there, so it still
     * holds the last bookmarked manga afterwards.
     */
    private var localManga: Manga? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            allMangaGrid.adapter = allMangaAdapter
            allMangaGrid.layoutManager = layoutManager
            // The lastPage check stops loadMore calls once the layout manager reports the final
            // page.
            allMangaGrid.addOnScrollListener(
                scrollListener(
                    onLoadMore = {
                        if (!layoutManager.lastPage) allFragmentViewModel.loadMore()
                    },
                    direction = directionDown,
                ),
            )

            initShimmer(shimmerAllList, ShimmerType.GRID)
        }

        // With a default collection, bookmarks skip the dialog, so neither the dialog nor the
        // collection stream is set up.
        if (!sharedPrefHelper.isDefaultCollection) {
            initCollectionDialog(
                dialogCollectionBinding = dialogCollectionBinding,
                collectionDialog = collectionDialog,
                bindAdapter = collectionAdapter,
                onCreateButton = { collection ->
                    allFragmentViewModel.createCollection(
                        newCollection = collection,
                    )
                },
            )

            // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
            // launching in the view's lifecycleScope cancels collection when the view is
            // destroyed.
            allFragmentViewModel.collectionList
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(collectionAdapter::setData)
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        allFragmentViewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                initMangaUiState(
                    mangaUiState = uiState,
                    view = binding.mangaAllViewState,
                    mangaAdapter = allMangaAdapter,
                    shimmer = binding.shimmerAllList,
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // Dismissed before the view is torn down, so the dialog window does not stay attached
        // after the view is gone.
        collectionDialog.dismiss()
        super.onDestroyView()
        with(binding) {
            // The adapter and layout manager are fragment-scoped lazies that outlive the view;
            // detaching them drops the RecyclerView's ties to them so the destroyed view is not
            // kept alive.
            allMangaGrid.adapter = null
            allMangaGrid.layoutManager = null
        }
    }

    override fun openManga(data: Any) {
        // The unchecked cast throws ClassCastException for anything other than a Manga. The intent
        // carries only the manga id, serialized by toJson under "extraKey".
        val manga = data as Manga
        startActivity(
            Intent(requireContext(), MangaDesc::class.java).putExtra(
                "extraKey",
                BaseIntentExtra(manga.mangaId).toJson(),
            ),
        )
    }

    override fun getMenu(data: Any, action: PopupAction) {
        val manga = data as Manga

        when (action) {
            PopupAction.FAVORITE -> {
                // The saved flag reported by checkManga is written into checkFavorite and also
                // picks the toast: true shows toast_add, false shows toast_delete.
                allFragmentViewModel.checkManga(manga) { saved ->
                    allFragmentViewModel.command(
                        manga = manga.toFavorite().copy(checkFavorite = saved),
                    )
                    Toast.makeText(requireContext(), getString(if (saved) R.string.toast_add else R.string.toast_delete), Toast.LENGTH_SHORT).show()
                }
            }

            PopupAction.BOOK_MARK -> {
                // The manga is filed straight into defaultCollectionId, and toast_add is shown
                // unconditionally.
                if (sharedPrefHelper.isDefaultCollection) {
                    allFragmentViewModel.command(
                        manga = manga.toFavorite().copy(collectionId = sharedPrefHelper.defaultCollectionId),
                    )
                    Toast.makeText(requireContext(), getString(R.string.toast_add), Toast.LENGTH_SHORT).show()
                } else {
                    // Remember the manga until a collection is picked in the dialog
                    localManga = manga
                    collectionDialog.show()
                }
            }

            else -> {}
        }
    }

    override fun getCollection(collection: Collection) {
        // The dialog holds the collectionName text field, so the keyboard may still be open when a
        // collection is picked.
        hideKeyboard(requireContext(), dialogCollectionBinding.collectionName)
        // With no pending bookmark, picking a collection only closes the dialog.
        localManga?.let {
            allFragmentViewModel.command(manga = it.toFavorite().copy(collectionId = collection.id))
        }
        collectionDialog.cancel()
    }

    override fun onLongClick() {
        // A long press reveals the collectionReset control inside the collection dialog.
        dialogCollectionBinding.collectionReset.isVisible = true
    }

    override fun deleteCollection(collection: Collection) {
        allFragmentViewModel.deleteCollection(collection)
    }
}
