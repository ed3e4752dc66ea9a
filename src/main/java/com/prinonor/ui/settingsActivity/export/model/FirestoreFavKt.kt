/*
 * Converts favorites between the database entities and the export models. Going out,
 * FavoriteAndManga.toFirestore splits the pair and hands each half to its own converter. Coming
 * back, FirestoreFavoriteAndManga.toEntity rebuilds the pair, and toFavoriteAndManga does the same
 * for the flatter FirestoreFav form. Ids are kept on export but reset to 0 on both import paths,
 * so a round trip does not keep them.
 */
@file:JvmName("FirestoreFavKt")

package com.prinonor.ui.settingsActivity.export.model

import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.relations.FavoriteAndManga

/**
 * Both id and mangaId are written as 0 instead of being taken from the export, so an imported pair
 * keeps none of the ids that toFirestore stored.
 */
fun FirestoreFavoriteAndManga.toEntity(): FavoriteAndManga {
    return FavoriteAndManga(
        favoriteMangaEntity = FavoriteMangaEntity(
            id = 0L,
            mangaId = 0L,
            collectionId = favoriteManga.collection,
            newChaptersCount = favoriteManga.newChaptersCount
        ),
        mangaEntity = MangaEntity(
            mangaId = 0L,
            name = manga.name,
            imgUrl = manga.imgUrl,
            urlManga = manga.urlManga,
            isNSFW = manga.isNSFW,
            isDownload = manga.isDownload,
            source = manga.source,
            progress = manga.progress
        )
    )
}

/**
 * FirestoreFav's id and press are dropped, and newChapter becomes newChaptersCount. The entity
 * ids, isNSFW, isDownload and progress are not set here, so they take the entity constructors'
 * defaults.
 */
fun FirestoreFav.toFavoriteAndManga(): FavoriteAndManga {
    return FavoriteAndManga(
        favoriteMangaEntity = FavoriteMangaEntity(
            mangaId = 0L,
            collectionId = collection,
            newChaptersCount = newChapter
        ),
        mangaEntity = MangaEntity(
            name = name,
            imgUrl = imgUrl,
            urlManga = urlManga,
            source = source
        )
    )
}

/**
 * Export direction: each half of the pair goes through one of the two converters below.
 */
fun FavoriteAndManga.toFirestore(): FirestoreFavoriteAndManga {
    return FirestoreFavoriteAndManga(
        favoriteManga = favoriteMangaEntity.toFirestore(),
        manga = mangaEntity.toFirestore()
    )
}

/**
 * Copies every field one to one, keeping mangaId, which the import paths do not do.
 */
fun MangaEntity.toFirestore(): FirestoreManga {
    return FirestoreManga(
        mangaId = mangaId,
        name = name,
        imgUrl = imgUrl,
        urlManga = urlManga,
        isNSFW = isNSFW,
        isDownload = isDownload,
        source = source,
        progress = progress
    )
}

/**
 * collectionId is renamed to collection, and id and mangaId are kept as they are.
 */
fun FavoriteMangaEntity.toFirestore(): FirestoreFavorite {
    return FirestoreFavorite(
        id = id,
        mangaId = mangaId,
        collection = collectionId,
        newChaptersCount = newChaptersCount
    )
}
