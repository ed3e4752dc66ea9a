/*
 * Immutable value record of twenty fields describing one manga entry: identifiers, titles in
 * several languages, image and page URLs, content flags, reading progress, an annotated
 * description, author data, status and genres. The constructor rejects null for every String field
 * except partnerUrl and for the genre list. copy builds a new instance in which only progress and
 * isNsfw may change. equals, hashCode and toString cover all twenty fields in declaration order,
 * so two instances that differ in any field, progress included, are unequal.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import kotlinx.collections.immutable.ImmutableList;

public final class Manga {
    /**
     * Compared by value in equals and mixed in first by hashCode through Long.hashCode, which XORs
     * the high and low 32 bits.
     */
    public final long mangaId;
    public final String name;
    public final String rusName;
    public final String engName;
    public final String origName;
    public final String imgUrl;
    public final String urlManga;
    public final String sourceId;
    /**
     * The only flag that copy can change; see copy for the mask bit that keeps it.
     */
    public final boolean isNsfw;
    public final boolean isHentai;
    public final boolean isYaoi;
    public final boolean isLicensed;
    public final boolean isRegionBlocked;
    /**
     * May be null: the constructor does not check it, equals passes it to s24.R and hashCode
     * counts it as 0 when null.
     */
    public final String partnerUrl;
    /**
     * Compared with Float.compare and hashed with Float.hashCode, so NaN equals NaN while 0.0f and
     * -0.0f are different values.
     */
    public final float progress;
    public final AnnotatedString description;
    public final String authorName;
    public final String authorUrl;
    public final String status;
    /**
     * Compared through s24.R and hashed last, added without the trailing multiply by 31.
     */
    public final ImmutableList genres;

    public Manga(long mangaId, String name, String rusName, String engName, String origName, String imgUrl, String urlManga, String sourceId, boolean isNsfw, boolean isHentai,
            boolean isYaoi, boolean isLicensed, boolean isRegionBlocked, String partnerUrl, float progress, AnnotatedString description, String authorName, String authorUrl, String status, ImmutableList genres) {
        // Each getClass() call throws NullPointerException for a null argument, so construction
        // fails before any field is assigned.
        name.getClass();
        rusName.getClass();
        engName.getClass();
        origName.getClass();
        imgUrl.getClass();
        urlManga.getClass();
        sourceId.getClass();
        authorName.getClass();
        authorUrl.getClass();
        status.getClass();
        genres.getClass();
        this.mangaId = mangaId;
        this.name = name;
        this.rusName = rusName;
        this.engName = engName;
        this.origName = origName;
        this.imgUrl = imgUrl;
        this.urlManga = urlManga;
        this.sourceId = sourceId;
        this.isNsfw = isNsfw;
        this.isHentai = isHentai;
        this.isYaoi = isYaoi;
        this.isLicensed = isLicensed;
        this.isRegionBlocked = isRegionBlocked;
        this.partnerUrl = partnerUrl;
        this.progress = progress;
        this.description = description;
        this.authorName = authorName;
        this.authorUrl = authorUrl;
        this.status = status;
        this.genres = genres;
    }

    /**
     * Every field comes from source except two, chosen by bits of overrideMask. With 0x100 set
     * isNsfw keeps source's value, otherwise it becomes true; with 0x4000 set progress keeps
     * source's value, otherwise it takes the progress argument. For example, copy(m, 0.5f, 0x100)
     * keeps isNsfw and sets progress to 0.5, while copy(m, 0.5f, 0x4100) returns an instance equal
     * to m.
     */
    public static Manga copy(Manga source, float progress, int overrideMask) {
        long mangaId = source.mangaId;
        String name = source.name;
        String rusName = source.rusName;
        String engName = source.engName;
        String origName = source.origName;
        String imgUrl = source.imgUrl;
        String urlManga = source.urlManga;
        String sourceId = source.sourceId;
        boolean isNsfw = (overrideMask & 0x100) != 0 ? source.isNsfw : true;
        boolean isHentai = source.isHentai;
        boolean isYaoi = source.isYaoi;
        boolean isLicensed = source.isLicensed;
        boolean isRegionBlocked = source.isRegionBlocked;
        String partnerUrl = source.partnerUrl;
        float progressValue = (overrideMask & 0x4000) != 0 ? source.progress : progress;
        AnnotatedString description = source.description;
        String authorName = source.authorName;
        String authorUrl = source.authorUrl;
        String status = source.status;
        ImmutableList genres = source.genres;
        // These repeat the constructor's null checks on the values read from source.
        source.getClass();
        name.getClass();
        rusName.getClass();
        engName.getClass();
        origName.getClass();
        imgUrl.getClass();
        urlManga.getClass();
        sourceId.getClass();
        authorName.getClass();
        authorUrl.getClass();
        status.getClass();
        genres.getClass();
        // All values are passed in constructor order; only isNsfw and progressValue may differ
        // from source.
        return new Manga(mangaId, name, rusName, engName, origName, imgUrl, urlManga, sourceId, isNsfw, isHentai, isYaoi, isLicensed, isRegionBlocked, partnerUrl, progressValue, description, authorName, authorUrl, status, genres);
    }

    @Override
    public boolean equals(Object other) {
        // Fields are compared in declaration order and the first mismatch returns false; reference
        // fields other than description go through s24.R, while description's own equals is called
        // directly.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof Manga)) {
            return false;
        }
        Manga that = (Manga) other;
        if (this.mangaId != that.mangaId) {
            return false;
        }
        if (!s24.R(this.name, that.name)) {
            return false;
        }
        if (!s24.R(this.rusName, that.rusName)) {
            return false;
        }
        if (!s24.R(this.engName, that.engName)) {
            return false;
        }
        if (!s24.R(this.origName, that.origName)) {
            return false;
        }
        if (!s24.R(this.imgUrl, that.imgUrl)) {
            return false;
        }
        if (!s24.R(this.urlManga, that.urlManga)) {
            return false;
        }
        if (!s24.R(this.sourceId, that.sourceId)) {
            return false;
        }
        if (this.isNsfw != that.isNsfw) {
            return false;
        }
        if (this.isHentai != that.isHentai) {
            return false;
        }
        if (this.isYaoi != that.isYaoi) {
            return false;
        }
        if (this.isLicensed != that.isLicensed) {
            return false;
        }
        if (this.isRegionBlocked != that.isRegionBlocked) {
            return false;
        }
        if (!s24.R(this.partnerUrl, that.partnerUrl)) {
            return false;
        }
        if (Float.compare(this.progress, that.progress) != 0) {
            return false;
        }
        if (!this.description.equals(that.description)) {
            return false;
        }
        if (!s24.R(this.authorName, that.authorName)) {
            return false;
        }
        if (!s24.R(this.authorUrl, that.authorUrl)) {
            return false;
        }
        if (!s24.R(this.status, that.status)) {
            return false;
        }
        if (!s24.R(this.genres, that.genres)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order as result = (result + fieldHash) * 31, with the
        // last field added without the multiply. For mangaId = 1, Long.hashCode gives 1, so result
        // starts at 31 before name is added; int overflow simply wraps.
        int result = Long.hashCode(this.mangaId) * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + this.rusName.hashCode()) * 31;
        result = (result + this.engName.hashCode()) * 31;
        result = (result + this.origName.hashCode()) * 31;
        result = (result + this.imgUrl.hashCode()) * 31;
        result = (result + this.urlManga.hashCode()) * 31;
        result = (result + this.sourceId.hashCode()) * 31;
        // Boolean.hashCode contributes 1231 for true and 1237 for false.
        result = (result + Boolean.hashCode(this.isNsfw)) * 31;
        result = (result + Boolean.hashCode(this.isHentai)) * 31;
        result = (result + Boolean.hashCode(this.isYaoi)) * 31;
        result = (result + Boolean.hashCode(this.isLicensed)) * 31;
        result = (result + Boolean.hashCode(this.isRegionBlocked)) * 31;
        String partnerUrl = this.partnerUrl;
        result = (result + (partnerUrl == null ? 0 : partnerUrl.hashCode())) * 31;
        result = (result + Float.hashCode(this.progress)) * 31;
        result = (result + this.description.hashCode()) * 31;
        result = (result + this.authorName.hashCode()) * 31;
        result = (result + this.authorUrl.hashCode()) * 31;
        result = (result + this.status.hashCode()) * 31;
        result = result + this.genres.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MangaDetails(mangaId=");
        sb.append(this.mangaId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", rusName=");
        sb.append(this.rusName);
        sb.append(", engName=");
        sb.append(this.engName);
        sb.append(", origName=");
        sb.append(this.origName);
        sb.append(", imgUrl=");
        sb.append(this.imgUrl);
        sb.append(", urlManga=");
        sb.append(this.urlManga);
        sb.append(", sourceId=");
        sb.append(this.sourceId);
        sb.append(", isNsfw=");
        sb.append(this.isNsfw);
        sb.append(", isHentai=");
        sb.append(this.isHentai);
        sb.append(", isYaoi=");
        sb.append(this.isYaoi);
        sb.append(", isLicensed=");
        sb.append(this.isLicensed);
        sb.append(", isRegionBlocked=");
        sb.append(this.isRegionBlocked);
        sb.append(", partnerUrl=");
        sb.append(this.partnerUrl);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", description=");
        // The cast selects StringBuilder.append(Object), which appends
        // String.valueOf(description), giving "null" for a null value.
        sb.append((Object) this.description);
        sb.append(", authorName=");
        sb.append(this.authorName);
        sb.append(", authorUrl=");
        sb.append(this.authorUrl);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", genres=");
        sb.append(this.genres);
        sb.append(")");
        return sb.toString();
    }
}
