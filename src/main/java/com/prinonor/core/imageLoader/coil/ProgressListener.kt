/*
 * Turns byte counts for one URL into a whole percentage and sends it to every subscriber of that
 * URL; RequestListener creates one per started request.
 */
package com.prinonor.core.imageLoader.coil

import com.prinonor.core.imageLoader.subscribtion.LoaderProgressSubscription
import com.prinonor.data.network.progress.HttpProgressListener

class ProgressListener(
    private val imageLoaderCoil: ImageLoaderCoil,
    private val url: String
) : HttpProgressListener {
    override fun getPercentageTick() {
    }

    override fun onProgress(bytesRead: Long, contentLength: Long) {
        if (contentLength == 0L) return

        // Integer division truncates: 512 of 2048 bytes gives 25, and 1 of 3 gives 33.
        val percent = (100 * bytesRead / contentLength).toInt()
        LoaderProgressSubscription.SUBSCRIBERS[url]?.forEach { listener ->
            listener.onProgress(percent.toFloat())
        }
    }

}
