/*
 * Binds one list row onto a holder built from either the grid-card layout or the recent-row
 * layout, and classId chooses which model type, labels and badge logic apply. The primary
 * constructor is private: the grid constructor takes a caller-chosen classId, while the recent
 * constructor always uses 4. Each holder builds one PopupMenu during init, anchoring it and
 * choosing its menu resource by binding type. onBind then installs listeners that either open the
 * bound item through the AdapterCallback or show that menu. Menu choices reach the callback's
 * getMenu with the holder's bindData, and covers load through glideSettingFor, which withholds
 * restricted covers unless full access is set.
 */
package com.prinonor.ui.tabFragment.all.viewHolder

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu

import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

import com.prinonor.core.imageLoader.glide.getUrlWithHeaders

import com.prinonor.R
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.databinding.ItemRecentBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.RecentManga
import com.prinonor.ui.base.model.UpdateManga
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder
import com.prinonor.ui.base.widget.ReadingProgressView

// classId selects the list this holder serves; 4 is the recent list.
class AllViewHolder private constructor(
    private val binding: ViewBinding,
    private val listener: AdapterCallback<*>?,
    private val sharedPrefHelper: SharedPrefHelper,
    private val classId: Int,
) : BaseMangaViewHolder(binding.root) {

    /**
     * Grid-card layout. classId must match the data later bound: 3 expects UpdateManga, 4 cannot
     * be used with this layout, and 1 and every other value expect Manga.
     */
    constructor(
        binding: ItemMangaBinding,
        listener: AdapterCallback<*>?,
        sharedPrefHelper: SharedPrefHelper,
        classId: Int,
    ) : this(binding as ViewBinding, listener, sharedPrefHelper, classId)

    /**
     * Recent-row layout, with classId fixed at 4 so onBind always takes the RecentManga branch for
     * this binding.
     */
    constructor(
        binding: ItemRecentBinding,
        listener: AdapterCallback<*>?,
        sharedPrefHelper: SharedPrefHelper,
    ) : this(binding, listener, sharedPrefHelper, 4)

    /**
     * Holds one menu per holder, reused across binds. It is lazy, but init creates it at once
     * because init inflates it.
     */
    private val popupMenu by lazy { popupMenuFor(listener, classId) }

    /**
     * Both branches attach the same listener, and only the inflated menu resource differs. That
     * resource decides which item ids the listener can receive.
     */
    init {
        if (binding !is ItemRecentBinding) {
            popupMenu.inflate(R.menu.popup_menu)
            popupMenu.setOnMenuItemClickListener(menuClickListenerFor(listener, classId))
        } else {
            popupMenu.inflate(R.menu.popup_recent_menu)
            popupMenu.setOnMenuItemClickListener(menuClickListenerFor(listener, classId))
        }
    }

    /**
     * The casts of data and binding throw ClassCastException when the bound item or layout does
     * not match classId. Nothing here catches that, unlike the image loading.
     */
    override fun onBind(data: Any) {
        when (classId) {
            1 -> {
                data as Manga
                val binding = binding as ItemMangaBinding
                // Progress is set only while the preference is on, and this method never resets it
                // otherwise.
                if (sharedPrefHelper.isMangaProgressEnabled) {
                    (binding.mangaProgress as ReadingProgressView).setProgress(data.progress)
                }
                binding.nameManga.text = data.name
                binding.gridCard.setOnClickListener(
                    clickListenerFor(
                        listener,
                        Constants.LIST_3_HOME_FRAGMENT_RELEASE_CLICK,
                        data,
                    ),
                )
                binding.popupButton.setOnClickListener(
                    popupClickListenerFor(
                        listener,
                        Constants.LIST_3_HOME_FRAGMENT_RELEASE_POPUP_CLICK,
                    ),
                )
                // A failure while building the URL or starting the load is printed and swallowed,
                // so the name and listeners already set stay in place.
                try {
                    val url = data.run { imgUrl.getUrlWithHeaders(urlManga, source) }
                    glideSettingFor(
                        imageView = binding.posterManga,
                        url = url,
                        isNSFW = data.isNSFW,
                        isLicensed = data.isLicensed,
                        sharedPrefHelper = sharedPrefHelper,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            3 -> {
                data as UpdateManga
                val newChapter = data.newChapter
                val binding = binding as ItemMangaBinding
                if (sharedPrefHelper.isMangaProgressEnabled) {
                    (binding.mangaProgress as ReadingProgressView).setProgress(data.progress)
                }
                val count = binding.cardCount as CardView
                val text = binding.countChapter
                // This branch makes the badge visible on every bind, and the other branches never
                // change its visibility.
                count.visibility = View.VISIBLE

                // A value of zero shows the new-label string on green, and any other value shows
                // its number on red. For example, newChapter 3 gives a red badge reading 3.
                if (newChapter == 0) {
                    text.text = itemView.context.getString(R.string.badge_new)
                    count.setCardBackgroundColor(Color.GREEN)
                } else {
                    count.setCardBackgroundColor(Color.RED)
                    text.text = newChapter.toString()
                }
                binding.nameManga.text = data.name
                binding.gridCard.setOnClickListener(
                    clickListenerFor(
                        listener,
                        Constants.LIST_3_HOME_FRAGMENT_UPDATE_CLICK,
                        data,
                    ),
                )
                try {
                    val url = data.run { imgUrl.getUrlWithHeaders(urlManga, source) }
                    glideSettingFor(
                        imageView = binding.posterManga,
                        url = url,
                        isNSFW = data.isNSFW,
                        isLicensed = data.isLicensed,
                        sharedPrefHelper = sharedPrefHelper,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This listener is set after the image try block, so it is installed even when
                // loading the cover fails.
                binding.popupButton.setOnClickListener(
                    popupClickListenerFor(
                        listener,
                        Constants.LIST_3_HOME_FRAGMENT_UPDATE_POPUP_CLICK,
                    ),
                )
            }
            4 -> {
                data as RecentManga
                val binding = binding as ItemRecentBinding
                binding.recentFullName.text = data.name
                binding.recentChapter.text = data.chapter.name
                // Renders data.date as a phrase relative to the current clock, with seconds as the
                // finest unit. The text is fixed at bind time and does not change while the row
                // stays on screen.
                binding.recentDate.text = DateUtils.getRelativeTimeSpanString(
                    data.date,
                    System.currentTimeMillis(),
                    DateUtils.SECOND_IN_MILLIS,
                )

                binding.recentCard.setOnClickListener(
                    clickListenerFor(
                        listener,
                        Constants.LIST_3_UPDATE_FRAGMENT_CLICK,
                        data,
                    ),
                )

                binding.recentSet.setOnClickListener(
                    popupClickListenerFor(
                        listener,
                        Constants.LIST_3_UPDATE_FRAGMENT_POPUP_CLICK,
                    ),
                )

                try {
                    // Recent items pass sourceID here, where the other models pass source.
                    val url = data.run { imgUrl.getUrlWithHeaders(urlManga, sourceID) }
                    glideSettingFor(
                        imageView = binding.imgRecentManga,
                        url = url,
                        isNSFW = data.isNSFW,
                        isLicensed = data.isLicensed,
                        sharedPrefHelper = sharedPrefHelper,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Any classId other than 1, 3 or 4 lands here and is bound as a Manga grid row.
                data as Manga
                val binding = binding as ItemMangaBinding
                if (sharedPrefHelper.isMangaProgressEnabled) {
                    (binding.mangaProgress as ReadingProgressView).setProgress(data.progress)
                }
                binding.nameManga.text = data.name
                binding.gridCard.setOnClickListener(
                    clickListenerFor(
                        listener,
                        Constants.LIST_3_FAV_FRAGMENT_CLICK,
                        data,
                    ),
                )
                try {
                    val url = data.run { imgUrl.getUrlWithHeaders(urlManga, source) }
                    glideSettingFor(
                        imageView = binding.posterManga,
                        url = url,
                        isNSFW = data.isNSFW,
                        isLicensed = data.isLicensed,
                        sharedPrefHelper = sharedPrefHelper,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                binding.popupButton.setOnClickListener(
                    popupClickListenerFor(
                        listener,
                        Constants.LIST_3_FAV_FRAGMENT_POPUP_CLICK,
                    ),
                )
            }
        }
    }

    // The popup of a recent row hangs on its settings button, the others on the popup button.
    private fun popupMenuFor(listener: AdapterCallback<*>?, classId: Int): PopupMenu = PopupMenu(
        itemView.context,
        if (binding is ItemRecentBinding) binding.recentSet else (binding as ItemMangaBinding).popupButton,
    )

    // The item is read from bindData at click time, so the menu acts on the row bound now.
    @Suppress("UNCHECKED_CAST")
    private fun menuClickListenerFor(listener: AdapterCallback<*>?, classId: Int) =
        PopupMenu.OnMenuItemClickListener { item ->
            val action = when (item.itemId) {
                // Each recognised item id maps to one PopupAction. Any other id returns false, so
                // PopupMenu treats the click as unhandled.
                R.id.readNow -> PopupAction.READ_NOW
                R.id.addFavorite -> PopupAction.ADD_FAV
                R.id.mangaInfoRecent -> PopupAction.MORE
                R.id.deleteRecent -> PopupAction.DELETE
                else -> return@OnMenuItemClickListener false
            }
            // When bindData is null the callback is skipped, yet the click is still reported as
            // handled.
            bindData?.let { (listener as AdapterCallback<Any>?)?.getMenu(it, action) }
            true
        }

    /**
     * Unlike the menu, this listener captures data when it is created, so it opens the item passed
     * at that bind. A later bind replaces the listener.
     */
    @Suppress("UNCHECKED_CAST")
    private fun clickListenerFor(listener: AdapterCallback<*>?, id: Int, data: Any) =
        View.OnClickListener { (listener as AdapterCallback<Any>?)?.openManga(data) }

    /**
     * Every popup button shows the same per-holder menu, and the item it acts on is read from
     * bindData only when a choice is made.
     */
    private fun popupClickListenerFor(listener: AdapterCallback<*>?, id: Int) =
        View.OnClickListener { popupMenu.show() }

    // Names for the click listeners set in onBind, one per list and kind of click.
    private object Constants {
        /**
         * The eight values, 0 through 7, are distinct and come in pairs: an open click and a popup
         * click for each list.
         */
        const val LIST_3_HOME_FRAGMENT_RELEASE_CLICK = 0
        const val LIST_3_HOME_FRAGMENT_RELEASE_POPUP_CLICK = 1
        const val LIST_3_HOME_FRAGMENT_UPDATE_CLICK = 2
        const val LIST_3_HOME_FRAGMENT_UPDATE_POPUP_CLICK = 3
        const val LIST_3_UPDATE_FRAGMENT_CLICK = 4
        const val LIST_3_UPDATE_FRAGMENT_POPUP_CLICK = 5
        const val LIST_3_FAV_FRAGMENT_CLICK = 6
        const val LIST_3_FAV_FRAGMENT_POPUP_CLICK = 7
    }

    // Covers of NSFW or licensed titles are not loaded unless the user has full access.
    private fun glideSettingFor(
        imageView: ImageView,
        url: Any?,
        isNSFW: Boolean,
        isLicensed: Boolean,
        sharedPrefHelper: SharedPrefHelper,
    ) {
        // The flag is read on every call, so a change to the preference applies at the next bind.
        // For example, isNSFW false, isLicensed true and fullAccess false load the empty string
        // instead of url, while fullAccess true loads the real url. The same drawable serves as
        // placeholder and error image, and centerCrop fills the view, cropping any overflow.
        val fullAccess = sharedPrefHelper.isFullAccess
        GlideApp.with(imageView)
            .load(if ((isNSFW || isLicensed) && !fullAccess) "" else url)
            .error(R.drawable.ic_placeholder_manga)
            .placeholder(R.drawable.ic_placeholder_manga)
            .centerCrop()
            .into(imageView)
    }
}
