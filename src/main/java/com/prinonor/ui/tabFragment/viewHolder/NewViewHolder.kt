/*
 * Binds a NewManga into an ItemMangaBinding grid cell and adds a badge for new chapters. Theme
 * colors and the popup menu are set up once at construction, and the menu's two actions go to the
 * adapter callback. Each onBind fills the badge, title, card click, cover image and popup button.
 * Glide loads the cover using headers derived from the manga page URL.
 */
package com.prinonor.ui.tabFragment.viewHolder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupMenu
import com.prinonor.R
import com.prinonor.core.ext.getUrlWithHeaders
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.core.theme.ThemeHelper
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.model.NewManga
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder

class NewViewHolder(
    private val themeHelper: ThemeHelper,
    private val preferenceHelper: PreferenceHelper,
    private val binding : ItemMangaBinding,
    private val listener: AdapterCallback<NewManga>
) : BaseMangaViewHolder(binding){

    init {
        // If colorBars is null the card gets no background; otherwise the default color of the
        // state list becomes a flat ColorDrawable.
        binding.gridBack.background = themeHelper.colorBars?.let { ColorDrawable(it.defaultColor) }
        binding.popupButton.backgroundTintList = themeHelper.colorBars
        binding.nameManga.setTextColor(themeHelper.colorText)
    }

    private val popupMenu by lazy {
        PopupMenu(themeHelper.popupContext, binding.popupButton)
    }

    /**
     * This init must stay below the popupMenu declaration, because init blocks and property
     * initializers run in source order and a lazy property cannot be read before its delegate
     * exists.
     */
    init {
        popupMenu.inflate(R.menu.popup_menu)
        popupMenu.setOnMenuItemClickListener {
            when(it.itemId){
                // The item comes from bindingData at click time. If it is null, no callback runs,
                // but the click is still reported as handled.
                R.id.addFavorite -> (bindingData as NewManga?)?.let { manga -> listener.getMenu(manga, PopupAction.ADD_FAV) }
                R.id.readNow -> (bindingData as NewManga?)?.let { manga -> listener.getMenu(manga, PopupAction.READ_NOW) }
                else -> return@setOnMenuItemClickListener false
            }
            // Returning true consumes addFavorite and readNow. Any other id returns false so
            // default handling can take it.
            true
        }
    }

    override fun onBind(data: Any) {
        val manga = data as NewManga
        // The badge is made visible on every bind, and nothing in this holder hides it again.
        binding.cardCount.visibility = View.VISIBLE
        val newChapter = manga.newChapter
        binding.apply {
            // A count of 0 shows "New" on a green badge. Any other value, for example 3, shows "3"
            // on a red badge.
            binding.countChapter.text = if (newChapter == 0) "New" else newChapter.toString()
            binding.cardCount.setCardBackgroundColor(if (newChapter == 0) Color.GREEN else Color.RED)
        }
        binding.nameManga.text = manga.name

        // Holders are recycled, so the listener is replaced on every bind to capture the item now
        // shown.
        binding.gridCard.setOnClickListener {
            listener.openManga(manga)
        }

        try {
            // An exception from building the headered URL or from setting up the Glide request is
            // only printed, and the poster is left as it was.
            val urlWithHeaders = manga.imgUrl.getUrlWithHeaders(manga.urlManga)
            // NSFW covers are not loaded without full access
            GlideApp.with(binding.posterManga)
                .load(if (manga.isNSFW && !preferenceHelper.isFullAccess()) "" else urlWithHeaders)
                .error(R.drawable.ic_placeholder_manga)
                .placeholder(R.drawable.ic_placeholder_manga)
                .into(binding.posterManga)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.popupButton.setOnClickListener {
            // The same menu instance is reused across binds; only the button's listener is reset.
            popupMenu.show()
        }
    }
}
