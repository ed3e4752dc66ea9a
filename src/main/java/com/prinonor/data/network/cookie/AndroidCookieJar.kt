/*
 * Connects OkHttp's cookie handling to the Android WebView CookieManager, so HTTP calls and
 * WebViews share one cookie store. Cookie acceptance is switched on when the jar is created.
 */
package com.prinonor.data.network.cookie

import android.webkit.CookieManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class AndroidCookieJar : CookieJar {

    private val cookieManager = CookieManager.getInstance().apply { setAcceptCookie(true) }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies = cookieManager.getCookie(url.toString()) ?: return emptyList()
        // The stored header string is split on ';' and each piece is parsed against the URL.
        // Pieces that fail to parse are dropped by mapNotNull.
        return cookies.split(';').mapNotNull {
            Cookie.parse(url, it)
        }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (cookies.isNotEmpty()) {
            val urlString = url.toString()
            for (cookie in cookies) {
                cookieManager.setCookie(urlString, cookie.toString())
            }
        }
    }
}
