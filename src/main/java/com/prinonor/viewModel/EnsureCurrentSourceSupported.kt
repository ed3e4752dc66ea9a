package com.prinonor.viewModel

import com.prinonor.data.db.entity.currentSource.CurrentSourceEntity
import com.prinonor.data.parser.sites.RuSources

suspend fun MainViewModel.ensureCurrentSourceSupported() {

    val supported = RuSources.values()
    // This is null when no source row exists; contains(null) is then false, so the fallback runs.
    val current = databaseRepository.readCurrentSource()?.source

    // Fall back to ReadManga when the stored source is missing or no longer supported
    if (supported.contains(current).not()) {
        databaseRepository.upsertCurrentSource(
            CurrentSourceEntity(
                RuSources.READMANGA
            )
        )
    }

}
