/*
 * Returns the selected Manga and NewManga items whose id is not yet repeated in the full list,
 * matching each only against entries of its own type; items of other types pass through.
 */
package com.prinonor.core.ext

import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.NewManga

fun deleteDuplicate(newSelectedItemsList: List<Any>, fullList: List<Any>, isNewSource: Boolean): ArrayList<Any> {
    val toDelete: ArrayList<Any> = arrayListOf()
    toDelete.addAll(newSelectedItemsList)

    newSelectedItemsList.forEach {
        when (it) {
            is Manga -> {
                val size = fullList
                    .filterIsInstance<Manga>()
                    .filter { manga -> manga.mangaId == it.mangaId }
                    .size
                // Without a new source more than one match is needed, with one any match; e.g. id
                // 7 found once is kept when isNewSource is false and dropped when true.
                if (size > 1 && !isNewSource) {
                    toDelete.remove(it)
                } else if (size >= 1 && isNewSource) {
                    toDelete.remove(it)
                }
            }
            is NewManga -> {
                val size = fullList
                    .filterIsInstance<NewManga>()
                    .filter { manga -> manga.mangaId == it.mangaId }
                    .size
                if (size > 1 && !isNewSource) {
                    toDelete.remove(it)
                } else if (size >= 1 && isNewSource) {
                    toDelete.remove(it)
                }
            }
        }

    }

    return toDelete
}
