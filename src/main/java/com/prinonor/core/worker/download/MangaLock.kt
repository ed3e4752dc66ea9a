package com.prinonor.core.worker.download

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One lock per manga id, shared by every DownloadWorker (a Koin single), so two downloads of the
 * same manga never write its folder at once.
 */
class MangaLock {

    private val locks = HashMap<Long, Mutex>()

    suspend fun <T> withLock(mangaId: Long, block: suspend () -> T): T {
        val mutex = synchronized(locks) { locks.getOrPut(mangaId) { Mutex() } }
        return mutex.withLock { block() }
    }
}
