/*
 * Adapter that shows recent swipe records as a list of cards, with a progress row for loading. It
 * extends AbstractPaginationAdapter. onCreateViewHolder builds either a TinderRecentViewHolder
 * from the item_tinder_recent layout or a BaseProgressViewHolder, chosen by view type. submitList
 * first calls hideLoading, then converts each record with toTinderRecent and passes the list to
 * setData.
 */
package com.prinonor.ui.tinder.recent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.prinonor.R
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemPageBinding
import com.prinonor.databinding.ItemProgressBinding
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.diffUtil.DefaultDiffUtil
import com.prinonor.ui.base.viewHolder.BaseProgressViewHolder
import com.prinonor.data.db.relations.TinderRecentAndManga
import com.prinonor.ui.tinder.recent.viewModel.TinderRecentViewModel
import com.prinonor.ui.tinder.recent.viewModel.toTinderRecent
import com.prinonor.ui.tinder.recent.viewholder.TinderRecentViewHolder

/**
 * sharedPrefHelper is given to each TinderRecentViewHolder this adapter creates. Progress rows
 * never receive it.
 */
class TinderRecentAdapter(val sharedPrefHelper: SharedPrefHelper) :
    AbstractPaginationAdapter(DefaultDiffUtil()) {

    /**
     * Only view type 0 produces an item row. Every other view type value gets a progress row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_tinder_recent, parent, false)
                // The cast assumes the root of item_tinder_recent is a CardView. Any other root
                // type throws ClassCastException here.
                val card = view as CardView
                // Tracks which child view is being looked up, for the error message
                var missingId = R.id.tinderRecentCover
                val cover = ViewBindings.findChildViewById<ImageView>(view, R.id.tinderRecentCover)
                if (cover != null) {
                    // missingId is moved forward before each lookup, so the exception names the
                    // first child that was not found. For example, if the cover exists but the
                    // name view does not, the message names tinderRecentName.
                    missingId = R.id.tinderRecentName
                    val name = ViewBindings.findChildViewById<TextView>(view, R.id.tinderRecentName)
                    if (name != null) {
                        missingId = R.id.tinderRecentState
                        val state = ViewBindings.findChildViewById<ImageView>(view, R.id.tinderRecentState)
                        if (state != null) {
                            return TinderRecentViewHolder(
                                ItemPageBinding(card, cover, name, state, 5),
                                sharedPrefHelper
                            )
                        }
                    }
                }
                // This is reached only when one of the three child lookups returns null.
                // getResourceName turns the int id into its readable resource name for the
                // message.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                )
            }

            else -> BaseProgressViewHolder(
                ItemProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                ).root
            )
        }
    }



    /**
     * Each element of uiState.data is cast to TinderRecentAndManga, and any other element type
     * throws ClassCastException. An empty data list still hides loading and passes an empty list
     * to setData.
     */
    fun submitList(uiState: TinderRecentViewModel.RecentUiState) {
        hideLoading()
        setData(uiState.data.map { (it as TinderRecentAndManga).toTinderRecent() })
    }

}
