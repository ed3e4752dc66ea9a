package com.prinonor.data.db.entity.mangaInfo.model

/**
 * A genre is its name, as manga_info.genres stores it (MangaInfoEntity.genres: List<String>).
 */
typealias Genre = String
