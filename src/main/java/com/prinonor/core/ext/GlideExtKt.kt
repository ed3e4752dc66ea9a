/*
 * Builds a Glide URL whose image requests carry a mobile User-Agent, an image-first Accept header
 * and the caller's Referer.
 */
package com.prinonor.core.ext

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.prinonor.data.network.HttpHelper

fun getUrlWithHeaders(url: String, referer: String): GlideUrl {
    return GlideUrl(
        url, LazyHeaders.Builder()
            .addHeader("User-Agent", HttpHelper.MOBILE_USER_AGENT)
            .addHeader("Accept", "image/webp,image/png;q=0.9,image/jpeg,image/avif,image/apng,*/*;q=0.8")
            .addHeader("Referer",referer)
            .build()
    )
}
