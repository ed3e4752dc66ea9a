/*
 * Rewrites headers on image requests. It reads the Image-Source-ID header to find the source,
 * builds a Referer from that source, and strips the ID header before the request continues.
 */
package com.prinonor.data.network.interceptors

import com.prinonor.core.source.SourcesHelper
import okhttp3.Interceptor
import okhttp3.Response

class GlideInterceptor(private val sourcesHelper: SourcesHelper): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headersBuilder = request.headers.newBuilder()

        // A missing header is passed on as an empty id.
        val sourceID = headersBuilder["Image-Source-ID"] ?: ""
        val source = sourcesHelper.getSourceByID(sourceID)
        val oldReferer = headersBuilder["Referer"]
        val newReferer = oldReferer?.let { "${source.mainDomain}${source.mangaPath}$it" } ?: source.mainDomain

        // An invalid value is only printed, and the old Referer stays in place.
        try {
            headersBuilder["Referer"] = newReferer
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // Removed so the internal ID header is never sent to the server.
        headersBuilder.removeAll("Image-Source-ID")

        val newRequest = request.newBuilder()
        newRequest.headers(headersBuilder.build())
        return chain.proceed(newRequest.build())
    }

}
