package unnamed.media

import android.content.Context
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import unnamed.MediaFileCache
import unnamed.l39

/*
 * The names MediaFileCache.kt and CacheSizeInitializer.kt call, which their imports pick from here (some
 * are other things under the same name in unnamed): kotlinx.coroutines and kotlin.io under the callers'
 * names, and MediaFileCache's blocks, whose bodies are not in the files.
 */

/** A value computed once, on first await, off the main thread (a lazily started async). */
object Async {
    fun lazily(block: suspend () -> Any?): Deferred<Any?> =
        CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.LAZY) { block() }
}

suspend fun Deferred<*>.C(): Any? = await()

/** withContext for the callers' suspend blocks (given as their Function2 form). */
object Launch {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> runOn(context: CoroutineContext, block: Function2<*, *, *>): T =
        withContext(context, block as suspend CoroutineScope.() -> Any?) as T

    suspend fun S(context: CoroutineContext, block: Function2<*, *, *>): Any? = runOn<Any?>(context, block)
}

object InterruptibleRunner {
    suspend fun run(context: CoroutineContext, block: () -> Any?): Any? = runInterruptible(context) { block() }
}

object Checks {
    fun failState(message: String) {
        throw IllegalStateException(message)
    }
}

object Strings {
    fun concat(first: String, second: String): String = first + second

    fun l(first: String, second: String, third: String): String = first + second + third
}

object Files {
    fun J(file: File): Boolean = file.deleteRecursively()
}

/** The context key of the store-update element (DataStore's, a stand-in here). */
object UpdateElements {
    val u: CoroutineContext.Key<l39> = l39.KEY
}

/** Sizes the media cache directory (CacheSizeInitializer); its body is not in the files: it gives null. */
object CacheTrim {
    fun b(dir: File, maxSize: Long): Any? = null
}

/** How fetchAndCache caches; its values are not in the files. */
interface CacheMode

/** MediaFileCache's directory (kind 1): its body is not in the files; a "media" directory in the app cache. */
class CacheDirLoader(val kind: Int, completion: Continuation<*>?, val context: Context) : suspend () -> Any? {
    override suspend fun invoke(): Any? = File(context.cacheDir, "media")
}

/** The size the cache is sized from (kind 2): its body is not in the files; the space left on the directory's volume. */
class ReadFileBlock(val dir: File, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = dir.usableSpace
}

/** MediaFileCache.loadCached's block (kind 15): its body is not in the files; it gives null. */
class CoroutineLambda(val cache: MediaFileCache, val url: String, completion: Continuation<*>?, val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = null
}

/** MediaFileCache.fetchAndCache's block: its body is not in the files; it gives Unit. */
class FetchBlock3(
    val cache: MediaFileCache, val url: String, val mimeType: String?, val mode: CacheMode, completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = Unit
}

/** MediaFileCache.saveBitmap's block (kind 9): its body is not in the files; it gives Unit. */
class ResumableTask(
    val cache: MediaFileCache, val name: String, val bitmap: android.graphics.Bitmap, completion: Continuation<*>?, val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = Unit
}
