/*
 * Value holder for one queued download: its row id, the manga it belongs to, a target directory
 * and a list of chapters. Equality checks the two ids first, then directory and chapters. hashCode
 * mixes the same four fields, so two entries match only when every field does.
 */
package com.prinonor.data.db.entity.downloadQueue;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadQueueEntity {
    public final long id;
    public final long mangaId;
    public final String directory;
    /**
     * A raw List with no element type stated here. Equality and hashing rely on the list's own
     * equals and hashCode, so element order matters for lists such as ArrayList.
     */
    public final List chapters;

    public DownloadQueueEntity(long id, long mangaId, String directory, List chapters) {
        this.id = id;
        this.mangaId = mangaId;
        this.directory = directory;
        this.chapters = chapters;
    }

    @Override
    public final int hashCode() {
        int result = _BOUNDARY$$ExternalSyntheticOutline0.m(directory,
                ((int) (id ^ id >>> 32) * 31 + (int) (mangaId ^ mangaId >>> 32)) * 31, 31);
        return chapters.hashCode() + result;
    }

    @Override
    public final String toString() {
        return _BOUNDARY$$ExternalSyntheticOutline0.m(new StringBuilder("DownloadQueueEntity(id=").append(id)
                .append(", mangaId=").append(mangaId).append(", directory=").append(directory).append(", chapters="),
                chapters, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadQueueEntity)) {
            return false;
        }
        DownloadQueueEntity entity = (DownloadQueueEntity) other;
        if (id != entity.id) {
            return false;
        }
        if (mangaId != entity.mangaId) {
            return false;
        }
        if (!Intrinsics.areEqual(directory, entity.directory)) {
            return false;
        }
        // Chapters are compared last, since a list comparison walks every element.
        if (!Intrinsics.areEqual(chapters, entity.chapters)) {
            return false;
        }
        return true;
    }
}
