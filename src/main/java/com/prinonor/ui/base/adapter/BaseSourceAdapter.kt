/*
 * Base RecyclerView adapter for two kinds of list, chosen by the constructor a subclass calls: a
 * source list whose rows report to a SourceCallback, or a chapter list. classId is fixed at
 * construction and decides everything after it. It sets whether sourceArray is a mutable ArrayList
 * refilled in place or an immutable list replaced whole, how counts and bindings read it, and
 * whether setData resets or diffs. Every row is inflated from the item_source layout.
 */
package com.prinonor.ui.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import com.prinonor.R
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.databinding.ItemAuthBinding
import com.prinonor.ui.base.viewHolder.BaseViewHolder
import com.prinonor.ui.chaptersActivity.diffUtil.ChapterDiffUtil
import com.prinonor.ui.menuFragments.callback.SourceCallback
import com.prinonor.ui.searchActivity.viewHolder.SourceViewHolder

// classId 0: sources reported to a SourceCallback; 1: chapters diffed by ChapterDiffUtil
abstract class BaseSourceAdapter private constructor(
    private val classId: Int,
    private val listener: Any,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Builds a classId 1 adapter, which needs no listener.
     */
    constructor() : this(1, Unit)

    constructor(listener: SourceCallback) : this(0, listener)

    /**
     * The runtime type must match classId, since every later read casts by it.
     */
    protected var sourceArray: Any = if (classId == 0) arrayListOf<Any?>() else emptyList<Any?>()

    override fun getItemCount(): Int =
        when (classId) {
            0 -> (sourceArray as ArrayList<Any?>).size
            else -> (sourceArray as List<Any?>).size
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (classId) {
            0 -> {
                // Source rows go straight to onBind, without storing the item in bindData as
                // chapter rows do.
                val data = (sourceArray as ArrayList<Any?>)[position]

                (holder as BaseViewHolder<Any?>).onBind(data = data)
            }
            else -> {
                with(holder as BaseViewHolder<Any?>) {
                    bindData = (sourceArray as List<Any?>)[position]
                    onBind(bindData)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_source, parent, false)
        // The root of item_source must itself be a CardView, or this cast throws.
        val card = view as CardView

        // Binds item_source by hand, reporting the first view that is missing
        var missingId = R.id.sourceCard
        if (ViewBindings.findChildViewById<CardView>(view, R.id.sourceCard) != null) {
            // missingId always names the next view to check. For example, if sourceCard is found
            // but sourceImg isn't, the exception names sourceImg.
            missingId = R.id.sourceImg
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.sourceImg)
            if (image != null) {
                missingId = R.id.sourceName
                val name = ViewBindings.findChildViewById<TextView>(view, R.id.sourceName)
                if (name != null) {
                    // The root card is passed for both of the first two views; the sourceCard
                    // lookup only checks that the view exists.
                    val binding = ItemAuthBinding(card, card, image, name, 1)
                    return SourceViewHolder(binding, listener as SourceCallback)
                }
            }
        }

        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    fun setData(list: List<Any?>) {
        when (classId) {
            0 -> {
                // The old size is needed for the removal notice. Going from 5 sources to 3, for
                // example, notifies 5 rows removed and then 3 inserted at position 0.
                val initialSize = (sourceArray as ArrayList<Any?>).size

                if (initialSize > 0) {
                    (sourceArray as ArrayList<Any?>).clear()
                    notifyItemRangeRemoved(0, initialSize)
                }

                (sourceArray as ArrayList<Any?>).addAll(list)

                notifyItemRangeInserted(0, (sourceArray as ArrayList<Any?>).size)
            }
            else -> {
                // The diff runs on the old chapters and the raw new list, before nulls are
                // replaced below.
                val diffUtil = DiffUtil.calculateDiff(
                    ChapterDiffUtil(sourceArray as List<Chapter>, list as List<Chapter>)
                )

                // Null name, url and path become empty strings, and isRead is taken from the
                // chapter's isRead(). The other fields are carried over unchanged.
                val newChapters = (list as List<Chapter>).map {
                    it.copy(
                        name = it.name ?: "",
                        url = it.url ?: "",
                        isRead = it.isRead(),
                        new = it.new,
                        free = it.free,
                        path = it.path ?: "",
                        progress = it.progress,
                    ).copy()
                }

                // Replaced only after the diff is computed, so the diff still compares against the
                // old chapters.
                sourceArray = newChapters

                // The list is swapped before dispatching, so rows rebound by the update read the
                // new chapters.
                diffUtil.dispatchUpdatesTo(this)
            }
        }
    }

}
