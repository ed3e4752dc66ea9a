/*
 * Binds a RecentManga to a themed list row. The constructor tints the card, the texts and the
 * settings button from ThemeHelper and wires the popup menu once. onBind then fills in the name,
 * the chapter, a relative-time label and the cover for each item. Tapping the card sends the item
 * to listener.openManga, and the settings button opens the popup, whose two entries pass the item
 * to listener.getMenu as PopupAction.MORE or DELETE. PreferenceHelper decides whether an NSFW
 * cover loads.
 */
package com.prinonor.ui.menuFragments.viewHolder

import android.view.MenuItem
import android.widget.PopupMenu
import com.prinonor.R
import com.prinonor.core.ext.getUrlWithHeaders
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.core.theme.ThemeHelper
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.databinding.ItemRecentBinding
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.PopupAction
import com.prinonor.ui.base.model.RecentManga
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder

class RecentViewHolder(
    private val binding: ItemRecentBinding,
    private val listener: AdapterCallback<RecentManga>,
    private val themeHelper: ThemeHelper,
    private val preferenceHelper: PreferenceHelper
) : BaseMangaViewHolder(binding) {

    /**
     * Lazy, but first touched in init, so it exists from construction; it is anchored to recentSet
     * and built on the theme's popup context.
     */
    private val popupMenu by lazy { PopupMenu(themeHelper.popupContext, binding.recentSet) }

    init {
        with(binding) {
            recentCard.backgroundTintList = themeHelper.colorBars
            recentFullName.setTextColor(themeHelper.colorText)
            recentChapter.setTextColor(themeHelper.colorText)
            recentDate.setTextColor(themeHelper.colorText)
            recentSet.backgroundTintList = themeHelper.colorBars

            // Inflated and given its listener once per holder; onBind only shows it, so rebinding
            // never adds menu items twice.
            popupMenu.inflate(R.menu.popup_recent_menu)
            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.mangaInfoRecent -> {
                        // bindingData is read at tap time rather than captured here; a null value
                        // sends nothing, yet the tap is still reported as handled.
                        val manga = bindingData as RecentManga?
                        if (manga != null) {
                            listener.getMenu(manga, PopupAction.MORE)
                        }
                        return@setOnMenuItemClickListener true
                    }
                    R.id.deleteRecent -> {
                        val manga = bindingData as RecentManga?
                        if (manga != null) {
                            listener.getMenu(manga, PopupAction.DELETE)
                        }
                        return@setOnMenuItemClickListener true
                    }
                }
                // Any other menu id is reported as unhandled.
                false
            }
        }
    }

    override fun onBind(data: Any) {
        // Throws ClassCastException for anything other than a RecentManga.
        data as RecentManga
        with(binding) {
            val time = System.currentTimeMillis()
            // Milliseconds since the item's date. Zero or less (a date ahead of the clock) shows
            // recent_right_now.
            val diff = time - data.date
            // The divisors grow from one minute, so seconds holds whole minutes, minutes whole
            // hours, hours whole days, day whole 30-day months and year whole 365-day years, each
            // truncated. E.g. diff = 5,400,000 ms (90 min) gives 90, 1, 0, 0, 0.
            val seconds = diff / (1000L * 60)
            val minutes = diff / (1000L * 60 * 60)
            val hours = diff / (1000L * 60 * 60 * 24)
            val day = diff / (1000L * 60 * 60 * 24 * 30)
            val year = diff / (1000L * 60 * 60 * 24 * 365)
            when {
                diff <= 0L -> recentDate.text = itemView.context.getString(R.string.recent_right_now)
                diff > 0L -> {
                    val recentYearsAgo = itemView.context.getString(R.string.recent_years_ago)
                    val recentMonths = itemView.context.getString(R.string.recent_months)
                    val recentMonth = itemView.context.getString(R.string.recent_month_ago)
                    val recentMonth2 = itemView.context.getString(R.string.recent_month_24)
                    val recentDays = itemView.context.getString(R.string.recent_days)
                    val recentDay = itemView.context.getString(R.string.recent_day_ago)
                    val recentYesterday = itemView.context.getString(R.string.recent_yesterday)
                    val beforeYesterday = itemView.context.getString(R.string.recent_before_yesterday)
                    val recentHoursAgo = itemView.context.getString(R.string.recent_hour_ago)
                    val recentHours = itemView.context.getString(R.string.recent_hours)
                    val recentHours24 = itemView.context.getString(R.string.recent_hour_24)
                    val recentMinutes24 = itemView.context.getString(R.string.recent_minute_ago)
                    val recentMinutesAgo = itemView.context.getString(R.string.recent_minute_24)
                    val recentMinutes = itemView.context.getString(R.string.recent_minutes)
                    val recentRightNow = itemView.context.getString(R.string.recent_right_now)
                    // Units are tried from largest to smallest, and the first non-zero one picks
                    // the label; counts of 1, 2 to 4 and 5 or more each take their own string.
                    // E.g. 45 days gives day = 1 and recentMonth, while 360 to 364 days give day =
                    // 12 with year still 0, so the text is "12" plus recentMonths.
                    when {
                        year > 0L -> recentDate.text = "$year $recentYearsAgo"
                        day > 0L && year < 1L -> {
                            when (day) {
                                1L -> recentDate.text = recentMonth
                                in 2..4L -> recentDate.text = "$day $recentMonth2"
                                else -> recentDate.text = "$day $recentMonths"
                            }
                        }
                        // Day counts below 30: 1 shows recentYesterday, 2 beforeYesterday, 3 and 4
                        // use recentDay, 5 to 29 use recentDays.
                        hours > 0L && day < 1L -> {
                            when (hours) {
                                1L -> recentDate.text = recentYesterday
                                2L -> recentDate.text = beforeYesterday
                                in 3..4L -> recentDate.text = "$hours $recentDay"
                                else -> recentDate.text = "$hours $recentDays"
                            }
                        }
                        // Hour counts below one day; the 90-minute example lands here with minutes
                        // = 1 and shows recentHoursAgo.
                        minutes > 0L && hours < 1L -> {
                            when (minutes) {
                                1L -> recentDate.text = recentHoursAgo
                                in 2..4L -> recentDate.text = "$minutes $recentHours24"
                                else -> recentDate.text = "$minutes $recentHours"
                            }
                        }
                        seconds > 0L && minutes < 1L -> {
                            when (seconds) {
                                1L -> recentDate.text = recentMinutes24
                                in 2..4L -> recentDate.text = "$seconds $recentMinutesAgo"
                                else -> recentDate.text = "$seconds $recentMinutes"
                            }
                        }
                        // Reached when diff is positive but under a minute, since seconds then
                        // truncates to zero.
                        seconds < 1L -> recentDate.text = recentRightNow
                    }
                }
            }
            recentFullName.text = data.name
            recentChapter.text = data.chapter.name
            // Both listeners are replaced on every bind and capture this call's data, so a
            // recycled row acts on the item it now shows.
            recentCard.setOnClickListener {
                listener.openManga(data)
            }
            recentSet.setOnClickListener {
                popupMenu.show()
            }
            // An exception from building the URL or the request is printed and swallowed; name,
            // chapter, date and listeners are already set by then.
            try {
                val url = getUrlWithHeaders(data.imgUrl, data.urlManga)
                // NSFW covers stay hidden without full access
                val request = GlideApp.with(imgRecentManga)
                    .load(if (data.isNSFW && !preferenceHelper.isFullAccess()) "" else url)
                // The placeholder drawable appears when the load fails; unlike ResultViewHolder,
                // none is set for while it loads.
                request.error(R.drawable.ic_placeholder_manga)
                request.into(imgRecentManga)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
