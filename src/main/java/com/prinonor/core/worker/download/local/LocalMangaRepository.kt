/*
 * Keeps a JSON index of downloaded manga, each a manga id with a set of file URIs, in index.json
 * under the fallback storage dir. Insert and delete read the whole list, change it and rewrite the
 * file while holding one mutex, so their read-modify-write steps don't interleave. getIndexList
 * takes no lock itself. getOutputDir picks a target directory, preferring one where
 * LocalMangaOutput.get returns non-null for this manga.
 */
package com.prinonor.core.worker.download.local

import android.net.Uri
import androidx.core.net.toFile
import com.prinonor.core.worker.download.model.LocalManga
import com.prinonor.ui.base.model.Manga
import java.io.File
import java.io.IOException
import com.prinonor.data.ext.getStringArray
import com.prinonor.data.ext.toJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONException

class LocalMangaRepository(private val storageManager: LocalStorageManager) {

    private val index = File(storageManager.getFallbackStorageDir(), "index.json")
    /**
     * A Mutex rather than synchronized, so the lock can be held across the suspending switch to
     * Dispatchers.IO.
     */
    private val mutex = Mutex()

    suspend fun deleteMangaById(id: Long) = mutex.withLock {
        runInterruptible(Dispatchers.IO) {
            val list = getIndexList().toMutableList()
            // An unknown id leaves both the files and the index untouched.
            val manga = list.find { it.mangaId == id } ?: return@runInterruptible
            for (uri in manga.uris) {
                // toFile accepts only file: URIs and throws IllegalArgumentException for any other
                // scheme.
                val file = Uri.parse(uri).toFile()
                file.deleteRecursively()
            }
            list.remove(manga)
            index.writeText(list.toJson())
        }
    }

    /**
     * Does blocking file IO on the caller's thread.
     */
    fun getIndexList(): List<LocalManga> {
        if (!index.exists()) {
            // A missing index is created empty and reads as no entries.
            index.createNewFile()
            return emptyList()
        }
        val jsonText = index.readText().trim()
        if (jsonText.isEmpty()) {
            return emptyList()
        }
        try {
            val jsonArray = JSONArray(jsonText)

            return List(jsonArray.length()) { index ->
                val obj = jsonArray.getJSONObject(index)
                // mangaId is stored as a string and parsed here; a non-numeric value throws
                // NumberFormatException out of this method.
                val id = obj.getString("mangaId").toLong()
                val uris = obj.getJSONArray("uris")
                    .getStringArray().toSet()
                LocalManga(id, uris)
            }
        } catch (e: JSONException) {
            // A malformed index is logged and read as empty, so the next insert rewrites the file
            // with only the new item.
            e.printStackTrace()
        }
        return emptyList()
    }

    suspend fun getOutputDir(file: File?, manga: Manga): File? {
        val uri = file ?: storageManager.getDefaultWriteableDir()
        if (uri != null && LocalMangaOutput.get(uri, manga) != null) {
            return uri
        }

        // Look for a writeable directory that already holds this manga
        val dirs = storageManager.getWriteableDirs()
        for (dir in dirs) {
            if (LocalMangaOutput.get(dir, manga) != null) {
                return dir
            }
        }
        return uri
    }

    suspend fun insertManga(item: LocalManga) = mutex.withLock {
        try {
            runInterruptible(Dispatchers.IO) {
                val list = getIndexList().toMutableList()
                // Dropping entries with the same id makes this a replace, and the item moves to
                // the end of the list.
                list.removeAll { x -> x.mangaId == item.mangaId }
                list.add(item)
                index.writeText(list.toJson())
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
