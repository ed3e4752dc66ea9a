// Stand-in for ktor-io's internal source-to-channel copy (ResumableTask2 kind 27): the library's writer is
// internal and cannot be reached from here, so the members kind 27 calls are written out.
package unnamed

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeBuffer
import kotlin.coroutines.CoroutineContext
import kotlinx.io.RawSource

typealias ChannelWriterScope = io.ktor.utils.io.WriterScope

typealias ByteSource = RawSource

typealias TransferContext = CoroutineContext

/** Copies [source] into [channel] (the context and the buffer size [bufferSize] are the writer's). */
class ChannelCopier(val context: TransferContext, val source: ByteSource, val channel: ByteWriteChannel, val bufferSize: Long) {
    /** Copies the whole source; with [flush] the channel is flushed after it. */
    suspend fun run(flush: Boolean) {
        channel.writeBuffer(source)
        if (flush) {
            channel.flush()
        }
    }
}
