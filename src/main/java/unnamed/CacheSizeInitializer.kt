package unnamed

import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

// ad2:
import unnamed.media.C
import unnamed.media.CacheTrim as o42
import unnamed.media.Files as ix2
import unnamed.media.Launch as uo1
import unnamed.media.UpdateElements as db8

class CacheSizeInitializer : suspend () -> Any? {
    // ad2: MediaFileCache starts this as its lazily computed cache size: invoke() is invoke(cache).
    var cache: MediaFileCache? = null

    constructor()

    constructor(cache: MediaFileCache, completion: kotlin.coroutines.Continuation<*>?) {
        this.cache = cache
    }

    override suspend fun invoke(): Any? = invoke(cache!!)

    suspend fun fetchWith(request: ta0, store: ys1): Any? {
        val block = vr1(store, null, 0)
        // Without entries in request.g the block runs directly on the store, otherwise through store.c()
        val actualCompletable: er1 = if ((request.g as List<*>?).isNullOrEmpty()) {
            store.g(false, block) as er1
        } else {
            store.c().b(yr1(store, block, request, null)) as er1
        }

        return store.h.c(actualCompletable)
    }

    suspend operator fun invoke(store: ys1, transform: ya3): Any? {
        val handler: hf6? = null
        // Register the store with the element already in the context, then run under a new one
        val parent = coroutineContext[db8.u] as l39?
        parent?.a(store)
        val context = l39(parent, store)
        return uo1.S(context, v(store, transform, handler, null))
    }

    suspend operator fun invoke(cache: MediaFileCache): Any? {
        val cacheDir = cache.cacheDirDeferred.C() as File

        val size = cache.getCacheSize() as Number
        // 80 % of the size, kept between 20 MiB and 200 MiB
        val desired = (size.toDouble() * 0.8).toLong().coerceAtMost(209715200L)
            .coerceAtLeast(20971520L)
        var result: Result<Any?> = try {
            Result.success(o42.b(cacheDir, desired))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (e is InterruptedException) {
                throw e
            }
            Result.failure(e)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Start over with an empty cache directory
            result = runCatching {
                error.printStackTrace()
                ix2.J(cacheDir)
                cacheDir.mkdir()
                o42.b(cacheDir, desired)
            }
        }
        return result.getOrThrow()
    }
}
