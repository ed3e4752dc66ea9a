/*
 * Click event that carries a manga id, with equality and hashing based on that id alone.
 */
package unnamed;

public final class MangaClicked implements ClickEvent {
    public final long mangaId;

    public MangaClicked(long mangaId) {
        this.mangaId = mangaId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MangaClicked)) {
            return false;
        }
        return this.mangaId == ((MangaClicked) other).mangaId;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the upper and lower 32 bits, so id 5 hashes to 5.
        return Long.hashCode(this.mangaId);
    }

    @Override
    public final String toString() {
        return SqlStringsKt.wrap(this.mangaId, "MangaClicked(mangaId=", ")");
    }
}
