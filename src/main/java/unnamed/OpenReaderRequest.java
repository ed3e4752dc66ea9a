/*
 * Immutable request carrying a manga id and a chapter URL, with equality, hashing and text built
 * from both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class OpenReaderRequest implements ReaderRequest {
    public final long mangaId;
    public final String chapterUrl;

    public OpenReaderRequest(long id, String url) {
        // Fails fast with NullPointerException on a null URL, before either field is assigned.
        url.getClass();
        this.mangaId = id;
        this.chapterUrl = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenReaderRequest)) {
            return false;
        }
        OpenReaderRequest o = (OpenReaderRequest) other;
        if (this.mangaId != o.mangaId) {
            return false;
        }
        return Intrinsics.areEqual(this.chapterUrl, o.chapterUrl);
    }

    @Override
    public final int hashCode() {
        long id = this.mangaId;
        // Computes 31 times the id's hash plus the URL's hash. For example, id 1 hashes to 1,
        // giving 31 plus the URL hash.
        return this.chapterUrl.hashCode() + ((Long.hashCode(id) + 0) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OpenReader(mangaId=");
        sb.append(this.mangaId);
        sb.append(", chapterUrl=");
        sb.append(this.chapterUrl);
        sb.append(')');
        return sb.toString();
    }
}
