/*
 * Immutable value holding a card's details: id, description, author, status, chapter count, genres
 * and an error flag. The constructor fills defaulted parameters from a bit mask, null-checks the
 * reference values by calling getClass on them, and derives isError from the same mask. equals,
 * hashCode and toString all cover the same seven fields, so equal items hash alike.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import java.util.Collections;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class TinderCardDetailsItem {

    public final long mangaId;
    public final AnnotatedString description;
    public final String author;
    public final String status;
    public final int chaptersCount;
    public final ImmutableList genres;
    public final boolean isError;

    // Set bits in defaults select the default value of the matching parameter
    public TinderCardDetailsItem(long mangaId, AnnotatedString description, String author, String status, int chaptersCount, ImmutableList genres, int defaults) {
        // Mask bits: 2 is description, 4 author, 8 status, 16 chaptersCount and 32 genres. Bit 1
        // is not read, so mangaId is always taken as passed. Example: defaults 6 gives an empty
        // description and an empty author.
        if ((defaults & 2) != 0) {
            description = new AnnotatedString("", Collections.emptyList(), Collections.emptyList());
        }
        if ((defaults & 4) != 0) {
            author = "";
        }
        if ((defaults & 8) != 0) {
            status = "";
        }
        if ((defaults & 16) != 0) {
            chaptersCount = 0;
        }
        if ((defaults & 32) != 0) {
            genres = ExtensionsKt.persistentListOf();
        }
        // The null checks run after defaults are applied, so a null argument is accepted wherever
        // its default bit is set.
        description.getClass();
        author.getClass();
        status.getClass();
        genres.getClass();
        // isError is true unless bit 64 is set: defaults 0 gives true and defaults 64 gives false.
        boolean isError = (defaults & 64) == 0;
        this.mangaId = mangaId;
        this.description = description;
        this.author = author;
        this.status = status;
        this.chaptersCount = chaptersCount;
        this.genres = genres;
        this.isError = isError;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TinderCardDetailsItem) {
                final TinderCardDetailsItem di = (TinderCardDetailsItem) o;
                if (this.mangaId == di.mangaId
                        && this.description.equals(di.description)
                        && this.author.equals(di.author)
                        && this.status.equals(di.status)
                        && this.chaptersCount == di.chaptersCount
                        && this.genres.equals(di.genres)
                        && this.isError == di.isError) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with multiplier 31: mangaId, description, author,
        // status, chaptersCount and genres, with isError's hash added last.
        int result = Long.hashCode(this.mangaId) * 31;
        int withStrings = HashUtil.combineHash(this.status, HashUtil.combineHash(this.author, (this.description.hashCode() + result) * 31, 31), 31);
        int withCount = HashUtil.combineHash(this.chaptersCount, withStrings, 31);
        int withGenres = HashUtil.combineHash(this.genres, withCount, 31);
        return Boolean.hashCode(this.isError) + withGenres;
    }

    @Override
    public String toString() {
        return ""
                + "TinderCardDetailsItem(mangaId=" + this.mangaId
                + ", description=" + ((Object) this.description)
                + ", author=" + this.author
                + ", status=" + this.status
                + ", chaptersCount=" + this.chaptersCount
                + ", genres=" + this.genres
                + ", isError=" + this.isError
                + ")";
    }
}
