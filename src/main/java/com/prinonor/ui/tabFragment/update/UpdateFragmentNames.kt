/*
 * Maps UpdateFragment's calls onto its view model, preference helper, collection delegate, adapter
 * and binding; most forward a single call, and two take a flag that picks between two view-model
 * calls.
 */
package com.prinonor.ui.tabFragment.update

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.databinding.TabUpdateBinding
import com.prinonor.ui.base.delegates.CollectionDelegate
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.UpdateManga
import com.prinonor.ui.descActivity.adapter.CollectionAdapter
import com.prinonor.ui.tabFragment.update.adapter.GridUpdateAdapter
import com.prinonor.ui.tabFragment.update.viewModel.UpdateFragmentViewModel

/**
 * The names UpdateFragment calls, on the built helpers, adapter and view model.
 */
fun UpdateFragmentViewModel.fetchApdateModel(isRefresh: Boolean = false) =
    if (isRefresh) refresh() else loadMore()

/**
 * When insertCollection is true, the collection is created; when it is false, the same collection
 * is deleted.
 */
fun UpdateFragmentViewModel.createCollection(collection: Collection, insertCollection: Boolean) =
    if (insertCollection) createCollection(collection) else deleteCollection(collection)

/**
 * Function forms of the SharedPrefHelper properties with the same names.
 */
fun SharedPrefHelper.isDefaultCollection() = isDefaultCollection

fun SharedPrefHelper.getDefaultCollectionId() = defaultCollectionId

/**
 * onCollectionAdd is passed on as the delegate's onSelect argument.
 */
fun CollectionDelegate.initCollectionDialog(
    binding: DialogCollectionBinding,
    dialog: BottomSheetDialog,
    adapter: CollectionAdapter,
    onCollectionAdd: (Collection) -> Unit,
) = initCollectionDialog(binding, dialog, adapter, onSelect = onCollectionAdd)

/**
 * subscribe becomes isFollowing; every other FavoriteManga parameter keeps its default.
 */
fun FavoriteManga(mangaId: Long, collectionId: String, subscribe: Boolean) =
    FavoriteManga(mangaId = mangaId, collectionId = collectionId, isFollowing = subscribe)

/** The shimmer list sits in its ShimmerFrameLayout; the frame runs the shimmer. */
fun RecyclerView.stopShimmer() = (parent as? ShimmerFrameLayout)?.stopShimmer()

/**
 * Like stopShimmer, this does nothing when the list's parent is not a ShimmerFrameLayout.
 */
fun RecyclerView.startShimmer() = (parent as? ShimmerFrameLayout)?.startShimmer()

var GridUpdateAdapter.isLoadingMore: Boolean
    get() = isLoading
    set(value) { isLoading = value }

/**
 * The cast is unchecked, so a non-UpdateManga item fails only where it is used as one.
 */
@Suppress("UNCHECKED_CAST")
var GridUpdateAdapter.data: List<UpdateManga>
    get() = getItems() as List<UpdateManga>
    set(value) = setData(value)

/** The error panel and its retry button in tab_update. */
val TabUpdateBinding.errorConstraint: View
    get() = root.findViewById(R.id.errorConstraint)

/**
 * Like errorConstraint, it is looked up by id on each access.
 */
val TabUpdateBinding.errorRetry: View
    get() = root.findViewById(R.id.errorRetry)
