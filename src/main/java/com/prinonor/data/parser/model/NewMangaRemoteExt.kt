/*
 * Turns stored manga rows into NewMangaRemote items, copying the fields in order and passing a
 * constant 0 as the fifth argument.
 */
package com.prinonor.data.parser.model

import com.prinonor.data.db.entity.manga.MangaEntity

fun List<MangaEntity>.mapToNewManga(): ArrayList<NewMangaRemote> {
    return this.map {
        NewMangaRemote(
            it.mangaId,
            it.name,
            it.imgUrl,
            it.urlManga,
            0,
            it.isNSFW,
            it.source
        )
    } as ArrayList<NewMangaRemote>
}
