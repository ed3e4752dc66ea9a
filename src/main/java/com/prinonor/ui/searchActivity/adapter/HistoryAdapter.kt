/*
 * Lists past searches as button rows. Tapping a row hands its HistorySearch to the HistoryCallback
 * given at construction. The entries live in historyArray, and setData replaces all of them at
 * once.
 */
package com.prinonor.ui.searchActivity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.prinonor.R
import com.prinonor.databinding.ItemFilterBinding
import com.prinonor.ui.base.model.HistorySearch
import com.prinonor.ui.searchActivity.callback.HistoryCallback
import com.prinonor.ui.searchActivity.viewHolder.HistoryViewHolder

class HistoryAdapter(
    private val listener: HistoryCallback?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows show entries in list order.
     */
    val historyArray = arrayListOf<HistorySearch>()

    /**
     * Swaps in the new list and redraws every row in one pass, so no per-item change animations
     * run.
     */
    fun setData(data: List<HistorySearch>) {
        historyArray.clear()
        historyArray.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false)
        // Each row is built on ItemFilterBinding with the MaterialButton as its filterItem view.
        // This is why onBindViewHolder casts filterItem back to MaterialButton.
        val button: MaterialButton = ViewBindings.findChildViewById(view, R.id.history)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.history),
            )
        val binding = ItemFilterBinding(view as LinearLayout, button, 2)

        return HistoryViewHolder(binding, listener)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as HistoryViewHolder
        val history = historyArray[position]
        val binding = viewHolder.binding
        (binding.filterItem as MaterialButton).text = history.history
        (binding.filterItem as MaterialButton).setOnClickListener {
            viewHolder.listener?.getHistory(history)
        }
    }

    override fun getItemCount(): Int {
        return historyArray.size
    }
}
