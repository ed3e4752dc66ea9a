/*
 * Wraps an upstream flow of manga info so that each collection sends every value through
 * MangaInfoByIdFlowCollector, which filters it for the given mangaId.
 */
package com.prinonor.data.db.repository

import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MangaInfoByIdFlow(
    private val upstream: Flow<MangaInfoEntity?>,
    private val repository: DatabaseRepository,
    private val mangaId: Long
) : Flow<MangaInfoEntity?> {
    override suspend fun collect(collector: FlowCollector<MangaInfoEntity?>) {
        upstream.collect(
            MangaInfoByIdFlowCollector(collector, repository, mangaId)
        )
    }
}
