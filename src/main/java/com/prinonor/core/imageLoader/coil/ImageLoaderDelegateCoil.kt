/*
 * Loads a page image through Coil into a disk-cached file that SubsamplingScaleImageView can show,
 * and forwards the view's image events to an OnLoadImageInterface listener. Loads of the same URL
 * share one request through the PageLoaderHolder task map. The first caller registers a PageState
 * holding its listener and progress flow, then enqueues the request. Later callers attach their
 * listener and watch the same flow. On success the file is read back from the disk cache and every
 * registered listener gets an ImageSource. Errors and cancellation go to PageLoaderHolder.onError.
 */
package com.prinonor.core.imageLoader.coil

import android.content.Context
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.flowWithLifecycle
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.prinonor.core.imageLoader.PageLoaderHolder
import com.prinonor.core.imageLoader.`PageLoaderHolder$PageState`
import com.prinonor.core.imageLoader.callback.OnLoadImageInterface
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.parser.model.UrlPage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ImageLoaderDelegateCoil(
    val context: Context,
    val listener: OnLoadImageInterface,
    val lifecycle: Lifecycle,
) : SubsamplingScaleImageView.OnImageEventListener, KoinComponent {
    val imageLoader: ImageLoader by inject()
    val pageLoaderHolder: PageLoaderHolder by inject()
    /**
     * Starts at 0 and is replaced by the running task's flow when this load joins an existing
     * download.
     */
    private var progressFlow = MutableStateFlow(0f)
    fun load(page: UrlPage?, isPreload: Boolean) {
        if (page?.url == null) {
            listener.onError("Url is null")
            return
        }
        listener.onStart()
        // A URL starting with / is treated as a local path and handed straight to the listener,
        // without Coil or the task map.
        if (page.url.startsWith("/")) {
            listener.onLoaded(ImageSource.uri(page.url))
            return
        }
        // Join a download of the same page that is already running
        val isLoading = synchronized(pageLoaderHolder.tasks) {
            val running = pageLoaderHolder.tasks[page.url] != null
            if (!running) {
                pageLoaderHolder.tasks[page.url] =
                    `PageLoaderHolder$PageState`(listOf(listener), progressFlow)
            }
            running
        }
        if (isLoading) {
            progressFlow = pageLoaderHolder.get(page.url) as MutableStateFlow<Float>
            pageLoaderHolder.add(page.url, listener)
            observeProgress()
            return
        }
        observeProgress()
        // A preload only writes to the disk cache, while a normal load may also read a file that
        // is already cached.
        val diskCachePolicy = if (isPreload) CachePolicy.WRITE_ONLY else CachePolicy.ENABLED
        val request = ImageRequest.Builder(context)
            .data(page.url)
            .apply {
                // The page's source, when present, is attached as a request tag keyed by the
                // Source class.
                page.source?.let { source ->
                    tag(Source::class.java, source)
                }
            }
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(diskCachePolicy)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {
                    // Adds the task again if its entry is missing when Coil starts the request, so
                    // this listener and flow stay attached.
                    synchronized(pageLoaderHolder.tasks) {
                        if (pageLoaderHolder.tasks[request.data.toString()] == null) {
                            pageLoaderHolder.tasks[request.data.toString()] =
                                `PageLoaderHolder$PageState`(listOf(listener), progressFlow)
                        }
                    }
                }

                // A cancelled request is reported to the holder as an error for that URL.
                override fun onCancel(request: ImageRequest) {
                    pageLoaderHolder.onError(
                        request.data.toString(),
                        "${request.data} is cancelled"
                    )
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    pageLoaderHolder.onError(
                        request.data.toString(),
                        result.throwable.localizedMessage ?: "Unknown error"
                    )
                }


                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    val url = request.data.toString()
                    val diskCacheKey = result.diskCacheKey
                    // Without a disk cache key the file cannot be found, so the load counts as
                    // failed.
                    if (diskCacheKey == null) {
                        pageLoaderHolder.onError(
                            url,
                            "${request.data} disk cache key is null"
                        )
                        return
                    }
                    // Opens the cached entry, turns its file into a Uri and closes the snapshot
                    // through use. The result is null when there is no disk cache or no entry for
                    // the key.
                    val snapshotPath = imageLoader.diskCache
                        ?.openSnapshot(diskCacheKey)
                        ?.use { it.data.toFile().toUri() }
                    if (snapshotPath == null) {
                        pageLoaderHolder.onError(
                            url,
                            "${request.data} is not written to the disk"
                        )
                        return
                    }
                    val source = ImageSource.uri(snapshotPath).apply {
                        // Tiling is off for URLs ending in .gif and on for all others.
                        tiling(!url.endsWith(".gif"))
                    }
                    // Notify every listener waiting for this page, then drop the task
                    synchronized(pageLoaderHolder.tasks) {
                        val page = pageLoaderHolder.tasks[url] as `PageLoaderHolder$PageState`?
                        page?.listenersList?.onEach { (it as OnLoadImageInterface).onLoaded(source) }
                        // Removing the entry makes a later load of the same URL start a new
                        // request instead of joining a finished one.
                        pageLoaderHolder.tasks.remove(url)
                    }
                }
            })
            .build()

        imageLoader.enqueue(request)
    }

    private fun observeProgress() {
        // Collects progress only while the lifecycle is at least STARTED and stops with the
        // lifecycle's scope. Each call adds another collector.
        progressFlow.flowWithLifecycle(lifecycle)
            .onEach { listener.onProgress(it) }
            .launchIn(scope = lifecycle.coroutineScope)
    }

    override fun onPreviewLoadError(e: Exception?) {}
    /**
     * Image decoding failures are forwarded as errors, while preview and tile errors are ignored.
     */
    override fun onImageLoadError(e: Exception?) {
        listener.onError(e?.localizedMessage ?: "Unknown error")
    }

    override fun onImageLoaded() = listener.onImageShown()
    override fun onTileLoadError(e: Exception?) {}
    override fun onPreviewReleased() {}
    override fun onReady() { listener.onImageShowing() }
}
