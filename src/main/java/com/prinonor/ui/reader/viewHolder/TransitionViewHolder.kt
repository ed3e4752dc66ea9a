/*
 * Renders the item shown between two chapters: the button label and the chapter texts depend on
 * the transition's direction and on whether a target chapter exists, and a click passes the
 * transition to the callback. Construction does two things once per holder. In landscape it
 * rewrites the relative layout rules so the pinned view and the column sit side by side with the
 * button moved into the column. It then sets up a banner ad that is requested only if the premium
 * flag is false at that moment.
 */
package com.prinonor.ui.reader.viewHolder

import android.content.res.Configuration
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.prinonor.R
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.ui.base.viewHolder.BasePageViewHolder
import com.prinonor.ui.reader.callback.TransitionCallback
import com.prinonor.ui.reader.model.Page.TransitionPage
import com.google.android.material.button.MaterialButton
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.StateFlow

class TransitionViewHolder(
    val binding: ItemMangaBinding,
    isPremium: StateFlow<Boolean>,
    val listener: TransitionCallback,
    yandexId: String,
    pageLoader: PageLoader
) : BasePageViewHolder(binding, pageLoader) {

    init {
        val child = binding.rootView
        val adView = binding.popupButton as BannerAdView

        // Portrait keeps the layout as inflated; only landscape rewrites the rules here.
        if (itemView.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val button = binding.gridCard as MaterialButton
            val linearLayout = binding.mangaProgress as LinearLayout

            val parent = linearLayout.parent as RelativeLayout
            // Pins the view at the parent's top-start corner instead of below another view and
            // centred.
            var params = child.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.BELOW)
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.addRule(RelativeLayout.ALIGN_PARENT_START)
            child.layoutParams = params

            // The button must leave its RelativeLayout first, since Android throws
            // IllegalStateException when adding a view that still has a parent.
            parent.removeView(button)
            linearLayout.addView(button)

            // Places the column at the end of the pinned view, with a 50 dp top margin in pixels,
            // e.g. 50 × 2.75 density = 137.5, rounded to 138.
            params = linearLayout.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.addRule(RelativeLayout.END_OF, child.id)
            params.setMargins(
                params.leftMargin,
                (50 * itemView.context.resources.displayMetrics.density).roundToInt(),
                params.rightMargin,
                params.bottomMargin
            )

            linearLayout.layoutParams = params

            // The button now sits in the LinearLayout, so its params are of that class; a 10 dp
            // top margin separates it from the views before it.
            val commit = button.layoutParams as LinearLayout.LayoutParams
            commit.setMargins(
                commit.leftMargin,
                (10 * itemView.context.resources.displayMetrics.density).roundToInt(),
                commit.rightMargin,
                commit.bottomMargin
            )
            button.layoutParams = commit
        }

        // Every callback is empty, so no ad event changes this holder.
        val adEventListener = object : BannerAdEventListener {
            override fun onAdLoaded() {}
            override fun onAdFailedToLoad(error: AdRequestError) {}
            override fun onAdClicked() {}
            override fun onLeftApplication() {}
            override fun onReturnedToApplication() {}
            override fun onImpression(impressionData: ImpressionData?) {}
        }
        adView.setAdUnitId(yandexId)
        adView.setAdSize(BannerAdSize.inlineSize(itemView.context, 300, 300))
        adView.visibility = View.GONE
        adView.setBannerAdEventListener(adEventListener)
        val adRequest = AdRequest.Builder().build()
        adView.visibility = View.VISIBLE
        // The premium flag is read only once, here; a later change neither loads nor removes the
        // ad for this holder.
        if (!isPremium.value) adView.loadAd(adRequest)
    }

    override fun onBind(page: TransitionPage) {
        with(binding) {
            val countChapter = countChapter
            val nameManga = nameManga
            val readButton = gridCard as MaterialButton
            val transitionView = posterManga

            // Set again on every bind so the click reports the page now bound, not one from an
            // earlier bind.
            readButton.setOnClickListener {
                listener.onTransitionClick(page)
            }

            when (page) {
                is TransitionPage.Next -> {
                    // A Next with no target gets the close label instead of the next label.
                    if (page.to != null) {
                        readButton.text = itemView.context.getString(R.string.chapter_next)
                    } else {
                        readButton.text = itemView.context.getString(R.string.chapter_close)
                    }
                }
                is TransitionPage.Prev -> {
                    readButton.text = itemView.context.getString(R.string.chapter_prev)
                }
            }
            // With a target, shows the from and to names and transitionView; without one, shows
            // the end text with the current chapter's name and hides transitionView.
            if (page.to != null) {
                countChapter.text = page.from.name
                nameManga.text = page.to?.name
                transitionView.visibility = View.VISIBLE
            } else {
                countChapter.text = itemView.context.getString(R.string.chapter_end)
                nameManga.text = page.from.name
                transitionView.visibility = View.GONE
            }
        }
    }
}
