/*
 * Shows one past query as a button and hands the whole entry to the listener on tap. With a null
 * listener the tap does nothing.
 */
package com.prinonor.ui.searchActivity.viewHolder

import com.google.android.material.button.MaterialButton
import com.prinonor.databinding.ItemFilterBinding
import com.prinonor.ui.base.model.HistorySearch
import com.prinonor.ui.base.viewHolder.BaseViewHolder
import com.prinonor.ui.searchActivity.callback.HistoryCallback

class HistoryViewHolder(
    val binding: ItemFilterBinding,
    val listener: HistoryCallback?
) : BaseViewHolder<HistorySearch>(binding.root) {
    override fun onBind(data: HistorySearch) {
        (binding.filterItem as MaterialButton).apply {
            text = data.history
            setOnClickListener {
                listener?.getHistory(data)
            }
        }
    }
}
