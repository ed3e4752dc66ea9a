/*
 * Binds one swipe history row. The manga name goes into the count view, and the liked state picks
 * a thumb up or thumb down icon. Glide loads the cover through a header-carrying URL unless the
 * title is NSFW or licensed and the user lacks full access.
 */
package com.prinonor.ui.tinder.recent.viewholder

import android.widget.ImageView
import android.widget.TextView
import com.prinonor.core.imageLoader.glide.getUrlWithHeaders
import com.prinonor.R
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemPageBinding
import com.prinonor.ui.base.model.TinderRecent
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder

class TinderRecentViewHolder(
    private val binding: ItemPageBinding,
    private val sharedPrefHelper: SharedPrefHelper
) : BaseMangaViewHolder(binding.root) {

    override fun onBind(data: Any) {
        // A non-TinderRecent argument throws here, outside the try block.
        with(data as TinderRecent) {
            (binding.count as TextView).text = name

            val iconResId = if (state) R.drawable.ic_thumb_up else R.drawable.ic_thumb_down
            (binding.pageProgress as ImageView).setImageResource(iconResId)

            try {
                val imageUrl = imgUrl.getUrlWithHeaders(urlManga, sourceID)

                val isAccess = sharedPrefHelper.isFullAccess
                // Restricted covers are hidden unless the user has full access
                val accessImageUrl =
                    if ((isNSFW || isLicensed) && !isAccess) "" else imageUrl

                (binding.page as ImageView).apply {
                    // The same drawable serves as both the placeholder and the error image.
                    GlideApp.with(this)
                        .load(accessImageUrl)
                        .error(R.drawable.ic_placeholder_manga)
                        .placeholder(R.drawable.ic_placeholder_manga)
                        .centerCrop()
                        .into(this)
                }
            } catch (e: Exception) {
                // Failures are only logged, and the name and icon set above stay in place.
                e.printStackTrace()
            }
        }
    }
}
