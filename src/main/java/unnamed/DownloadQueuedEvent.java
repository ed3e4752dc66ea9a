/*
 * Immutable event holding a count and an optional chapter name, with equality, hashing and text
 * built from both fields.
 */
package unnamed;

public final class DownloadQueuedEvent implements hx0 {
    public final int count;
    public final String chapterName;

    public DownloadQueuedEvent(int count, String chapterName) {
        this.count = count;
        this.chapterName = chapterName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadQueuedEvent)) {
            return false;
        }
        DownloadQueuedEvent downloadQueuedEvent = (DownloadQueuedEvent) obj;
        // Equal when counts match and ObjectsUtil.areEqual accepts the two names.
        return this.count == downloadQueuedEvent.count && ObjectsUtil.areEqual(this.chapterName, downloadQueuedEvent.chapterName);
    }

    public final int hashCode() {
        // A null name adds 0; count 2 with a null name hashes to 62.
        int hash = Integer.hashCode(this.count) * 31;
        String str = this.chapterName;
        return hash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "DownloadQueued(count=" + this.count + ", chapterName=" + this.chapterName + ")";
    }
}
