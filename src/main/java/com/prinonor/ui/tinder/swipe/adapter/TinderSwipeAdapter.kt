/*
 * Supplies swipe cards to a RecyclerView from the in-memory mangaArray list. onCreateViewHolder
 * inflates item_tinder_card and checks that five required children are present. It then wraps the
 * card in an ItemPageBinding and returns a TinderSwipeViewHolder. onBindViewHolder passes the
 * TinderManga at each position to that holder, and submitList appends new batches to the end of
 * the list.
 */
package com.prinonor.ui.tinder.swipe.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings

import com.prinonor.R
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemPageBinding
import com.prinonor.ui.base.model.TinderManga
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder
import com.prinonor.ui.base.widget.ChipsView
import com.prinonor.ui.tinder.swipe.viewHolder.TinderSwipeViewHolder

class TinderSwipeAdapter(
    private val sharedPrefHelper: SharedPrefHelper
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Every binding reads from this list. Direct changes to it are not reported to the
     * RecyclerView; submitList is the method that reports them.
     */
    val mangaArray = ArrayList<TinderManga>()

    override fun getItemCount(): Int = mangaArray.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This cast would throw for another holder type, but onCreateViewHolder only returns
        // TinderSwipeViewHolder, which extends BaseMangaViewHolder.
        holder as BaseMangaViewHolder
        holder.onBind(mangaArray[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tinder_card, parent, false)
        // Every required child is looked up in turn; the first one missing is reported
        var missingId = R.id.left_overlay
        // The two overlays are only checked for presence; they are not passed into the binding.
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.left_overlay) != null) {
            missingId = R.id.right_overlay
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.right_overlay) != null) {
                missingId = R.id.tinderChipGenre
                val chipGenre = ViewBindings.findChildViewById<ChipsView>(view, R.id.tinderChipGenre)
                if (chipGenre != null) {
                    missingId = R.id.tinderSwipeCover
                    val swipeCover = ViewBindings.findChildViewById<ImageView>(view, R.id.tinderSwipeCover)
                    if (swipeCover != null) {
                        missingId = R.id.tinderSwipeName
                        val swipeName = ViewBindings.findChildViewById<TextView>(view, R.id.tinderSwipeName)
                        if (swipeName != null) {
                            // The layout root must be a CardView, or this cast throws.
                            return TinderSwipeViewHolder(
                                ItemPageBinding(view as CardView, chipGenre, swipeCover, swipeName),
                                sharedPrefHelper
                            )
                        }
                    }
                }
            }
        }
        // Example: if tinderSwipeCover is absent, missingId was last set at the step before its
        // lookup, so the message names that ID.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }


    /**
     * Puts a loaded batch behind the cards already in the stack.
     */
    fun submitList(list: List<TinderManga>) {
        // Example: with 10 cards already present and a batch of 5, positions 10 to 14 are reported
        // as inserted. An empty batch reports a range of size zero.
        val start = mangaArray.size
        mangaArray.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

}
