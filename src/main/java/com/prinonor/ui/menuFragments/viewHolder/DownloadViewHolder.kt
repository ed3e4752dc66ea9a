/*
 * Binds one downloaded-manga row with its name, poster, optional selection checkbox and a popup
 * menu offering delete and read-now. The menu is built once per holder in init. Its click handler
 * reads bindingData when an item is chosen rather than capturing a model. When secondaryData is
 * true the row is in selection mode: taps flip the model's isChecked flag and redraw the row.
 * Otherwise a tap opens the manga through the listener.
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

class DownloadViewHolder(
    private val themeHelper: ThemeHelper,
    private val preferenceHelper: PreferenceHelper,
    private val binding: ItemMangaBinding,
    private val listener: AdapterCallback<CheckedMangaModel>
) : BaseMangaViewHolder(binding) {

    /**
     * init reads this first, so each holder creates one menu, anchored to its own popup button.
     */
    private val popupMenu by lazy {
        PopupMenu(themeHelper.popupContext, binding.popupButton)
    }

    init {
        // If colorBars is null, the background becomes null instead of a color.
        binding.gridBack.background = themeHelper.colorBars?.defaultColor?.let { ColorDrawable(it) }
        binding.popupButton.backgroundTintList = themeHelper.colorBars
        binding.nameManga.setTextColor(themeHelper.colorText)

        popupMenu.inflate(R.menu.popup_download_menu)

        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.deleteDownload -> {
                    (bindingData as CheckedMangaModel?)?.let {
                        listener.getMenu(it, PopupAction.DELETE)
                    }
                }
                R.id.readNowDownload -> {
                    (bindingData as CheckedMangaModel?)?.let {
                        listener.getMenu(it, PopupAction.READ_NOW)
                    }
                }
                else -> {
                    // Unknown ids return false, so the menu treats the click as unhandled.
                    return@setOnMenuItemClickListener false
                }
            }
            true
        }
    }


    override fun onBind(data: Any?, secondaryData: Boolean) {
        val manga = data as CheckedMangaModel
        with(binding) {

            // The checkbox and its click listener are set up only in selection mode.
            checkBox.isVisible = secondaryData
            if (secondaryData) {
                checkBox.isChecked = manga.isChecked
                checkBox.setOnClickListener {
                    // The model is changed directly, then notifyItemChanged rebinds the row so the
                    // view matches the model.
                    manga.isChecked = checkBox.isChecked
                    bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                }
            }

            nameManga.text = manga.name

            popupButton.setOnClickListener {
                popupMenu.show()
            }

            gridCard.setOnClickListener {
                if (secondaryData) {
                    // Example: in selection mode, tapping an unchecked card sets isChecked to
                    // true, syncs the checkbox by hand and redraws the row.
                    manga.isChecked = !manga.isChecked
                    checkBox.isChecked = manga.isChecked
                    bindingAdapter?.notifyItemChanged(bindingAdapterPosition)
                } else {
                    listener.openManga(manga)
                }
            }

            // The poster is loaded from imgUrl combined with urlManga. An NSFW manga without full
            // access gets an empty model, so only the placeholder drawables can appear.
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
                // A failure while building the request is only logged, and the view keeps the
                // image it had before.
                e.printStackTrace()
            }

        }
    }
}
