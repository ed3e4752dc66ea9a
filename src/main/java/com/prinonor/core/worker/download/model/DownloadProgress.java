/*
 * Immutable snapshot of a download's position as chapter and page counters, with equality, hashing
 * and text form built from all four int fields. The constructor stores the numbers as given and
 * does not check them.
 */
package com.prinonor.core.worker.download.model;

public final class DownloadProgress {
    public final int totalChapters;
    public final int currentChapter;
    public final int totalPages;
    public final int currentPage;

    public DownloadProgress(int totalChapters, int currentChapter, int totalPages, int currentPage) {
        this.totalChapters = totalChapters;
        this.currentChapter = currentChapter;
        this.totalPages = totalPages;
        this.currentPage = currentPage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress downloadProgress = (DownloadProgress) obj;
        return this.totalChapters == downloadProgress.totalChapters && this.currentChapter == downloadProgress.currentChapter && this.totalPages == downloadProgress.totalPages && this.currentPage == downloadProgress.currentPage;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. For example, totalChapters 1
        // with the rest 0 gives ((1*31+0)*31+0)*31+0 = 29791, since Integer.hashCode returns the
        // value itself.
        return Integer.hashCode(this.currentPage) + (Integer.hashCode(this.totalPages) + (Integer.hashCode(this.currentChapter) + Integer.hashCode(this.totalChapters) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DownloadProgress(totalChapters=");
        sb.append(this.totalChapters);
        sb.append(", currentChapter=");
        sb.append(this.currentChapter);
        sb.append(", totalPages=");
        sb.append(this.totalPages);
        sb.append(", currentPage=");
        sb.append(this.currentPage);
        sb.append(")");
        return sb.toString();
    }
}
