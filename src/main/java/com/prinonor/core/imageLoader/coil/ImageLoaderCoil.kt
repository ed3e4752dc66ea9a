/*
 * Starts image loads for a page and reports the outcome to an OnLoadImageInterface. It is also the
 * SubsamplingScaleImageView event listener, forwarding display events to the same callback. Local
 * paths are handed over directly as an ImageSource. For a remote URL the listener is subscribed in
 * LoaderProgressSubscription, and only the first subscriber enqueues a Coil request.
 * RequestListener and ProgressListener then push progress, errors and the cached file to every
 * subscriber of that URL.
 */
package com.prinonor.core.imageLoader.coil

import android.content.Context

import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ImageRequest

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.prinonor.core.imageLoader.callback.OnLoadImageInterface
import com.prinonor.core.imageLoader.subscribtion.LoaderProgressSubscription
import com.prinonor.data.network.progress.DispatchingProgressListener
import com.prinonor.data.parser.model.UrlPage

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ImageLoaderCoil(val context: Context, val listener: OnLoadImageInterface) :
    KoinComponent,
    SubsamplingScaleImageView.OnImageEventListener {

    val imageLoader: ImageLoader by inject()

    /**
     * Set only when this instance enqueued the download; stays null for local paths and for URLs
     * another load already requested.
     */
    var job: Disposable? = null

    val subscription = LoaderProgressSubscription
    val progressListener = DispatchingProgressListener

    fun load(page: UrlPage?, refresh: Boolean) {
        if (page?.url == null) {
            listener.onError("Url is null")
            return
        }
        listener.onStart()
        val url = page.url

        if (url.startsWith("/")) { // Если картинка локальная
            val source = ImageSource.uri(url)
            listener.onLoaded(source)
            return
        }
        // An existing key means another load already enqueued this URL, so this listener only
        // joins the subscriber list and no second request starts.
        if (LoaderProgressSubscription.SUBSCRIBERS.containsKey(url)) {
            subscription.subscribe(url, listener)
        } else {
            subscription.subscribe(url, listener)

            // WRITE_ONLY skips reading the cached copy but still writes the new download, which
            // RequestListener.onSuccess needs because it reads the result back from the disk
            // cache.
            val cachePolicy = if(refresh) CachePolicy.WRITE_ONLY else CachePolicy.ENABLED

            val request = ImageRequest.Builder(context).data(url).tag(page.source).apply {
                // The result is used as a file URI from the disk cache, never as a decoded bitmap,
                // so memory caching is off.
                memoryCachePolicy(CachePolicy.DISABLED)
                diskCachePolicy(cachePolicy)
                listener(RequestListener(this@ImageLoaderCoil))
            }

            job = imageLoader.enqueue(request.build())
        }
    }

    override fun onImageLoadError(e: Exception?) {
        listener.onError(e?.localizedMessage ?: "Unknown error")
    }

    override fun onImageLoaded() {
        listener.onImageShown()
    }

    override fun onPreviewReleased() {
    }

    override fun onReady() {
        listener.onImageShowing()
    }

    override fun onTileLoadError(e: Exception?) {
    }

    override fun onPreviewLoadError(e: Exception?) {
    }

}
