/*
 * Event that carries only a manga id; both equality and hashing are based on that long.
 */
package unnamed;

public final class MangaIdClicked implements MangaEvent {
    public final long mangaId;

    public MangaIdClicked(long mangaId) {
        this.mangaId = mangaId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MangaIdClicked)) return false;

        MangaIdClicked other = (MangaIdClicked) obj;

        if (this.mangaId != other.mangaId) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(mangaId);
    }

    @Override
    public final String toString() {
        long id = mangaId;
        // Builds the text from the id, placed between the given prefix and suffix.
        return SqlStringsKt.wrap(id, "MangaClicked(mangaId=", ")");
    }
}
