/*
 * Binds one Source into an auth list row: its name, an icon loaded with Glide over a drawable
 * built from its hint or name, and a card click passed back to the AuthCallback.
 */
package com.prinonor.ui.settingsActivity.auth.viewHolder

import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.core.imageLoader.glide.getUrlWithHeaders
import com.prinonor.data.parser.sites.Source
import com.prinonor.databinding.ItemAuthBinding
import com.prinonor.ui.base.viewHolder.BaseViewHolder
import com.prinonor.ui.base.widget.FaviconFallbackDrawable
import com.prinonor.ui.settingsActivity.callback.AuthCallback

internal class AuthViewHolder(
    private val binding: ItemAuthBinding,
    private val listener: AuthCallback
) : BaseViewHolder<Any>(binding.root) {

    /**
     * Casts any item to Source; a different type throws ClassCastException, outside the try below.
     */
    override fun onBind(data: Any) = onBind(data as Source)

    fun onBind(data: Source) = with(binding) {
        itemAuthName.text = data.name
        try {
            val context = itemView.context
            val title = data.hint ?: data.name
            val fallback = FaviconFallbackDrawable(context, title)
            val imgUrl = data.icon.getUrlWithHeaders(data.mainDomain, data.id)
            GlideApp.with(itemAuthImg)
                .load(imgUrl)
                .placeholder(fallback)
                .fallback(fallback)
                .error(fallback)
                .into(itemAuthImg)
        } catch (e: Exception) {
            // Failures here are only logged, so the click listener below is still set.
            e.printStackTrace()
        }
        itemAuthCard.setOnClickListener { listener.onAuthClick(data) }
    }
}
