/*
 * Forwards each upstream value to the downstream collector. Non-null info goes through the
 * censorship filter with a freshly read report list and the manga row for mangaId, so each
 * emission costs two extra database reads, while null is passed on unfiltered.
 */
package com.prinonor.data.db.repository

import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity

import kotlinx.coroutines.flow.FlowCollector

class MangaInfoByIdFlowCollector(
    private val collector: FlowCollector<MangaInfoEntity?>,
    private val repository: DatabaseRepository,
    private val mangaId: Long
) : FlowCollector<MangaInfoEntity?> {
    override suspend fun emit(value: MangaInfoEntity?) {
        value?.let {
            collector.emit(
                repository.censorshipFilter.filterAdultContent(
                    mangaInfoEntity = it,
                    reportEntityList = repository.readReportList(),
                    mangaEntity = repository.readMangaById(mangaId)
                )
            )
        } ?: collector.emit(null)
    }
}
