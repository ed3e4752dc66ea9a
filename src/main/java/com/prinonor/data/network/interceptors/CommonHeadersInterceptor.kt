/*
 * Fills in missing headers on each outgoing request. For a request tagged with a Source, it finds
 * that source's parser by id, then adds the parser's headers and a Referer built from the main
 * domain. Every request also gets the mobile User-Agent. Headers already on the request are never
 * replaced.
 */
package com.prinonor.data.network.interceptors

import com.prinonor.data.network.HttpHelper.Companion.MOBILE_USER_AGENT
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.helper.ParserHolder
import com.prinonor.data.parser.sites.Source
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.java.KoinJavaComponent

class CommonHeadersInterceptor: Interceptor {

    /**
     * Resolved from Koin only the first time a tagged request needs it.
     */
    private val parserHolder: ParserHolder by lazy {
        KoinJavaComponent.get(ParserHolder::class.java)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val sourceRequest = request.tag(Source::class.java)?.id

        // Untagged requests get no parser. A tagged id with no registered parser stops the request
        // with a NullPointerException.
        val parser : MangaParser? = sourceRequest?.let { id ->
            parserHolder.parsers[id] ?: throw NullPointerException("Couldn't find repository for the given name: $id")
        }

        val headersBuilder = request.headers.newBuilder()
        if (parser != null) {
            // parser headers never override the ones already set on the request
            parser.headers?.forEach {
                if (headersBuilder[it.first] == null) {
                    headersBuilder.set(it.first, it.second)
                }
            }
            if (headersBuilder["Referer"] == null) {
                val ref = "${parser.source.mainDomain}/"
                // Setting a value with illegal header characters throws IllegalArgumentException.
                // That error is only printed, and the request goes on without a Referer.
                try {
                    headersBuilder["Referer"] = ref
                } catch(e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }
        // Applies to tagged and untagged requests alike.
        if (headersBuilder["User-Agent"] == null) {
            headersBuilder["User-Agent"] = MOBILE_USER_AGENT
        }

        val newRequest = request.newBuilder()
        newRequest.headers(headersBuilder.build())
        return chain.proceed(newRequest.build())
    }

}
