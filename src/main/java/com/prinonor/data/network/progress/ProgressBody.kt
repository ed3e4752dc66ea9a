/*
 * Wraps an OkHttp response body so that reading it publishes the fraction downloaded so far to a
 * MutableStateFlow. Type and length pass straight through. source() wraps the body's source in a
 * byte-counting ForwardingSource on its first call and returns that same buffer afterwards.
 * Closing also closes the wrapped body.
 */
package com.prinonor.data.network.progress

import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

class ProgressBody(private val responseBody: ResponseBody, private val progressFlow: MutableStateFlow<Float>) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = ProgressSource(responseBody.source(), responseBody.contentLength(), progressFlow).buffer()
        }
        return bufferedSource!!
    }

    class ProgressSource(
        source: BufferedSource,
        private val contentLength: Long,
        private val progressFlow: MutableStateFlow<Float>,
    ) : ForwardingSource(source) {

        private var totalBytesRead = 0L

        override fun read(sink: Buffer, byteCount: Long): Long {
            val bytesRead = super.read(sink, byteCount)
            // An unknown length (-1) or a zero length skips publishing, which also avoids dividing
            // by zero.
            if (contentLength > 0) {
                // End of stream returns -1, which adds nothing, so the last fraction is published
                // again.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0

                // Example: after 500 of 2000 bytes have been read, the flow receives 0.25.
                val progress = (totalBytesRead.toDouble() / contentLength).toFloat()
                progressFlow.value = progress
            }

            return bytesRead
        }
    }

    override fun close() {
        super.close()
        responseBody.close()
    }
}
