/*
 * Fills one swipe card from a TinderManga: the name goes to count, the genres to page, and the
 * cover image to pageProgress through Glide.
 */
package com.prinonor.ui.tinder.swipe.viewHolder

import android.widget.ImageView
import android.widget.TextView
import com.prinonor.ui.base.widget.ChipsView

import com.prinonor.core.imageLoader.glide.getUrlWithHeaders

import com.prinonor.R
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemPageBinding
import com.prinonor.ui.base.model.TinderManga
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder

class TinderSwipeViewHolder(
    private val binding: ItemPageBinding,
    private val sharedPrefHelper: SharedPrefHelper
) : BaseMangaViewHolder(binding.root) {

    override fun onBind(data: Any) {
        data as TinderManga

        with(binding) {
            (count as TextView).text = data.name
            (page as ChipsView).setChips(data.genres)

            try {
                val mangaUrl = data.imgUrl.getUrlWithHeaders(data.urlManga, data.sourceID)
                // NSFW or licensed titles do not get their real cover URL unless the profile has
                // full access.
                val image = if ((data.isNSFW || data.isLicensed) && !sharedPrefHelper.isFullAccess) "" else mangaUrl
                GlideApp.with(pageProgress).load(image).error(R.drawable.ic_placeholder_manga).into(pageProgress as ImageView)
            } catch (e: Exception) {
                // The name and genres are set before this block, so a failure here still leaves
                // them on the card.
                e.printStackTrace()
            }
        }
    }

}
