/*
 * Pairs a ParsedRequest with an optional ResultBody as a value object whose equality, hash and
 * text form are built from both parts.
 */
package unnamed;

public final class MangaAndInfo {
    public final ParsedRequest mangaEntity;
    public final ResultBody mangaInfoEntity;

    public MangaAndInfo(ParsedRequest parsedRequest, ResultBody resultBody) {
        this.mangaEntity = parsedRequest;
        this.mangaInfoEntity = resultBody;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MangaAndInfo)) {
            return false;
        }
        MangaAndInfo mangaAndInfo = (MangaAndInfo) other;
        // mangaEntity is dereferenced directly, so it must be non-null; mangaInfoEntity may be
        // null, as hashCode allows, and is compared through s24.R instead of its own equals.
        return this.mangaEntity.equals(mangaAndInfo.mangaEntity) && s24.R(this.mangaInfoEntity, mangaAndInfo.mangaInfoEntity);
    }

    @Override
    public final int hashCode() {
        // For an entity hash of 5 and a null info the result is 5 * 31 + 0 = 155; with an info
        // hash of 7 it is 162.
        int iHashCode = this.mangaEntity.hashCode() * 31;
        ResultBody info = this.mangaInfoEntity;
        return iHashCode + (info == null ? 0 : info.hashCode());
    }

    @Override
    public final String toString() {
        return "MangaAndMangaInfo(mangaEntity=" + this.mangaEntity + ", mangaInfoEntity=" + this.mangaInfoEntity + ")";
    }
}
