/*
 * Receives Coil's lifecycle callbacks for requests enqueued by ImageLoaderCoil. It does subscriber
 * and progress bookkeeping keyed by the request data's string form, which is the URL passed to
 * load. On start it registers a ProgressListener with DispatchingProgressListener. On cancel or
 * error it reports a message through LoaderProgressSubscription and forgets the progress
 * listeners. On success it finds the downloaded file in the disk cache, hands its URI to every
 * subscriber, then drops that URL's subscribers and progress listeners.
 */
package com.prinonor.core.imageLoader.coil

import android.net.Uri

import coil.annotation.ExperimentalCoilApi
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.davemorrissey.labs.subscaleview.ImageSource
import com.prinonor.core.imageLoader.subscribtion.LoaderProgressSubscription
import com.prinonor.data.network.progress.DispatchingProgressListener
import com.prinonor.data.network.progress.HttpProgressListener

class RequestListener(private val imageLoaderCoil: ImageLoaderCoil) : ImageRequest.Listener {
    override fun onCancel(request: ImageRequest) {
        val dataId = request.data

        LoaderProgressSubscription.onError(dataId.toString(), "$dataId is cancelled")
        DispatchingProgressListener.forget(dataId.toString())
    }

    override fun onError(request: ImageRequest, result: ErrorResult) {
        val dataId = request.data
        LoaderProgressSubscription.onError(
            dataId.toString(),
            result.throwable.localizedMessage ?: "Unknown error"
        )
        DispatchingProgressListener.forget(dataId.toString())
    }

    override fun onStart(request: ImageRequest) {
        val dataId = request.data
        val listener = ProgressListener(imageLoaderCoil, dataId.toString())
        val list = DispatchingProgressListener.LISTENERS[dataId.toString()]
        // The first start for a key creates the list and later starts append to it, so each start
        // of the same URL adds another listener.
        if (list == null) {
            DispatchingProgressListener.LISTENERS[dataId.toString()] = mutableListOf<HttpProgressListener>(listener)
        } else {
            list.add(listener)
        }
    }

    @OptIn(ExperimentalCoilApi::class)
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        val dataId = request.data
        val cacheKey = result.diskCacheKey
        // Without a disk cache key the file cannot be located, so subscribers get an error
        // instead.
        if (cacheKey == null) {
            LoaderProgressSubscription.onError(
                dataId.toString(),
                "$dataId disk cache key is null"
            )
            return
        }
        val diskCache = imageLoaderCoil.imageLoader.diskCache
        // use closes the snapshot once the path is taken; the returned File still points into the
        // cache directory.
        val file = diskCache?.get(cacheKey)?.use { snapshot ->
            snapshot.data.toFile()
        }

        if (file == null) {
            LoaderProgressSubscription.onError(
                dataId.toString(),
                "$dataId is not written to the disk"
            )
            return
        }
        val uri = Uri.fromFile(file)
        val source = ImageSource.uri(uri)

        val list = LoaderProgressSubscription.SUBSCRIBERS[dataId.toString()]

        list?.forEach {
            it.onLoaded(source)
        }
        // Removing the entry lets the next load of this URL enqueue a fresh request instead of
        // joining a finished one.
        LoaderProgressSubscription.SUBSCRIBERS.remove(dataId.toString())

        DispatchingProgressListener.forget(dataId.toString())
    }
}
