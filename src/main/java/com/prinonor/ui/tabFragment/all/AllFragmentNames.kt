package com.prinonor.ui.tabFragment.all

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.databinding.TabAllBinding
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.delegates.CollectionDelegate
import com.prinonor.ui.base.layoutManager.PaginationGridLayoutManager
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.descActivity.adapter.CollectionAdapter
import com.prinonor.ui.tabFragment.all.adapter.GridAllAdapter
import com.prinonor.ui.tabFragment.all.viewModel.AllFragmentViewModel
import java.util.WeakHashMap

/**
 * The names AllFragment calls, on the built adapter, delegates and view model; the scroll listener
 * and the state view's binding are in no file and written from the calls.
 */
fun GridAllAdapter(adapterCallback: AdapterCallback<*>, prefManager: SharedPrefHelper) =
    GridAllAdapter(listener = adapterCallback, preferenceHelper = prefManager)

/** The binding of the fragment's own view (layout given to the Fragment constructor). */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): ViewBindingProperty<Fragment, T> =
    viewBinding { fragment: Fragment ->
        T::class.java.getMethod("bind", View::class.java).invoke(null, fragment.requireView()) as T
    }

fun CollectionDelegate.initCollectionDialog(
    dialogCollectionBinding: DialogCollectionBinding,
    collectionDialog: BottomSheetDialog,
    bindAdapter: CollectionAdapter,
    onCreateButton: (Collection) -> Unit,
) = initCollectionDialog(dialogCollectionBinding, collectionDialog, bindAdapter, onSelect = onCreateButton)

fun AllFragmentViewModel.createCollection(newCollection: Collection) = createCollection(collection = newCollection)

fun AllFragmentViewModel.loadMore() = loadMoreData()

/** Asks for the next page once the grid can no longer scroll in the direction (1 = down). */
fun scrollListener(onLoadMore: () -> Unit, direction: Int) = object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!recyclerView.canScrollVertically(direction)) onLoadMore()
    }
}

/** The state view (error text) of tab_all; the binding class holds no field for it. */
val TabAllBinding.mangaAllViewState: TextView
    get() = root.findViewById(R.id.mangaAllViewState)

/** Whether the grid's adapter last showed a state with no more pages (see initMangaUiState). */
private val lastPages = WeakHashMap<AbstractPaginationAdapter, Boolean>()

val PaginationGridLayoutManager.lastPage: Boolean
    get() = (spanSizeLookup as? PaginationGridLayoutManager.SpanSizeLookup)?.adapter?.let { lastPages[it] } ?: false

/**
 * Shows the view model's state: the shimmer while the first page loads, the loading row under a
 * list while a later page loads, the list, and the error text in the state view.
 */
fun initMangaUiState(
    mangaUiState: AllFragmentViewModel.AllMangaUiState,
    view: TextView,
    mangaAdapter: AbstractPaginationAdapter,
    shimmer: RecyclerView,
) {
    lastPages[mangaAdapter] = !mangaUiState.isLoading && !mangaUiState.hasMoreData
    view.isVisible = mangaUiState.error != null
    view.text = mangaUiState.error
    shimmer.isVisible = mangaUiState.isLoading && mangaUiState.data.isEmpty()
    if (mangaUiState.isLoading) {
        mangaAdapter.showLoading()
    } else {
        mangaAdapter.hideLoading()
        mangaAdapter.setData(mangaUiState.data)
    }
}
