/*
 * Builds GET, HEAD and POST requests, runs them on the given OkHttp client and suspends until the
 * response arrives through await. Each request carries its Source as a typed tag, so interceptors
 * further down the chain can tell which site it belongs to. When the caller passes no headers,
 * createHeaders supplies the defaults.
 */
package com.prinonor.data.network

import com.prinonor.data.ext.await
import com.prinonor.data.parser.sites.Source
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

class HttpHelper(val client: OkHttpClient) {

    companion object {
        val MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

        const val MOBILE_USER_AGENT =
            "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Mobile Safari/537.36"

        /**
         * A null token gives only the Accept-Language header; any other token also adds
         * "Authorization: Bearer <token>".
         */
        fun createHeaders(token: String?) =
            if (token != null) mapOf(
                "Accept-Language" to "ru-RU,ru;q=0.9,en-US;q=0.8,en;q=0.7",
                "Authorization" to "Bearer $token"
            ).toHeaders()
            else mapOf("Accept-Language" to "ru-RU,ru;q=0.9,en-US;q=0.8,en;q=0.7").toHeaders()
    }

    suspend fun httpGet(url: String, source: Source, token: String? = null, headers: Headers? = null): Response {
        // Headers passed by the caller replace the defaults entirely, so the token is ignored
        // whenever headers is non-null.
        val request = Request.Builder()
            .get()
            .url(url)
            .tag(Source::class.java, source)
            .headers(headers ?: createHeaders(token))
            .build()
        return client.newCall(request).await()
    }

    /**
     * The defaults are built with a null token, so a HEAD request carries Authorization only if
     * the caller's headers include it.
     */
    suspend fun httpHead(url: String, source: Source, headers: Headers? = null): Response {
        val request = Request.Builder()
            .method("HEAD", null)
            .url(url)
            .tag(Source::class.java, source)
            .headers(headers ?: createHeaders(null))
            .build()
        return client.newCall(request).await()
    }

    /**
     * The body is attached through method("POST", body); headers follow the same rule as httpGet.
     */
    suspend fun httpPost(url: String, body: RequestBody, source: Source, token: String? = null, headers: Headers? = null): Response {
        val request = Request.Builder()
            .url(url)
            .tag(Source::class.java, source)
            .method("POST", body)
            .headers(headers ?: createHeaders(token))
            .build()
        return client.newCall(request).await()
    }

}
