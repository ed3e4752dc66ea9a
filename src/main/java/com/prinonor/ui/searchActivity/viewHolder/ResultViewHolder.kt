/*
 * Binds a Manga to a themed search-result grid cell. The constructor sets the colors and wires the
 * popup menu once, and onBind sets the title, the cover and the click handlers. Tapping the card
 * sends the item to listener.openManga. The popup button shows the menu, whose entries pass the
 * item to listener.getMenu as READ_NOW or ADD_FAV.
 */
package com.prinonor.ui.searchActivity.viewHolder

import android.graphics.drawable.ColorDrawable
import android.widget.PopupMenu
import com.prinonor.R
import com.prinonor.core.ext.getUrlWithHeaders
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.core.theme.ThemeHelper
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder

class ResultViewHolder(
    private val themeHelper: ThemeHelper,
    private val preferenceHelper: PreferenceHelper,
    private val binding: ItemMangaBinding,
    private val listener: AdapterCallback<Manga>,
) : BaseMangaViewHolder(binding) {

    private val popupMenu by lazy { PopupMenu(themeHelper.popupContext, binding.popupButton) }

    init {
        // Uses the default color of colorBars as a solid background; when colorBars is null, the
        // background is cleared to null.
        binding.gridBack.background = themeHelper.colorBars?.defaultColor?.let { ColorDrawable(it) }
        binding.popupButton.backgroundTintList = themeHelper.colorBars
        binding.nameManga.setTextColor(themeHelper.colorText)

        popupMenu.inflate(R.menu.popup_menu)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.readNow -> {
                    // Read at tap time; a null bindingData sends nothing, but the tap is still
                    // reported as handled.
                    val manga = bindingData as Manga?
                    if (manga != null) {
                        listener.getMenu(manga, PopupAction.READ_NOW)
                    }
                    return@setOnMenuItemClickListener true
                }
                R.id.addFavorite -> {
                    val manga = bindingData as Manga?
                    if (manga != null) {
                        listener.getMenu(manga, PopupAction.ADD_FAV)
                    }
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }
    }

    override fun onBind(data: Any?) {
        // Throws for null or for any value that is not a Manga.
        data as Manga
        with(binding) {
            nameManga.text = data.name
            // Replaced on each bind and capturing this data, so a recycled cell acts on its
            // current item.
            gridCard.setOnClickListener { listener.openManga(data) }
            popupButton.setOnClickListener { popupMenu.show() }
            try {
                val url = getUrlWithHeaders(data.imgUrl, data.urlManga)
                // NSFW covers stay hidden without full access
                val request = GlideApp.with(posterManga)
                    .load(if (data.isNSFW && !preferenceHelper.isFullAccess()) "" else url)
                request.error(R.drawable.ic_placeholder_manga)
                // The same drawable serves both while the cover loads and when the load fails.
                request.placeholder(R.drawable.ic_placeholder_manga)
                request.into(posterManga)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
