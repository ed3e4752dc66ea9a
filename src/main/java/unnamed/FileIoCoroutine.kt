/*
 * Three private suspend helpers: one writes data through the request's writer into a file and
 * forces it to disk, one reads a whole resource stream into bytes and passes them to a transform,
 * and one runs a request under a ten-second timeout.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.withTimeout

private suspend fun writeFileContent(request: FileWriteRequest, data: Any) {
    try {
        FileOutputStream(request.file).use { out ->
            request.writer.write(data, OutputStreamSink(out))
            // Syncing before the stream closes means a normal return implies the bytes reached the
            // storage device, not just the OS buffers.
            out.fd.sync()
        }
    } catch (e: FileNotFoundException) {
        // Opening fails this way when the parent directory is absent, so the error is reported
        // against the parent path.
        throw Coroutines.missingParentException(request.file.parent, e)
    }
}

private suspend fun <T : Any> readResourceBytes(
    resource: Resources3,
    path: String,
    transform: (ByteArray) -> T?
): T? {
    val bytes = resource.openStream(path).use { stream ->
        ByteStreams.readBytes(stream)
    }
    return transform(bytes)
}

private suspend fun fetchWithRetry(
    factory: ErrorFactory,
    source: VibrationSource,
    request: ResultHolder
): ResponseBody {
    val iteration = RetryState()
    try {
        return withTimeout(10_000L) {
            StoreUpdateSuspend(
                source, factory, request,
                iteration, null,
            ).invoke(this)
        } as ResponseBody
    } catch (e: Exception) {
        // Prefer the error recorded during the attempt over the timeout or failure itself.
        val wrapped = iteration.lastError as ErrorCause?
        throw wrapped ?: factory.fromException(e)
    }
}
