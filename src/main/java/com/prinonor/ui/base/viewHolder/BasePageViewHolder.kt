/*
 * Base for reader page view holders. Each owns a PageHolderDelegate built from its page loader and
 * receives that delegate's loading callbacks, which do nothing here so subclasses can override
 * them. onRecycled resets the delegate to EMPTY, clears its uri and cancels any running job, so a
 * reused holder starts fresh.
 */
package com.prinonor.ui.base.viewHolder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.davemorrissey.labs.subscaleview.ImageSource
import com.prinonor.core.imageLoader.PageHolderDelegate
import com.prinonor.core.imageLoader.PageLoader
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.ui.reader.model.Page.ReaderPage
import com.prinonor.ui.reader.model.Page.TransitionPage

abstract class BasePageViewHolder(binding: ViewBinding, pageLoader: PageLoader) :
    RecyclerView.ViewHolder(binding.root), PageHolderDelegate.Callback {
    val delegate = PageHolderDelegate(pageLoader, this)

    /**
     * Both start null, and nothing in this class assigns them.
     */
    var boundData: ReaderPage? = null
    var urlPage: UrlPage? = null

    open fun onBind(page: ReaderPage) {}

    open fun onRecycled() {
        delegate.state = PageHolderDelegate.State.EMPTY
        delegate.uri = null
        delegate.job?.cancel()
    }

    override fun onLoadingStarted() {
    }

    override fun onError(e: Throwable) {
    }

    override fun onImageReady(uri: ImageSource) {
    }

    override fun onImageShowing() {
    }

    override fun onImageShown() {
    }

    override fun onProgressChanged(progress: Float) {
    }

    /**
     * Overload for transition pages. Which onBind runs is chosen by the argument's static type.
     */
    open fun onBind(page: TransitionPage) {}
}
