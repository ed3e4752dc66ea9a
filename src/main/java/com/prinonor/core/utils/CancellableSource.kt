/*
 * Checks the job before each read and throws its cancellation exception once the job is no longer
 * active. A null job never cancels the read.
 */
package com.prinonor.core.utils

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class CancellableSource(
    val job: Job?,
    delegate: Source,
) : ForwardingSource(delegate) {

    @OptIn(InternalCoroutinesApi::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        if (job != null && !job.isActive) {
            throw job.getCancellationException()
        }
        return super.read(sink, byteCount)
    }
}
