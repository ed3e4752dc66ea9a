/*
 * Binds one favorite manga to a grid card and routes what the user does with it. Binding fills the
 * new-chapter badge, the title, the optional reading progress and the cover image. Clicks and long
 * clicks on the card go to the item listener, and the popup button opens a menu whose entries
 * reach the adapter callback as PopupAction values. Every handler reads the item from bindData
 * when the event happens, so it acts on whatever was bound last and passes nothing on when that is
 * null.
 */
package com.prinonor.ui.menuFragments.favorite.viewHolder

import android.view.View
import android.widget.PopupMenu

import androidx.core.view.isVisible

import com.prinonor.core.imageLoader.glide.getUrlWithHeaders

import com.prinonor.R
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.ItemClickListener
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.model.FavoriteMangaExtended
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder
import com.prinonor.ui.base.widget.ReadingProgressView

class FavoriteViewHolder(
    private val binding: ItemMangaBinding,
    private val callback: AdapterCallback<FavoriteMangaExtended>,
    private val listener: ItemClickListener<FavoriteMangaExtended>,
    private val sharedPrefHelper: SharedPrefHelper
) : BaseMangaViewHolder(binding.root),
    View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Although this is declared lazy, the menu is created during construction because the init
     * block inflates it at once.
     */
    private val popupMenu by lazy {
        PopupMenu(itemView.context, binding.popupButton)
    }

    init {
        popupMenu.inflate(R.menu.popup_fav_menu)
        popupMenu.setOnMenuItemClickListener { item ->
            val manga = bindData as FavoriteMangaExtended?
            if (manga != null) {
                when (item.itemId) {
                    R.id.deleteFavorite -> {
                        callback.getMenu(manga, PopupAction.DELETE)
                    }

                    R.id.readFullManga -> {
                        callback.getMenu(manga, PopupAction.READ_NOW)
                    }
                }
            }
            // The menu click is always reported as handled, even for an unknown item or when no
            // manga is bound.
            true
        }
        binding.popupButton.setOnClickListener(this)
        binding.gridCard.setOnClickListener(this)
        binding.gridCard.setOnLongClickListener(this)
    }

    override fun onBind(data: Any) {
        data as FavoriteMangaExtended

        val updates = data.newChaptersCount

        binding.apply {
            // Any nonzero count, for example 3, shows the badge with the text "3"; a count of zero
            // hides it.
            if (updates != 0) {
                cardCount.isVisible = true
                countChapter.text = updates.toString()
            } else {
                cardCount.isVisible = false
            }

            nameManga.text = data.name

            if (sharedPrefHelper.isMangaProgressEnabled)
                (mangaProgress as ReadingProgressView).setProgress(data.progress)

            try {
                var urlImg: Any = data.imgUrl.getUrlWithHeaders(
                    data.urlManga,
                    data.sourceID
                )

                // For NSFW or licensed entries without full access, an empty string replaces the
                // built URL; urlImg is typed Any so that it can hold either value.
                with(posterManga) {
                    // Restricted covers are only shown with full access
                    if (data.isNSFW || data.isLicensed) {
                        if (!sharedPrefHelper.isFullAccess) urlImg = ""
                    }
                    GlideApp.with(this)
                        .load(urlImg)
                        .error(R.drawable.ic_placeholder_manga)
                        .placeholder(R.drawable.ic_placeholder_manga)
                        .centerCrop()
                        .into(this)
                }
            } catch (ex: Exception) {
                // An error from building the URL or starting the load is only printed; the badge
                // and the name are already set by then.
                ex.printStackTrace()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.gridCard -> {
                val item = bindData as FavoriteMangaExtended?
                val pos = bindingAdapterPosition

                // The position is read when the click happens, so it reflects the item's current
                // place in the adapter.
                item?.let {
                    listener.onClick(pos, it)
                }
            }

            R.id.popupButton -> {
                popupMenu.show()
            }
        }
    }

    override fun onLongClick(v: View): Boolean {
        return if (v.id == R.id.gridCard) {
            val item = bindData as FavoriteMangaExtended?
            val pos = bindingAdapterPosition

            item?.let {
                listener.onLongClick(pos, it)
            }
            // Long clicks on the card are consumed even when no item is bound, so no further click
            // handling follows.
            true
        } else false
    }
}
