/*
 * Review event that records a like or an unlike for one manga id; equality covers both fields.
 */
package unnamed;

public final class RatingChanged implements ReviewEvent {
    public final long mangaId;
    public final boolean isLiked;

    public RatingChanged(long mangaId, boolean isLiked) {
        this.mangaId = mangaId;
        this.isLiked = isLiked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RatingChanged)) return false;

        RatingChanged other = (RatingChanged) obj;

        if (this.mangaId != other.mangaId) return false;
        if (this.isLiked != other.isLiked) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 times the id hash plus the boolean hash. The two boolean
        // hashes differ, so the same id with opposite ratings hashes differently.
        int base = Long.hashCode(mangaId) * 31;
        int result = base + Boolean.hashCode(isLiked);
        return result;
    }

    @Override
    public final String toString() {
        return "RatingChanged(mangaId=" + mangaId + ", isLiked=" + isLiked + ")";
    }
}
