/*
 * Shows one reader page: a zoomable image, a progress indicator, and an error panel with a retry
 * button. All of these are reached through ItemPageBinding fields cast to their real view types.
 * Binding hands the page URL to the delegate from BasePageViewHolder, and the overridden callbacks
 * show the load state. onLoadingStarted clears the old image and shows progress, onProgressChanged
 * updates it, onImageReady sets the source, onImageShowing fits the page to the width, and
 * onImageShown hides progress. Failures at bind, retry or load go to onError, which writes the
 * message into the error panel.
 */
package com.prinonor.ui.reader.manga.viewHolder

import android.graphics.PointF
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.prinonor.R
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.core.imageLoader.addOnImageEventListener
import com.prinonor.core.imageLoader.bindToLifecycle
import com.prinonor.databinding.ItemPageBinding
import com.prinonor.ui.base.viewHolder.BasePageViewHolder
import com.prinonor.ui.reader.model.Page

class ReaderViewHolder(
    private val binding: ItemPageBinding,
    pageLoader: PageLoader,
    owner: LifecycleOwner
) : BasePageViewHolder(binding, pageLoader), View.OnClickListener {

    init {
        // The image view reports its events to the delegate and is tied to owner through
        // bindToLifecycle. The retry button inside the error panel is wired to onClick.
        with(binding.page as SubsamplingScaleImageView) {
            addOnImageEventListener(delegate)
            bindToLifecycle(owner)
        }
        ((binding.count as ItemPageBinding).pageProgress as MaterialButton).setOnClickListener(this)
    }

    /**
     * A page without urlPage is shown as an error instead of being loaded, and the message
     * includes its chapterInfo.
     */
    override fun onBind(page: Page.ReaderPage) {
        try {
            val urlPage = page.urlPage
                ?: throw Exception("UrlPage is null for ${page.chapterInfo}")
            delegate.onBind(urlPage)
        } catch (error: Exception) {
            onError(error)
            error.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        if (v.id == ((binding.count as ItemPageBinding).pageProgress as MaterialButton).id) {
            // Retry does nothing when no page is bound or the bound page has no URL.
            boundData?.urlPage?.let { urlPage ->
                try {
                    delegate.retry(urlPage)
                } catch (error: Exception) {
                    onError(error)
                    error.printStackTrace()
                }
            }
        }
    }

    /**
     * Falls back to the reader_page_unknown_error string when the throwable has no localized
     * message.
     */
    override fun onError(e: Throwable) {
        (binding.pageProgress as CircularProgressIndicator).hide()
        val errorBinding = binding.count as ItemPageBinding
        (errorBinding.count as TextView).text = e.localizedMessage ?: itemView.context.getString(R.string.reader_page_unknown_error)
        (errorBinding.page as LinearLayout).isVisible = true
    }

    override fun onImageReady(uri: ImageSource) {
        (binding.page as SubsamplingScaleImageView).setImage(uri)
    }

    override fun onImageShowing() {
        ((binding.count as ItemPageBinding).page as LinearLayout).isGone = true

        (binding.page as SubsamplingScaleImageView).apply {
            // Scale the page to the view width and show it from the top
            setMinimumScaleType(3)
            // minScale is the view width divided by the source width, so a 1080 px view and a 720
            // px page give 1.5. The centre point is the middle of the page's top edge.
            minScale = width.toFloat() / sWidth
            setScaleAndCenter(minScale, PointF(sWidth / 2F, 0F))
        }
    }

    override fun onImageShown() {
        (binding.pageProgress as CircularProgressIndicator).hide()
    }

    /**
     * Recycling drops the previous image, so a reused holder does not show the old page while the
     * new one loads.
     */
    override fun onLoadingStarted() {
        ((binding.count as ItemPageBinding).page as LinearLayout).isGone = true
        (binding.pageProgress as CircularProgressIndicator).show()
        (binding.page as SubsamplingScaleImageView).recycle()
    }

    override fun onProgressChanged(progress: Float) {
        // Values inside 0..1 are shown as a percentage, so 0.42 becomes 42. Any other value
        // switches the indicator to indeterminate.
        if (progress in 0F..1F) {
            (binding.pageProgress as CircularProgressIndicator).apply {
                isIndeterminate = false
                setProgressCompat((progress * 100).toInt(), true)
            }
        } else {
            (binding.pageProgress as CircularProgressIndicator).isIndeterminate = true
        }
    }

    /**
     * Frees the image before the base class runs its own cleanup.
     */
    override fun onRecycled() {
        (binding.page as SubsamplingScaleImageView).recycle()
        super.onRecycled()
    }
}
