/*
 * Turns a nullable manga info flow into a flow of chapter lists by sending every emission through
 * MangaInfoChaptersCollector with the same short flag.
 */
package com.prinonor.ui.base.delegates

import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MangaInfoChaptersFlow(val origin: Flow<MangaInfoEntity?>, private val isShort: Boolean): Flow<List<*>?> {

    override suspend fun collect(collector: FlowCollector<List<*>?>) {
        origin.collect(MangaInfoChaptersCollector(collector, isShort))
    }
}
