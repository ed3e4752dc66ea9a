package unnamed;

import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteState;

import kotlinx.collections.immutable.ImmutableSet;

/** The favourites screen's mode, selection and busy flags, as StatusCombiner puts them together. */
public final class SearchFilters {
    public final FavoriteState mode;
    public final ImmutableSet selection;
    public final boolean refreshing;
    public final boolean loading;

    public SearchFilters(FavoriteState mode, ImmutableSet selection, boolean refreshing, boolean loading) {
        this.mode = mode;
        this.selection = selection;
        this.refreshing = refreshing;
        this.loading = loading;
    }
}
