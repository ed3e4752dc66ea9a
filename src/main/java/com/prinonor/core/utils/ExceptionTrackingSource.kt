/*
 * Passes reads through unchanged. When a read throws, it saves the exception in error and then
 * rethrows it, so callers can check the failure afterwards.
 */
package com.prinonor.core.utils

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ExceptionTrackingSource(
    source: Source,
) : ForwardingSource(source) {

    var error: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long {
        return try {
            super.read(sink, byteCount)
        } catch (e: Exception) {
            error = e
            throw e
        }
    }
}
