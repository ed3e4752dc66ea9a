package com.prinonor.core.imageLoader.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.prinonor.data.network.HttpHelper

/**
 * An image request with the headers its source wants. Image-Source-ID names the source for
 * GlideInterceptor, which turns the Referer into a full one and strips that header before sending.
 */
fun String.getUrlWithHeaders(referer: String, sourceID: String): GlideUrl {
    return GlideUrl(
        this, LazyHeaders.Builder()
            .addHeader("User-Agent", HttpHelper.MOBILE_USER_AGENT)
            .addHeader("Accept", "image/webp,image/png;q=0.9,image/jpeg,image/avif,image/apng,*/*;q=0.8")
            .addHeader("Referer", referer)
            .addHeader("Image-Source-ID", sourceID)
            .build()
    )
}
