package com.prinonor.ui.tinder.match.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.databinding.ItemProgressBinding
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.diffUtil.DefaultDiffUtil
import com.prinonor.ui.base.viewHolder.BaseProgressViewHolder
import com.prinonor.ui.tabFragment.all.viewHolder.AllViewHolder
import com.prinonor.ui.tinder.match.viewModel.TinderMatchViewModel

/**
 * Paged list of matched manga, diffed by DefaultDiffUtil. Manga rows reuse
 * AllViewHolder, sharing its click listener, which may be null, and the preference helper.
 */
class TinderMatchAdapter(
    private val listener: AdapterCallback<*>?,
    private val sharedPrefHelper: SharedPrefHelper
) : AbstractPaginationAdapter(DefaultDiffUtil()) {

    /**
     * Any view type other than 0, including a new one, gets the progress footer instead of a manga
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // View type 0 is a manga item; anything else is the progress footer
            0 -> ItemMangaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let { AllViewHolder(it, listener, sharedPrefHelper, 1) }

            else -> ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { BaseProgressViewHolder(it.root) }
        }
    }

    /**
     * Shows the page's matches in place of the loading footer.
     */
    fun submitList(uiState: TinderMatchViewModel.MatchUiState) {
        hideLoading()
        setData(uiState.data)
    }

}
