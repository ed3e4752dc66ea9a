/*
 * Result record for a manga update that failed, carrying the manga, its favorite entry and the
 * error, with value equality over all three.
 */
package unnamed;

import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity;
import com.prinonor.data.db.entity.manga.MangaEntity;

public final class UpdateFailure implements UpdateResult {

    public final MangaEntity manga;
    public final FavoriteMangaEntity favorite;
    public final Throwable error;

    public UpdateFailure(MangaEntity manga, FavoriteMangaEntity favorite, Throwable error) {
        // getClass() throws NullPointerException for a null manga or favorite; error is not
        // checked here.
        manga.getClass();
        favorite.getClass();
        this.manga = manga;
        this.favorite = favorite;
        this.error = error;
    }

    @Override
    public final FavoriteMangaEntity getFavorite() {
        return this.favorite;
    }

    @Override
    public final MangaEntity getManga() {
        return this.manga;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateFailure)) return false;
        UpdateFailure update = (UpdateFailure) other;
        if (!ObjectsUtil.areEqual(this.manga, update.manga)) return false;
        if (!ObjectsUtil.areEqual(this.favorite, update.favorite)) return false;
        // Throwable does not override equals, so unless the error's class does, two failures are
        // equal only when they share the same error instance.
        return this.error.equals(update.error);
    }

    @Override
    public final int hashCode() {
        int result = this.manga.hashCode();
        result = (31 * result + this.favorite.hashCode());
        // equals and hashCode both dereference error, so they require it to be non-null.
        return (31 * result + this.error.hashCode());
    }

    @Override
    public final String toString() {
        return "Failure(manga=" + this.manga + ", favorite=" + this.favorite + ", error=" + this.error + ")";
    }
}
