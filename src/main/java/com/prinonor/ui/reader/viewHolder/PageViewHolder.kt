/*
 * Shows one page image in a list cell with zoom and pan turned off, and on a tap closes the pages
 * dialog and asks the reader view model to move to that page. Image loading reaches this holder
 * through the base class overrides: loading start clears the view and shows the progress
 * indicator, progress updates it, a ready image source is set on the view, and a shown image or an
 * error hides the indicator. Just before showing, tall images are scaled to fit the view's width.
 */
package com.prinonor.ui.reader.viewHolder

import android.graphics.PointF
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.core.imageLoader.addOnImageEventListener
import com.prinonor.core.imageLoader.bindToLifecycle
import com.prinonor.core.imageLoader.setDownSampling
import com.prinonor.databinding.ItemPageBinding
import com.prinonor.ui.base.viewHolder.BasePageViewHolder
import com.prinonor.ui.reader.ReaderActivity
import com.prinonor.ui.reader.callback.ReaderCallback

class PageViewHolder(
    val binding: ItemPageBinding,
    val listener: ReaderCallback?,
    pageLoader: PageLoader,
    owner: LifecycleOwner?
) : BasePageViewHolder(binding, pageLoader), View.OnClickListener {

    /**
     * Centre used for tall images; source point 0,0 puts the top edge of the image in view.
     */
    private val startPoint = PointF(0f, 0f)
    private val page = binding.page as SubsamplingScaleImageView
    private val pageProgress = binding.pageProgress as CircularProgressIndicator

    init {
        with(page as SubsamplingScaleImageView) {
            setZoomEnabled(false)
            setPanEnabled(false)
            addOnImageEventListener(delegate)
            setOnClickListener(this@PageViewHolder)
            bindToLifecycle(owner)
            setDownSampling(4)
        }
        // Both the cell and the image view send clicks to onClick, which accepts either id.
        itemView.setOnClickListener(this)
    }

    override fun onRecycled() {
        with(page) {
            // Frees the current image before the holder is reused for another page.
            recycle()
        }
        super.onRecycled()
    }

    override fun onLoadingStarted() {
        with(page) {
            // Clears the previous page so a reused holder never shows the old image while the new
            // one loads.
            recycle()
        }
        with(pageProgress) {
            show()
        }
    }

    override fun onProgressChanged(progress: Float) {
        // Fractions map to percent, e.g. 0.42 gives 42; any value outside 0..1 switches the
        // indicator to indeterminate.
        if (progress in 0f..1f) {
            pageProgress.isIndeterminate = false
            pageProgress.setProgressCompat((progress * 100).toInt(), true)
        } else {
            pageProgress.isIndeterminate = true
        }
    }

    override fun onError(e: Throwable) {
        with(pageProgress) {
            hide()
        }
    }

    override fun onImageReady(uri: ImageSource) {
        page.setImage(uri)
    }

    override fun onImageShown() {
        with(pageProgress) {
            hide()
        }
    }

    override fun onImageShowing() {
        val imageWidth = page.sWidth.toFloat()
        val imageHeight = page.sHeight.toFloat()
        val parentWidth = page.width.toFloat()
        val parentHeight = page.height.toFloat()
        // Only portrait-shaped images taller than the view are fitted: an 800x3000 image in a
        // 1080-wide view gets scale 1080/800 = 1.35, which also becomes the minimum scale.
        if (imageWidth <= imageHeight && imageHeight > parentHeight) {
            page.setMinimumScaleType(3)
            val scale = parentWidth / imageWidth
            page.minScale = scale
            page.setScaleAndCenter(scale, startPoint)
        }
    }

    override fun onClick(v: View) {
        // Does nothing while no urlPage is bound.
        if (v.id == itemView.id || v.id == page.id) {
            urlPage?.let {
                (listener as ReaderActivity).pagesDialog.cancel()
                it.run {
                    listener.readerViewModel._moveTo.tryEmit(this)
                }
            }
        }

    }
}
