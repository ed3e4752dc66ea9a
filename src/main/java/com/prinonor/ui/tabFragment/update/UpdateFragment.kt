/*
 * Shows a paged grid of updated manga and lets the user open, delete or favorite entries. State
 * from UpdateFragmentViewModel goes to initRecycler, which passes it to three helpers; each helper
 * sets its own part of the screen: the grid, the error panel or the shimmer placeholder. Reaching
 * the bottom of the grid asks the view model for the next page. Favoriting goes straight to the
 * default collection when one is set. Otherwise the chosen item is kept in localManga and a
 * bottom-sheet dialog opens, and its getCollection callback finishes the add.
 */
package com.prinonor.ui.tabFragment.update

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.databinding.TabUpdateBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.CollectionCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.delegates.CollectionDelegate
import com.prinonor.ui.base.delegates.CollectionDelegateImpl
import com.prinonor.ui.base.delegates.KeyboardDelegate
import com.prinonor.ui.base.delegates.KeyboardDelegateImpl
import com.prinonor.ui.base.delegates.ShimmerDelegate
import com.prinonor.ui.base.delegates.ShimmerDelegateImpl
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.layoutManager.PaginationGridLayoutManager
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.UpdateManga
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.descActivity.adapter.CollectionAdapter
import com.prinonor.ui.tabFragment.update.adapter.GridUpdateAdapter
import com.prinonor.ui.tabFragment.update.viewModel.UpdateFragmentViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateFragment : Fragment(R.layout.tab_update),
    AdapterCallback<UpdateManga>,
    CollectionCallback,
    ShimmerDelegate by ShimmerDelegateImpl(),
    KeyboardDelegate by KeyboardDelegateImpl(),
    CollectionDelegate by CollectionDelegateImpl() {

    /**
     * Passed to canScrollVertically, where a positive direction checks whether the list can still
     * scroll down.
     */
    private val directionDown = 1
    private val sharedPrefHelper: SharedPrefHelper by inject()
    /**
     * Holds the item picked for favoriting while the collection dialog is open, and getCollection
     * reads it. It is never cleared, so it keeps the last pick until the next AddFavorite without
     * a default collection.
     */
    private var localManga: UpdateManga? = null

    private val newMangaAdapter by lazy {
        GridUpdateAdapter(this, sharedPrefHelper)
    }
    private val collectionAdapter by lazy {
        CollectionAdapter(this)
    }
    private val layoutManager by lazy {
        PaginationGridLayoutManager(requireContext(), newMangaAdapter)
    }
    private val updateFragmentViewModel: UpdateFragmentViewModel by viewModel()
    private val binding by viewBinding(TabUpdateBinding::bind)
    /**
     * Inflated from layoutInflater rather than bound to the fragment's view, because it is the
     * content of the bottom sheet, not part of tab_update.
     */
    private val dialogCollectionBinding by viewBinding {
        DialogCollectionBinding.inflate(layoutInflater)
    }
    private val collectionDialog by lazy {
        BottomSheetDialog(requireContext())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        with(binding) {
            updateMangaGrid.adapter = newMangaAdapter
            updateMangaGrid.layoutManager = layoutManager

            initShimmer(shimmerUpdateList)

            // Loads the next page once the list can't scroll further down
            updateMangaGrid.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // This fires on every scroll-state change while the list is at the bottom,
                        // so settling and idle can each call fetchApdateModel for the same
                        // position.
                        if (!recyclerView.canScrollVertically(directionDown)) {
                            updateFragmentViewModel.fetchApdateModel()
                        }
                    }
                }
            )

            // The dialog and the collection list are set up only without a default collection.
            // With one, AddFavorite never opens the dialog, so neither is needed.
            if (!sharedPrefHelper.isDefaultCollection()) {
                initCollectionDialog(
                    dialogCollectionBinding, collectionDialog, collectionAdapter,
                    onCollectionAdd = { collection ->
                        updateFragmentViewModel.viewModelScope.launch(Dispatchers.IO) {
                            updateFragmentViewModel.createCollection(
                                collection,
                                insertCollection = true,
                            )
                        }
                    },
                )

                // flowWithLifecycle collects only while the view lifecycle is at least STARTED,
                // and it resubscribes when the view returns to that state.
                updateFragmentViewModel.collectionList
                    .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .onEach(collectionAdapter::setData)
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }

            // Every state goes through the same initRecycler call, and each visibility helper
            // decides for itself which branch applies.
            updateFragmentViewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { state ->
                    when (state) {
                        is UpdateFragmentViewModel.State.Content<*> -> initRecycler(state)
                        is UpdateFragmentViewModel.State.Error -> initRecycler(state)
                        is UpdateFragmentViewModel.State.Loading -> initRecycler(state)
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * A return inside contentVisibility leaves only that helper, so errorVisibility and
     * loadingVisibility still run.
     */
    private fun initRecycler(state: UpdateFragmentViewModel.State) {
        with(binding) {
            contentVisibility(state)
            errorVisibility(state)
            loadingVisibility(state)
        }
    }

    private fun TabUpdateBinding.contentVisibility(state: UpdateFragmentViewModel.State) {
        when (state) {
            is UpdateFragmentViewModel.State.Content<*> -> {
                // The view swap is posted to the grid's message queue, so it runs after the
                // current UI work rather than immediately.
                updateMangaGrid.post {
                    shimmerUpdateList.visibility = View.GONE
                    updateMangaGrid.visibility = View.VISIBLE
                    shimmerUpdateList
                        .stopShimmer()
                }
                // Set before the cast below, so it is already updated even if the data fails the
                // cast and the method returns early.
                newMangaAdapter.isLoadingMore = state.hasMore
                // The safe cast checks only that data is a List, because element types are erased.
                // A non-list makes it null and returns, which keeps the adapter's previous items.
                newMangaAdapter.data =
                    state.data as? List<UpdateManga> ?: return
            }

            else -> {
                // The grid hides on Error, or on Loading with no items. While a later page loads,
                // the grid stays visible. For example, with page one shown, a Loading state keeps
                // the grid, while a first Loading with an empty adapter hides it so the shimmer
                // can take its place.
                if (state !is UpdateFragmentViewModel.State.Loading || newMangaAdapter.data.isEmpty()) {
                    updateMangaGrid.visibility = View.GONE
                }
            }
        }
    }

    private fun TabUpdateBinding.errorVisibility(state: UpdateFragmentViewModel.State) {
        when (state) {
            is UpdateFragmentViewModel.State.Error -> {
                errorConstraint.visibility = View.VISIBLE
                shimmerUpdateList.post {
                    shimmerUpdateList.visibility = View.GONE
                    shimmerUpdateList
                        .stopShimmer()
                }
                // The retry listener is set again on each Error. It asks for a refresh rather than
                // the next page.
                errorRetry.setOnClickListener { updateFragmentViewModel.fetchApdateModel(isRefresh = true) }
            }

            is UpdateFragmentViewModel.State.Content<*> ->
                errorConstraint.visibility = View.GONE

            else -> {
            }
        }
    }

    private fun TabUpdateBinding.loadingVisibility(state: UpdateFragmentViewModel.State) {
        when (state) {
            is UpdateFragmentViewModel.State.Content<*> -> {
            }

            is UpdateFragmentViewModel.State.Error -> {
            }

            else -> {
                // The shimmer appears only when nothing is loaded yet, so loading more pages never
                // covers the existing grid.
                if (newMangaAdapter.data.isEmpty()) {
                    shimmerUpdateList.visibility = View.VISIBLE
                    shimmerUpdateList.startShimmer()
                }
            }
        }
    }

    override fun onLongClick() {
        // Reveals the reset control in the collection dialog. Nothing in this class hides it
        // again.
        dialogCollectionBinding.collectionReset.visibility = View.VISIBLE
    }

    override fun openManga(listItem: UpdateManga) {
        // Only the manga id goes to MangaDesc, serialised to JSON under "extraKey".
        val intent = BaseIntentExtra(mangaId = listItem.mangaId).toJson().let { json ->
            Intent(requireContext(), MangaDesc::class.java).putExtra("extraKey", json)
        }
        startActivity(intent)
    }

    override fun getMenu(listItem: UpdateManga, action: PopupAction) {
        when (action) {
            PopupAction.Delete ->
                updateFragmentViewModel.viewModelScope.launch(Dispatchers.IO) {
                    updateFragmentViewModel.deleteManga(listItem.mangaId, onDelete = {})
                }

            // The toast is shown right after the launch, not after addFavorite finishes.
            PopupAction.AddFavorite ->
                if (sharedPrefHelper.isDefaultCollection()) {
                    FavoriteManga(
                        mangaId = listItem.mangaId,
                        collectionId = sharedPrefHelper.getDefaultCollectionId(),
                        subscribe = true,
                    ).also { manga ->
                        updateFragmentViewModel.viewModelScope
                            .launch(Dispatchers.IO) {
                                updateFragmentViewModel.addFavorite(manga)
                            }
                        Toast.makeText(requireContext(), getString(R.string.toast_add), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Remembers the item so the dialog's getCollection callback knows what to add.
                    localManga = listItem
                    collectionDialog.show()
                }

            else -> {
            }
        }
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the view goes away, so its window does not outlive the
        // fragment's view.
        collectionDialog.dismiss()
        super.onDestroyView()
        with(binding) {
            // The adapter and layout manager are lazies owned by the fragment and outlive the
            // view. Detaching them stops them from holding the destroyed RecyclerView.
            updateMangaGrid.adapter = null
            updateMangaGrid.layoutManager = null
        }
    }

    override fun getCollection(collection: Collection) {
        // Closes the keyboard opened for the collection name field before the dialog goes away.
        hideKeyboard(requireContext(), dialogCollectionBinding.collectionName)

        // If localManga is null, no favorite is built and nothing is added, but the dialog still
        // closes below.
        val manga = localManga?.let {
            FavoriteManga(
                mangaId = it.mangaId,
                collectionId = collection.id,
                subscribe = true,
            )
        }
        manga?.let {
            updateFragmentViewModel.viewModelScope
                .launch(Dispatchers.IO) {
                    updateFragmentViewModel.addFavorite(it)
                }
        }
        // Closes the dialog whether or not a favorite was added.
        collectionDialog.cancel()
    }

    override fun deleteCollection(collection: Collection) {
        updateFragmentViewModel.viewModelScope.launch(Dispatchers.IO) {
            // Uses the same view-model call as adding a collection, with insertCollection set to
            // false.
            updateFragmentViewModel.createCollection(
                collection,
                insertCollection = false,
            )
        }
    }
}
