/*
 * Click action that carries a ChapterRef. Equality compares that reference through
 * ObjectsUtil.areEqual, and the hash comes from it.
 */
package unnamed;

public final class MangaClicked2 implements ClickAction {
    public final ChapterRef manga;

    public MangaClicked2(ChapterRef manga) {
        this.manga = manga;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MangaClicked2)) return false;

        MangaClicked2 other = (MangaClicked2) obj;

        if (!ObjectsUtil.areEqual(manga, other.manga)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        return manga.hashCode();
    }

    @Override
    public final String toString() {
        ChapterRef ref = manga;
        // The printed label reads MangaClicked, without the trailing 2.
        return "MangaClicked(manga=" + ref + ")";
    }
}
