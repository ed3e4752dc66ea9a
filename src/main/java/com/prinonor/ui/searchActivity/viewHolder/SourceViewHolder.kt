/*
 * Shows one source as a card with its name and favicon and reports a tap on the card to the
 * listener.
 */
package com.prinonor.ui.searchActivity.viewHolder

import com.prinonor.core.imageLoader.glide.getUrlWithHeaders

import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.data.parser.sites.Source
import com.prinonor.databinding.ItemAuthBinding
import com.prinonor.ui.base.viewHolder.BaseViewHolder
import com.prinonor.ui.base.widget.FaviconFallbackDrawable
import com.prinonor.ui.menuFragments.callback.SourceCallback

class SourceViewHolder(
    private val binding: ItemAuthBinding,
    private val listener: SourceCallback,
) : BaseViewHolder<Source>(binding.root) {

    override fun onBind(data: Source) {
        binding.itemAuthName.text = data.name
        try {
            // Loads the icon with request headers built from the source's domain and id. Any
            // failure here is only logged, so the name and click listener are still bound.
            val icon = data.icon.getUrlWithHeaders(data.mainDomain, data.id)
            val drawable = FaviconFallbackDrawable(
                itemView.context,
                data.hint ?: data.name
            )
            GlideApp.with(binding.itemAuthImg)
                .load(icon)
                .placeholder(drawable)
                .fallback(drawable)
                .error(drawable)
                .into(binding.itemAuthImg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.itemAuthCard.setOnClickListener {
            listener.getSource(data)
        }
    }
}
