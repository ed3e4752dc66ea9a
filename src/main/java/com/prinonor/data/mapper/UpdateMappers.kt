/*
 * Maps a site's update entry to the screen model, carrying newChaptersCount over as newChapter.
 * The collection mappers are one-line hand-offs to ui.base.model.
 */
package com.prinonor.data.mapper

import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.UpdateManga
import com.prinonor.ui.base.model.toModel
import com.prinonor.ui.base.model.toEntity as toCollectionEntity

/**
 * The mappers UpdateFragmentViewModel imports from this package; the collection ones hand on to
 * ui.base.model's CollectionMapper.
 */
fun UpdateMangaRemote.toDTO(): UpdateManga = UpdateManga(
    mangaId = mangaId,
    name = name,
    imgUrl = imgUrl,
    urlManga = urlManga,
    newChapter = newChaptersCount,
    isNSFW = isNSFW,
    isLicensed = isLicensed,
    source = source,
    progress = progress
)

fun CollectionEntity.toCollection(): Collection = toModel()

/**
 * The import alias keeps this call pointed at ui.base.model's mapper and not at this same-named
 * function.
 */
fun Collection.toEntity(): CollectionEntity = toCollectionEntity()
