/*
 * onBind or retry cancels any earlier job and starts a coroutine in the loader's scope that
 * fetches the page, moving state from LOADING to LOADED or ERROR and reporting each step through
 * the callback. When this delegate is the image view's listener, the view's events then move state
 * on to SHOWING and SHOWN, or to ERROR. state and uri can be read at any time to learn how far the
 * page got.
 */
package com.prinonor.core.imageLoader

import android.net.Uri
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.prinonor.data.parser.model.UrlPage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads one page for a page holder through PageLoader and turns the image view's events into the
 * holder's Callback.
 */
class PageHolderDelegate(
    private val loader: PageLoader,
    private val callback: Callback
) : SubsamplingScaleImageView.OnImageEventListener {

    var state = State.EMPTY
    var uri: Uri? = null
    var job: Job? = null

    fun onBind(urlPage: UrlPage) = load(urlPage, false)

    fun retry(urlPage: UrlPage) = load(urlPage, true)

    /**
     * Cancelling first means a page from an earlier bind can never reach the callback. force makes
     * retry bypass the cache.
     */
    private fun load(urlPage: UrlPage, force: Boolean) {
        job?.cancel()
        // The scope runs on Main.immediate, so when load is called on the main thread,
        // onLoadingStarted is called before load returns.
        job = loader.scope.launch {
            state = State.LOADING
            callback.onLoadingStarted()
            try {
                val file = loader.loadPage(urlPage, force) { callback.onProgressChanged(it) }
                uri = file
                state = State.LOADED
                callback.onImageReady(ImageSource.uri(file))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                state = State.ERROR
                callback.onError(e)
            }
        }
    }

    override fun onReady() {
        state = State.SHOWING
        callback.onImageShowing()
    }

    override fun onImageLoaded() {
        state = State.SHOWN
        callback.onImageShown()
    }

    /**
     * Only a failure to decode the full image counts as an error; preview and tile failures leave
     * state unchanged.
     */
    override fun onPreviewLoadError(e: Exception) {}

    override fun onImageLoadError(e: Exception) {
        state = State.ERROR
        callback.onError(e)
    }

    override fun onTileLoadError(e: Exception) {}

    override fun onPreviewReleased() {}

    enum class State { EMPTY, LOADING, LOADED, SHOWING, SHOWN, ERROR }

    interface Callback {
        fun onLoadingStarted()
        fun onError(e: Throwable)
        fun onImageReady(uri: ImageSource)
        fun onImageShowing()
        fun onImageShown()
        fun onProgressChanged(progress: Float)
    }
}
