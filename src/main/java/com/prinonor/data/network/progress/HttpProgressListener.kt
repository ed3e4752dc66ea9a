/*
 * Callback for HTTP transfer progress, given as bytes read against the total content length.
 */
package com.prinonor.data.network.progress

interface HttpProgressListener {
    fun onProgress(bytesRead: Long, contentLength: Long)
    fun getPercentageTick()
}
