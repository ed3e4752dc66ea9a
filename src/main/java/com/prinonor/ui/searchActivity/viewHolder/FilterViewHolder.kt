/*
 * Draws one filter as a button whose tint and end icon show its three-way state: included,
 * excluded or not set. A tap moves the item to its next state and binds it again right away, so
 * the change lives in the FilterItem itself.
 */
package com.prinonor.ui.searchActivity.viewHolder

import androidx.core.content.ContextCompat

import com.prinonor.R
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.databinding.ItemFilterBinding
import com.prinonor.ui.base.viewHolder.BaseViewHolder

class FilterViewHolder(
    private val binding: ItemFilterBinding,
) : BaseViewHolder<FilterItem>(binding.root) {

    /**
     * withAlpha(50) keeps the colour at 50 of 255 alpha, a faint tint; null if the colour resource
     * can't be resolved.
     */
    private val greenColorStateList by lazy {
        ContextCompat.getColorStateList(itemView.context, R.color.filterAddColor)
            ?.withAlpha(50)
    }
    private val redColorStateList by lazy {
        ContextCompat.getColorStateList(itemView.context, R.color.filterRemoveColor)
            ?.withAlpha(50)
    }
    /**
     * Reads colorTertiary from the current theme for unset filters, recycling the TypedArray once
     * the value is taken.
     */
    private val historyColor by lazy {
        itemView.context.theme
            .obtainStyledAttributes(intArrayOf(R.attr.colorTertiary))
            .let { attrs -> attrs.getColorStateList(0).also { attrs.recycle() } }
    }

    override fun onBind(data: FilterItem) {
        binding.filterItem.apply {
            text = data.name
            backgroundTintList = when {
                data.isInclude == true -> greenColorStateList
                data.isInclude == false -> redColorStateList
                else -> historyColor
            }
            // Sets only the end slot, with 0 meaning no icon, so unset filters show plain text.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                when {
                    data.isInclude == true -> R.drawable.ic_plus_circle
                    data.isInclude == false -> R.drawable.ic_minus_circle
                    else -> 0
                },
                0
            )
            // Rebinding after the change refreshes tint and icon without notifying the adapter.
            setOnClickListener {
                data.next()
                onBind(data)
            }
        }
    }
}

// Steps a filter through its three states: not set, included, excluded.
private fun FilterItem.next() {
    isInclude = when (isInclude) {
        null -> true
        true -> false
        false -> null
    }
}
