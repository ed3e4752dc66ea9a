/*
 * Tracks per-key page load state, a list of OnLoadImageInterface listeners plus a float progress
 * flow, in a WeakHashMap, and every method locks on that map. add attaches a listener to a key's
 * existing state. get hands out the key's progress flow or a fresh one at 0. onError notifies each
 * listener of the key and then drops its entry.
 */
package com.prinonor.core.imageLoader;

import com.prinonor.core.imageLoader.callback.OnLoadImageInterface;

import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PageLoaderHolder {
    /**
     * Keys are held weakly, so an entry can disappear once nothing else strongly references its
     * key string.
     */
    public final WeakHashMap tasks = new WeakHashMap();

    public final void add(String key, OnLoadImageInterface listener) {
        PageLoaderHolder$PageState pageState2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (tasks) {
            PageLoaderHolder$PageState pageState3 = (PageLoaderHolder$PageState) tasks.get(key);
            Collection collection = pageState3 != null ? pageState3.listenersList : null;
            // The empty-list fallback only matters when an entry exists with a null list, because
            // a missing entry is replaced by null below regardless.
            if (collection == null) {
                collection = EmptyList.INSTANCE;
            }
            WeakHashMap weakHashMap = tasks;
            PageLoaderHolder$PageState pageState4 = (PageLoaderHolder$PageState) weakHashMap.get(key);
            // The listener is appended only to an existing entry; otherwise the key maps to null
            if (pageState4 != null) {
                MutableStateFlow mutableStateFlow = pageState4.progressFlow;
                Intrinsics.checkNotNullParameter(mutableStateFlow, "progressFlow");
                // CollectionsKt.plus returns a new list, so the stored state is replaced rather
                // than mutated, and the existing progress flow is carried over unchanged.
                pageState2 = new PageLoaderHolder$PageState(CollectionsKt.plus(collection, listener), mutableStateFlow);
            } else {
                pageState2 = null;
            }
            weakHashMap.put(key, pageState2);
        }
    }

    public final MutableStateFlow get(String key) {
        MutableStateFlow mutableStateFlow;
        Intrinsics.checkNotNullParameter(key, "key");
        synchronized (tasks) {
            PageLoaderHolder$PageState pageState = (PageLoaderHolder$PageState) tasks.get(key);
            mutableStateFlow = pageState != null ? pageState.progressFlow : null;
            // With no entry, a new flow at 0.0 is returned but never stored, so two calls for the
            // same untracked key get different flow instances.
            if (mutableStateFlow == null) {
                mutableStateFlow = StateFlowKt.MutableStateFlow(Float.valueOf(0.0f));
            }
        }
        return mutableStateFlow;
    }

    public final void onError(String key, String error) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(error, "error");
        synchronized (tasks) {
            PageLoaderHolder$PageState pageState = (PageLoaderHolder$PageState) tasks.get(key);
            if (pageState != null && pageState.listenersList != null) {
                for (OnLoadImageInterface onLoadImageInterface : (List<OnLoadImageInterface>) pageState.listenersList) {
                    // Listeners run while the map lock is held, in list order.
                    onLoadImageInterface.onError(error);
                }
            }
            // The key is removed after notification even when no entry existed, so a later get for
            // it returns a fresh 0.0 flow.
            tasks.remove(key);
        }
    }
}
