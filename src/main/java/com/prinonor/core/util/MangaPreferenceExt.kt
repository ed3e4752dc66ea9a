package com.prinonor.core.util

import com.google.gson.Gson
import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity
import com.prinonor.ui.base.model.MangaPreference

/**
 * The reader settings kept as JSON under "readerSettings"; with nothing saved, the defaults
 * (tap controls swapped, brightness 1) apply.
 */
fun String?.toMangaPreference(): MangaPreference =
    if (this == null) MangaPreference(0L, 0L, false, false, false, true, false, false, 1.0F)
    else Gson().fromJson(this, MangaPreference::class.java)

fun MangaPreferenceEntity.toMangaPreference(): MangaPreference =
    MangaPreference(id, mangaId, webtoon, reversed, customBR, tapSwap, volumeSwap, volumeSwapInvert, br)

fun MangaPreference.toEntity(): MangaPreferenceEntity =
    MangaPreferenceEntity(id, mangaId, webtoon, reversed, customBR, tapSwap, volumeSwap, volumeSwapInvert, br)
