/*
 * Immutable value holding what a manga header shows: the manga, its source and names, access data
 * and six flags for visibility and loading. Equality and hashing cover all eleven fields, so two
 * states built from the same inputs are interchangeable, and toString prints every field by name.
 */
package unnamed;

public final class MangaHeaderState {
    public final Manga manga;
    /**
     * May be null; hashCode maps null to 0.
     */
    public final MangaSource source;
    public final String sourceName;
    /**
     * May be null, handled the same way as source.
     */
    public final String collectionName;
    public final ContentAccess contentAccess;
    public final boolean isRegionBlocked;
    public final boolean isStatusVisible;
    public final boolean isLicensedChipVisible;
    public final boolean isProgressVisible;
    public final boolean showPartner;
    public final boolean isInfoLoading;

    /**
     * Stores the arguments unchecked; manga, sourceName and contentAccess must be non-null,
     * because hashCode dereferences all three and equals calls sourceName.equals.
     */
    public MangaHeaderState(
            Manga manga,
            MangaSource source,
            String sourceName,
            String collectionName,
            ContentAccess contentAccess,
            boolean isRegionBlocked,
            boolean isStatusVisible,
            boolean isLicensedChipVisible,
            boolean isProgressVisible,
            boolean showPartner,
            boolean isInfoLoading
    ) {
        this.manga = manga;
        this.source = source;
        this.sourceName = sourceName;
        this.collectionName = collectionName;
        this.contentAccess = contentAccess;
        this.isRegionBlocked = isRegionBlocked;
        this.isStatusVisible = isStatusVisible;
        this.isLicensedChipVisible = isLicensedChipVisible;
        this.isProgressVisible = isProgressVisible;
        this.showPartner = showPartner;
        this.isInfoLoading = isInfoLoading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof MangaHeaderState)) {
            return false;
        } else {
            var saved = (MangaHeaderState) other;
            // The reference check and type test above let this cast succeed; sourceName is
            // compared with equals directly, while the other object fields go through s24.R.
            if (s24.R(manga, saved.manga) && s24.R(source, saved.source) && sourceName.equals(saved.sourceName)) {
                return s24.R(collectionName, saved.collectionName) && s24.R(contentAccess, saved.contentAccess) && isRegionBlocked == saved.isRegionBlocked && isStatusVisible == saved.isStatusVisible && isLicensedChipVisible == saved.isLicensedChipVisible && isProgressVisible == saved.isProgressVisible && showPartner == saved.showPartner && isInfoLoading == saved.isInfoLoading;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold in field order; each nullable field adds 0 when null, and
        // int overflow simply wraps.
        int result = manga.hashCode() * 31;
        MangaSource mangaSource = source;
        result = ((result + (mangaSource == null ? 0 : mangaSource.hashCode())) * 31 + sourceName.hashCode()) * 31;
        String collection = collectionName;
        result = (result + (collection == null ? 0 : collection.hashCode())) * 31;
        result = (contentAccess.hashCode() + result) * 31;
        result = (result + Boolean.hashCode(isRegionBlocked)) * 31;
        result = (result + Boolean.hashCode(isStatusVisible)) * 31;
        result = (result + Boolean.hashCode(isLicensedChipVisible)) * 31;
        result = (result + Boolean.hashCode(isProgressVisible)) * 31;
        result = (result + Boolean.hashCode(showPartner)) * 31;
        // The last flag is added without a further multiply, closing the fold.
        return Boolean.hashCode(isInfoLoading) + result;
    }

    @Override
    public final String toString() {
        // Produces e.g. MangaHeaderState(manga=..., source=null, ...), one name=value pair per
        // field in declaration order.
        StringBuilder sb = new StringBuilder();
        sb.append("MangaHeaderState(manga=");
        sb.append(manga);
        sb.append(", source=");
        sb.append(source);
        sb.append(", sourceName=");
        sb.append(sourceName);
        sb.append(", collectionName=");
        sb.append(collectionName);
        sb.append(", contentAccess=");
        sb.append(contentAccess);
        sb.append(", isRegionBlocked=");
        sb.append(isRegionBlocked);
        sb.append(", isStatusVisible=");
        sb.append(isStatusVisible);
        sb.append(", isLicensedChipVisible=");
        sb.append(isLicensedChipVisible);
        sb.append(", isProgressVisible=");
        sb.append(isProgressVisible);
        sb.append(", showPartner=");
        sb.append(showPartner);
        sb.append(", isInfoLoading=");
        sb.append(isInfoLoading);
        sb.append(")");
        return sb.toString();
    }
}
