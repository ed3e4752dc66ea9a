/*
 * Shows a list of FilterItem entries, one inflated item_filter row each, and leaves the binding of
 * each row to FilterViewHolder. The adapter owns filterList, which setData replaces and which
 * callers can read back later to see the items' current state.
 */
package com.prinonor.ui.searchActivity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.prinonor.R
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.databinding.ItemFilterBinding
import com.prinonor.ui.searchActivity.viewHolder.FilterViewHolder

class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val filterList = arrayListOf<FilterItem>()

    fun setData(data: List<FilterItem>) {
        // Reports the old rows as removed and the new ones as inserted from position 0. With 3 old
        // items and 5 new ones, RecyclerView gets a removal of 0–2 and then an insertion of 0–4.
        // An empty old list skips the removal.
        val size = filterList.size
        if (size > 0) {
            filterList.clear()
            notifyItemRangeRemoved(0, size)
        }

        filterList.addAll(data)
        notifyItemRangeInserted(0, filterList.size)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
        val filterItem: TextView = ViewBindings.findChildViewById(view, R.id.filterItem)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.filterItem),
            )
        val itemBinding = ItemFilterBinding(view as LinearLayout, filterItem, 0)

        return FilterViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder returns a FilterViewHolder for every view
        // type.
        val filterItem = filterList[position]
        val viewHolder = holder as FilterViewHolder
        viewHolder.onBind(filterItem)
    }

    override fun getItemCount(): Int {
        return filterList.size
    }
}
