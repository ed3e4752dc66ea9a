/*
 * Logs each Source-tagged request as a curl command, then passes the unchanged request on. Each
 * entry goes to Logcat and is also appended to session.log in the app's external "log" files
 * directory. Untagged requests are not logged. Authorization, Proxy-Authorization and Cookie
 * header values are masked, and so are the values of the WebView cookies stored for the URL. Once
 * the file passes the size limit, the log is started over.
 */
package com.prinonor.data.network.interceptors

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.webkit.CookieManager
import com.prinonor.data.parser.sites.Source
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.text.Charsets
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class CurlLoggingInterceptor(context: Context) : Interceptor {
    /**
     * Matches square brackets and double quotes. escape puts a backslash before each one, so a"b
     * becomes a\"b inside the quoted -H and URL arguments.
     */
    private val escapeRegex = "([\\[\\]\"])".toRegex()
    private val redactedHeaders = setOf("Authorization", "Proxy-Authorization", "Cookie")

    private val cookieManager = CookieManager.getInstance()
    private val filePath = context.getExternalFilesDir("log").toString()
    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    private val maxFileSize: Int = 5 * 1024 * 1024

    private fun escape(original: String): String {
        return original.replace(escapeRegex) { "\\${it.value}" }
    }

    /**
     * Keeps each cookie name and masks its value, so "a=1; b=2" becomes "a=██; b=██". A piece
     * without '=' is kept as is, and a null input stays null, which is logged as "cookie: null".
     */
    private fun redactCookies(cookieLine: String?): String? =
        cookieLine?.split(';')?.joinToString(";") { part ->
            val idx = part.indexOf('=')
            if (idx < 0) part else part.substring(0, idx + 1) + "██"
        }

    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An untagged request goes straight on without being logged.
        request.tag(Source::class.java) ?: return chain.proceed(request)

        val url = request.url
        val builder = StringBuilder()

        // The timestamp has minute precision and is formatted in the device's default locale.
        val loggedTimeStamp = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Calendar.getInstance().time)
        builder.append("---cURL ($url)")
        builder.append(" \"Time-Stamp: $loggedTimeStamp\"\n")

        val cookieLine = redactCookies(cookieManager.getCookie(url.toString()))
        builder.append("cookie: $cookieLine\n")

        builder.append("curl")

        // add method
        builder.append(" -X ").append(request.method)

        // add headers
        var compressed = false
        for ((name, value) in request.headers) {
            // Only an exact, case-insensitive "gzip" sets the flag, so "gzip, deflate" adds no
            // --compressed.
            if (name.equals("Accept-Encoding", ignoreCase = true) && value.equals("gzip", ignoreCase = true)) {
                compressed = true
            }
            // The name check ignores case, so a lowercase "authorization" is masked too.
            val loggedValue = if (redactedHeaders.any { it.equals(name, ignoreCase = true) }) "██" else escape(value)
            builder.append(" -H \"").append(name).append(": ").append(loggedValue).append('"')
        }

        // add body
        request.body?.let {
            // Writes the body into an in-memory buffer so it can be read as text. The charset
            // comes from the content type, or UTF-8 when none is given.
            val buffer = Buffer()
            it.writeTo(buffer)

            // try to keep to a single line
            val charset = it.contentType()?.charset() ?: Charsets.UTF_8
            val body = buffer.readString(charset).replace("\n", """\n""")
            builder.append(" --data-raw '").append(body).append("'")
        }

        // add compressed
        if (compressed) {
            builder.append(" --compressed")
        }

        // add url
        builder.append(" \"").append(escape(url.toString())).append('"')

        Log.d("CURL",builder.toString())

        // write log to file
        val logString = builder.toString()
        try {
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            val logFile = File(filePath, "session.log")
            if (!logFile.exists()) {
                logFile.createNewFile()
            }
            // start a fresh log once the size limit is exceeded
            if (logFile.length() > maxFileSize) {
                // The finally block makes createNewFile run even if delete throws.
                try {
                    logFile.delete()
                } finally {
                    logFile.createNewFile()
                }
            }
            if (logFile.exists()) {
                // The FileWriter opens in append mode, so each entry is added after the earlier
                // ones.
                BufferedWriter(FileWriter(logFile, true), 8192).use {
                    it.append(logString)
                    it.newLine()
                }
            }
        } catch (e: Exception) {
            // A file error is only printed. Logging failures never stop the request.
            e.printStackTrace()
        }
        // The original request goes on unchanged; this interceptor only observes it.
        return chain.proceed(request)
    }

}
