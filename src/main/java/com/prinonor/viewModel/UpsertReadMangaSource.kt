/*
 * Stores ReadManga as the current source without checking, replacing whichever source was set
 * before.
 */
package com.prinonor.viewModel

import com.prinonor.data.db.entity.currentSource.CurrentSourceEntity
import com.prinonor.data.parser.sites.RuSources

suspend fun MainViewModel.upsertReadMangaSource() {
    databaseRepository.upsertCurrentSource(
        CurrentSourceEntity(
            RuSources.READMANGA
        )
    )
}
