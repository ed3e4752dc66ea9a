/*
 * Pairs a stored manga info record with an integer delta.
 */
package com.prinonor.data.parser.model

import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity

data class Update(val manga: MangaInfoEntity, val delta: Int)
