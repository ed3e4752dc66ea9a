/*
 * Handles clicks on a collection filter row by making the bound collection the current one. The
 * new id is written both to the stored preference and to the favorite screen's view model state,
 * which requires the callback passed in to be the FavoriteFragment itself.
 */
package com.prinonor.ui.menuFragments.favorite.viewHolder

import android.view.View

import com.prinonor.R
import com.prinonor.databinding.ItemFilterBinding
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.viewHolder.BaseViewHolder
import com.prinonor.ui.menuFragments.favorite.FavoriteFragment
import com.prinonor.ui.menuFragments.favorite.callback.FilterCallback

class CollectionFilterHolder(
    val binding: ItemFilterBinding,
    private val listener: FilterCallback
) : BaseViewHolder<Any>(binding.root), View.OnClickListener {

    init {
        binding.filterItem.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.collectionItem -> {
                val collection = bindData as Collection?

                collection?.let {
                    val fragment = listener as FavoriteFragment
                    val collectionId = it.id
                    // Switch the current collection only when another one is selected
                    if (fragment.favoriteFragmentViewModel.stateCurrentCollectionId.value != collectionId) {
                        val viewModel = fragment.favoriteFragmentViewModel
                        // The choice is saved to preferences as well, so it is not held only in
                        // the view model state.
                        viewModel.preferenceHelper.currentCollectionId = collectionId
                        viewModel._stateCurrentCollectionId.value = collectionId
                    }
                }
            }
        }
    }
}
