/*
 * Binds one favorite-manga row: name, poster, a badge counting new chapters, an optional selection
 * checkbox and a popup menu with delete and read-now. The menu is inflated once in init. Its
 * handler resolves the target model from bindingData when an item is clicked, so the action
 * applies to the data bound at that moment. The secondaryData flag switches the row between
 * selection mode and normal mode. In selection mode a tap toggles isChecked and asks the adapter
 * to redraw the row; in normal mode a tap opens the manga through the listener.
 */
package com.prinonor.ui.menuFragments.viewHolder

import android.graphics.drawable.ColorDrawable
import android.widget.PopupMenu
import androidx.core.view.isVisible
import com.prinonor.R
import com.prinonor.core.ext.getUrlWithHeaders
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.core.theme.ThemeHelper
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.model.CheckedMangaModel
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder

class FavoriteViewHolder(
    private val themeHelper: ThemeHelper,
    private val preferenceHelper: PreferenceHelper,
    private val binding: ItemMangaBinding,
    private val listener: AdapterCallback<CheckedMangaModel>
) : BaseMangaViewHolder(binding) {

    /**
     * This is first used in init, so each holder gets exactly one menu, anchored to its popup
     * button.
     */
    private val popupMenu by lazy {
        PopupMenu(themeHelper.popupContext, binding.popupButton)
    }

    init {
        // A null colorBars leaves the card with a null background.
        binding.gridBack.background = themeHelper.colorBars?.defaultColor?.let { ColorDrawable(it) }
        binding.popupButton.backgroundTintList = themeHelper.colorBars
        binding.nameManga.setTextColor(themeHelper.colorText)

        popupMenu.inflate(R.menu.popup_fav_menu)

        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.deleteFavorite -> {
                    (bindingData as CheckedMangaModel?)?.let {
                        listener.getMenu(it, PopupAction.DELETE)
                    }
                }
                R.id.readNowFavorite -> {
                    (bindingData as CheckedMangaModel?)?.let {
                        listener.getMenu(it, PopupAction.READ_NOW)
                    }
                }
                else -> {
                    // Any other menu id returns false, leaving the click unhandled.
                    return@setOnMenuItemClickListener false
                }
            }
            true
        }
    }


    override fun onBind(data: Any?, secondaryData: Boolean) {
        val manga = data as CheckedMangaModel
        with(binding) {

            popupButton.setOnClickListener {
                popupMenu.show()
            }

            // A nonzero count shows the badge with that number, so 3 displays "3". Zero hides the
            // badge, and this else branch is needed because recycled views may still show a
            // previous row's badge.
            if (manga.newChaptersCount != 0) {
                cardCount.isVisible = true
                countChapter.text = manga.newChaptersCount.toString()
            } else cardCount.isVisible = false

            // secondaryData decides whether the checkbox is shown and whether a listener is
            // attached to it.
            checkBox.isVisible = secondaryData
            if (secondaryData) {
                checkBox.isChecked = manga.isChecked
                checkBox.setOnClickListener {
                    // The model itself holds the selection state. Redrawing the row makes the next
                    // bind read it back.
                    manga.isChecked = checkBox.isChecked
                    bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                }
            }

            nameManga.text = manga.name

            gridCard.setOnClickListener {
                if (secondaryData) {
                    // Example: tapping a checked card in selection mode sets isChecked to false,
                    // unticks the box and rebinds the row.
                    manga.isChecked = !manga.isChecked
                    checkBox.isChecked = manga.isChecked
                    bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                } else {
                    listener.openManga(manga)
                }
            }

            // For an NSFW manga without full access, the load gets an empty string instead of the
            // URL, leaving the placeholder drawables in view.
            try {
                val urlWithHeaders = manga.imgUrl.getUrlWithHeaders(manga.urlManga)
                // NSFW posters stay hidden without full access
                GlideApp.with(posterManga)
                    .load(
                        if (manga.isNSFW && !preferenceHelper.isFullAccess()) ""
                        else urlWithHeaders
                    )
                    .error(R.drawable.ic_placeholder_manga)
                    .placeholder(R.drawable.ic_placeholder_manga)
                    .into(posterManga)
            } catch (e: Exception) {
                // Errors are printed and ignored, so the view keeps its previous image.
                e.printStackTrace()
            }
        }
    }
}
