/*
 * Forwards each entity's chapter list downstream, cut to five in short mode; a null entity or a
 * null chapter list emits nothing.
 */
package com.prinonor.ui.base.delegates

import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import kotlinx.coroutines.flow.FlowCollector

class MangaInfoChaptersCollector(val downstream: FlowCollector<List<*>>, private val isShort: Boolean) : FlowCollector<MangaInfoEntity?> {

    override suspend fun emit(value: MangaInfoEntity?) {
        // In short mode only the first five chapters are passed on
        val result = if (isShort) {
            // A list with fewer than five chapters passes through whole.
            value?.chapters?.take(5)
        }
        else {
            value?.chapters
        }
        
        if (result != null) downstream.emit(result)
    }
}
