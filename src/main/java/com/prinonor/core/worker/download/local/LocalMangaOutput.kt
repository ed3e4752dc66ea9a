package com.prinonor.core.worker.download.local

import com.prinonor.ui.base.model.Manga
import java.io.File

/** A downloaded manga's folder under a storage root: one folder per manga id, one per chapter in it. */
object LocalMangaOutput {

    fun dirOf(root: File, manga: Manga): File = File(root, manga.mangaId.toString())

    /** The manga's folder under [root] when a download already wrote it there, else null. */
    fun get(root: File, manga: Manga): File? = dirOf(root, manga).takeIf { it.isDirectory }
}
