package unnamed;

import com.prinonor.core.model.FavSortOrder;
import com.prinonor.core.model.FavSortType;

import kotlinx.collections.immutable.ImmutableList;

/**
 * The favourites list query as ListCombiner puts it together: the collection, the search text, the sort and
 * the collections (null until they have loaded).
 */
public final class FavoritesListQuery {
    public final String title;
    public final String subtitle;
    public final FavSortType kind;
    public final FavSortOrder order;
    public final ImmutableList results;

    public FavoritesListQuery(String title, String subtitle, FavSortType kind, FavSortOrder order, ImmutableList results) {
        this.title = title;
        this.subtitle = subtitle;
        this.kind = kind;
        this.order = order;
        this.results = results;
    }
}
