/*
 * loadPage runs on the IO dispatcher. A non-http url that names an existing file is returned
 * directly. Otherwise the file already in PagesCache is used unless force is set, and failing
 * that, the page is downloaded with OkHttp and copied into the cache through a stream that counts
 * bytes and posts progress. The caller gets a file uri in every case, or an exception.
 */
package com.prinonor.core.imageLoader

import android.content.Context
import android.net.Uri
import com.prinonor.core.utils.RetainedLifecycle
import com.prinonor.core.utils.RetainedLifecycleCoroutineScope
import com.prinonor.data.parser.model.UrlPage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches the reader's page images: a local path is used as it is, a URL is downloaded once into
 * PagesCache. scope runs the loads of the page holders; it is tied to the reader scope's lifecycle.
 */
class PageLoader(
    private val androidContext: Context,
    private val lifecycle: RetainedLifecycle,
    private val okHttpClient: OkHttpClient,
    private val pagesCache: PagesCache
) {
    /**
     * With SupervisorJob, one failed page load does not cancel the other holders' loads. Building
     * the scope adds it to lifecycle's listeners.
     */
    val scope = RetainedLifecycleCoroutineScope(lifecycle, SupervisorJob() + Dispatchers.Main.immediate)

    /** The uri of the page's image; force downloads it again. onProgress gets 0..1. */
    suspend fun loadPage(urlPage: UrlPage, force: Boolean, onProgress: (Float) -> Unit): Uri =
        withContext(Dispatchers.IO) {
            // The thrown exception reaches the caller; PageHolderDelegate turns it into ERROR.
            val url = urlPage.url ?: throw IllegalArgumentException("Page ${urlPage.id} has no url")
            val local = File(url)
            // The "http" prefix also covers https. A local path that does not exist falls through
            // to the cache and download steps.
            if (!url.startsWith("http") && local.isFile) return@withContext Uri.fromFile(local)
            if (!force) pagesCache[url]?.let { return@withContext Uri.fromFile(it) }
            val request = Request.Builder().url(url).get().build()
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}: $url")
                val body = response.body ?: throw IllegalStateException("Empty response: $url")
                // contentLength is -1 when the size is unknown; the total > 0 check then
                // suppresses progress.
                val total = body.contentLength()
                val stream = body.byteStream()
                val counting = object : java.io.FilterInputStream(stream) {
                    var read = 0L
                    override fun read(b: ByteArray, off: Int, len: Int): Int {
                        // Cancelling the load stops the copy at the next read, so PagesCache.put
                        // never renames its temporary file.
                        ensureActive()
                        val n = super.read(b, off, len)
                        if (n > 0 && total > 0) {
                            read += n
                            // For example, 300000 bytes read of 1200000 gives 0.25.
                            val progress = read.toFloat() / total
                            // Progress is posted to the main thread, and updates arriving after
                            // the load has ended or been cancelled are dropped.
                            scope.launch(Dispatchers.Main) { if (this@withContext.isActive) onProgress(progress) }
                        }
                        return n
                    }
                }
                // put reads the whole body before returning, so the uri points to a complete file.
                Uri.fromFile(pagesCache.put(url, counting))
            }
        }
}
