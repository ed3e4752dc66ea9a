/*
 * Immutable value pair of a listener list and a progress state flow for one page key, with
 * equality, hashing and text built from both fields.
 */
package com.prinonor.core.imageLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PageLoaderHolder$PageState {
    public final List listenersList;
    public final MutableStateFlow progressFlow;

    public PageLoaderHolder$PageState(List listenersList, MutableStateFlow progressFlow) {
        this.listenersList = listenersList;
        this.progressFlow = progressFlow;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageLoaderHolder$PageState)) {
            return false;
        }
        PageLoaderHolder$PageState pageLoaderHolder$PageState = (PageLoaderHolder$PageState) obj;
        // Intrinsics.areEqual tolerates null on either side, so two states are equal when both
        // lists and both flows compare equal or are both null.
        return Intrinsics.areEqual(this.listenersList, pageLoaderHolder$PageState.listenersList) && Intrinsics.areEqual(this.progressFlow, pageLoaderHolder$PageState.progressFlow);
    }

    public final int hashCode() {
        // Computes 31 * listenersList hash + progressFlow hash, consistent with equals comparing
        // the same two fields.
        return this.progressFlow.hashCode() + (this.listenersList.hashCode() * 31);
    }

    public final String toString() {
        return "PageState(listenersList=" + this.listenersList + ", progressFlow=" + this.progressFlow + ')';
    }
}
