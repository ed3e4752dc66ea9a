package com.prinonor.core.imageLoader

import android.content.Context
import java.io.File
import java.io.InputStream

/** Downloaded page images, one file per page URL, under the app cache dir ("pages"). */
class PagesCache(androidContext: Context) {

    private val cacheDir = File(androidContext.cacheDir, "pages")

    /** The cached file of url, or null when it was never stored. */
    operator fun get(url: String): File? = fileOf(url).takeIf { it.isFile && it.length() > 0 }

    /** Writes the stream to url's file through a temporary file, so a broken download leaves nothing. */
    fun put(url: String, inputStream: InputStream): File {
        cacheDir.mkdirs()
        val file = fileOf(url)
        val tmp = File(cacheDir, file.name + ".tmp")
        tmp.outputStream().use { output -> inputStream.copyTo(output) }
        tmp.renameTo(file)
        return file
    }

    private fun fileOf(url: String) = File(cacheDir, url.hashCode().toUInt().toString(16) + "_" + url.length)
}
