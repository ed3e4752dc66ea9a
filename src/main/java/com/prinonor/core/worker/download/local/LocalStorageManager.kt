/*
 * Resolves the app's download directories, preferring the user-chosen dir over app-specific
 * storage. Calls that touch disk run on Dispatchers.IO, and isWriteable turns any exception into
 * false.
 */
package com.prinonor.core.worker.download.local

import android.content.Context
import com.prinonor.data.preference.SharedPrefHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible

class LocalStorageManager(
    val context: Context,
    private val sharedPrefHelper: SharedPrefHelper,
) {

    fun getFallbackStorageDir(): File? {
        var file = context.getExternalFilesDir("download")
        // getExternalFilesDir returns null when shared storage is unavailable; a null result here
        // means internal storage failed too.
        if (file == null) {
            file = File(context.filesDir, "download")
            if (!file.exists() && !file.mkdirs()) {
                return null
            }
        }
        return file
    }

    // Preferred download dir if writeable, else the fallback dir if writeable
    suspend fun getDefaultWriteableDir(): File? = runInterruptible(Dispatchers.IO) {
        val preferredDir = sharedPrefHelper.getDownloadDir()?.takeIf { isWriteable(it) }
        preferredDir ?: getFallbackStorageDir()?.takeIf { isWriteable(it) }
    }

    suspend fun getWriteableDirs(): List<File> = runInterruptible(Dispatchers.IO) {
        // Drops duplicates but keeps order: internal dir, then external volumes, then the
        // preferred dir.
        val dirs = LinkedHashSet<File>()
        dirs += File(context.filesDir, "download")
        for (dir in context.getExternalFilesDirs("download")) {
            if (dir != null) dirs += dir
        }
        // The preferred dir is added after this step, so it is never created here.
        dirs.removeAll { !it.exists() && !it.mkdirs() }
        val downloadDir = sharedPrefHelper.getDownloadDir()
        if (downloadDir != null) {
            dirs += downloadDir
        }
        dirs.filterTo(ArrayList()) { isWriteable(it) }
    }

    companion object {
        fun isWriteable(dir: File): Boolean {
            return try {
                dir.canWrite()
            } catch (e: Throwable) {
                false
            }
        }
    }
}
