/*
 * Keeps, for each image URL, the listeners waiting on that load; on an error it notifies each of
 * them once and then drops the URL's entry.
 */
package com.prinonor.core.imageLoader.subscribtion

import com.prinonor.core.imageLoader.callback.OnLoadImageInterface

import java.util.WeakHashMap

object LoaderProgressSubscription {

    @JvmField
    val SUBSCRIBERS = WeakHashMap<String, MutableList<OnLoadImageInterface>>()

    /**
     * A second listener for the same URL is appended to the existing list instead of replacing it.
     */
    fun subscribe(url: String, listener: OnLoadImageInterface) {
        if (SUBSCRIBERS[url] == null) {
            SUBSCRIBERS[url] = mutableListOf(listener)
        } else {
            SUBSCRIBERS[url]?.add(listener)
        }
    }

    fun onError(url: String, error: String) {
        SUBSCRIBERS[url]?.forEach {
            it.onError(error)
        }
        // The list is removed only after every listener has been notified, so a later subscribe
        // for this URL starts a new list.
        SUBSCRIBERS.remove(url)
    }
}
