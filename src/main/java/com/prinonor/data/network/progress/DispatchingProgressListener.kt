/*
 * Shared maps keyed by URL: one holds a list of listeners and the other a Long progress value for
 * each URL; forget removes the URL from both.
 */
package com.prinonor.data.network.progress

import java.util.WeakHashMap

class DispatchingProgressListener {
    companion object {
        val LISTENERS: MutableMap<String, MutableList<HttpProgressListener>> = WeakHashMap()
        val PROGRESSES: MutableMap<String, Long> = WeakHashMap()
        fun forget(url: String) {
            LISTENERS.remove(url)
            PROGRESSES.remove(url)
        }
    }
}
