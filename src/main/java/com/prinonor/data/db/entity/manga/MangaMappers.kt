package com.prinonor.data.db.entity.manga

import com.prinonor.data.db.mapper.toDTO
import com.prinonor.ui.base.model.Manga

// The update worker's name for the manga mapper of data/db/mapper.
fun MangaEntity.toManga(): Manga = toDTO()
