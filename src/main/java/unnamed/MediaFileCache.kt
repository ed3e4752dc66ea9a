/*
 * Manages files for a media cache that is built on a deferred cache directory. Loading, fetching
 * and bitmap saving each hand a work block to the IO dispatcher. createCacheFile only derives a
 * unique file path beside that directory. getCacheSize reads a size from the directory and falls
 * back to a fixed value when that fails.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import java.io.File
import java.io.Serializable
import java.util.UUID
import java.util.concurrent.CancellationException

// ad2:
import unnamed.media.Async
import unnamed.media.C
import unnamed.media.CacheDirLoader
import unnamed.media.CacheMode
import unnamed.media.CoroutineLambda
import unnamed.media.FetchBlock3
import unnamed.media.InterruptibleRunner
import unnamed.media.ReadFileBlock
import unnamed.media.ResumableTask
import unnamed.media.Checks as ValidationHelper
import unnamed.media.Launch as AsyncLauncher
import unnamed.media.Strings as ComposeError
import unnamed.media.Strings as mj3

class MediaFileCache(
    context: Context,
) {
    val cacheDirDeferred =
        Async.lazily(CacheDirLoader(1, null, context))
    val cacheSizeDeferred =
        Async.lazily(CacheSizeInitializer(this, null))

    suspend fun createCacheFile(url: String, mimeType: String?): File? {
        var ext = mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        // The MIME type is tried first, then the URL; e.g. a null type with a URL ending ".png"
        // gives "png", and an empty or null result gives "dat".
        if (ext == null) ext = MimeTypeMap.getFileExtensionFromUrl(url)?.takeIf { it.isNotEmpty() } ?: "dat"
        // Suspends on the deferred directory; the cast assumes its result is a File.
        val cacheDir = cacheDirDeferred.C() as File
        // The new file goes in the cache directory's parent, not inside the directory itself.
        val parent = cacheDir.parentFile
        if (parent == null) {
            // If failState returns normally, the caller gets null.
            ValidationHelper.failState(ComposeError.concat("Cannot get parent for ", cacheDir.absolutePath))
            return null
        }
        val name = mj3.l(
            UUID.randomUUID().toString(), ".", ext)
        // Only builds a File object from a random UUID name; nothing is written to disk here.
        return File(parent, name)
    }

    suspend fun loadCached(url: String): Any? =
        AsyncLauncher.runOn(DefaultDispatchers.io, CoroutineLambda(this, url, null, 15))

    suspend fun getCacheSize(): Serializable {
        val result: Serializable = try {
            val dir = cacheDirDeferred.C() as File
            val size = InterruptibleRunner.run(DefaultDispatchers.io, ReadFileBlock(dir, 2))
            (size as Number).toLong()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it still reaches the caller instead of being
            // wrapped.
            throw e
        } catch (e: Throwable) {
            if (e is InterruptedException) throw e
            // Any other failure is wrapped as xz6 so that the method still yields a value.
            xz6(e)
        }
        CallResult.exceptionOrNull(result)?.printStackTrace()
        // A wrapped failure is printed, then replaced by 209715200L; e.g. an unreadable directory
        // yields 209715200L rather than an error.
        return if (result is xz6) 209715200L else result
    }

    suspend fun fetchAndCache(url: String, mode: CacheMode, mimeType: String?): Any =
        AsyncLauncher.runOn(DefaultDispatchers.io, FetchBlock3(this, url, mimeType, mode, null))

    suspend fun saveBitmap(name: String, bitmap: Bitmap): Any =
        AsyncLauncher.runOn(DefaultDispatchers.io, ResumableTask(this, name, bitmap, null, 9))
}
