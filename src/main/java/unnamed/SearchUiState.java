/*
 * An immutable screen state of twenty-one public final fields, each assigned once by the
 * constructor, so no state changes after it is built. A changed state is a new object, made either
 * with the constructor or with the static copy. copy always carries isMangaProgressEnabled over
 * from the old state, so that flag can only be set when a state is constructed directly.
 */
package unnamed;

import com.prinonor.core.model.FavSortOrder;
import com.prinonor.core.model.FavSortType;
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteState;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableMap;
import kotlinx.collections.immutable.ImmutableSet;

/**
 * Screen state of the favourites view model (SearchViewModel), built by its buildState() and
 * SuspendBuilderContinuation. copy takes every field but the last; bit i of mask keeps field i of
 * the given state instead of the passed value.
 */
public final class SearchUiState {
    public final FavoriteState mode;
    public final ImmutableList items;
    public final ImmutableMap statusMap;
    public final ImmutableMap progressMap;
    public final ImmutableSet selection;
    public final ImmutableList results;
    public final String title;
    public final String subtitle;
    public final FavSortType kind;
    public final FavSortOrder order;
    public final int page;
    public final boolean hasMoreItems;
    public final int limit;
    public final int total;
    public final boolean isLoading;
    public final boolean isResultsLoading;
    public final boolean canLoadMore;
    public final boolean refreshing;
    public final boolean loading;
    public final Object displaySettings;
    public final boolean isMangaProgressEnabled;

    /**
     * Stores each argument as given, with no checks. Any of the reference fields, including the
     * collections and displaySettings, can therefore hold null.
     */
    public SearchUiState(FavoriteState mode, ImmutableList items, ImmutableMap statusMap, ImmutableMap progressMap, ImmutableSet selection, ImmutableList results, String title, String subtitle, FavSortType kind, FavSortOrder order, int page, boolean hasMoreItems, int limit, int total, boolean isLoading, boolean isResultsLoading, boolean canLoadMore, boolean refreshing, boolean loading, Object displaySettings, boolean isMangaProgressEnabled) {
        this.mode = mode;
        this.items = items;
        this.statusMap = statusMap;
        this.progressMap = progressMap;
        this.selection = selection;
        this.results = results;
        this.title = title;
        this.subtitle = subtitle;
        this.kind = kind;
        this.order = order;
        this.page = page;
        this.hasMoreItems = hasMoreItems;
        this.limit = limit;
        this.total = total;
        this.isLoading = isLoading;
        this.isResultsLoading = isResultsLoading;
        this.canLoadMore = canLoadMore;
        this.refreshing = refreshing;
        this.loading = loading;
        this.displaySettings = displaySettings;
        this.isMangaProgressEnabled = isMangaProgressEnabled;
    }

    /**
     * Bits 1 to 524288 are the powers of two 2^0 to 2^19, one for each field in constructor order.
     * With mask 0 every passed value is used. With mask 1048575 (2^20 - 1) the result matches
     * state field for field, whatever values are passed.
     */
    public static SearchUiState copy(SearchUiState state, FavoriteState mode, ImmutableList items, ImmutableMap statusMap, ImmutableMap progressMap, ImmutableSet selection, ImmutableList results, String title, String subtitle, FavSortType kind, FavSortOrder order, int page, boolean hasMoreItems, int limit, int total, boolean isLoading, boolean isResultsLoading, boolean canLoadMore, boolean refreshing, boolean loading, Object displaySettings, int mask) {
        // Worked example: with mask 3072 (1024 + 2048), page and hasMoreItems come from state and
        // the other nineteen passed values replace the old ones. Because each test only asks
        // whether a bit is set, bits above 524288 change nothing.
        return new SearchUiState(
                (mask & 1) != 0 ? state.mode : mode,
                (mask & 2) != 0 ? state.items : items,
                (mask & 4) != 0 ? state.statusMap : statusMap,
                (mask & 8) != 0 ? state.progressMap : progressMap,
                (mask & 16) != 0 ? state.selection : selection,
                (mask & 32) != 0 ? state.results : results,
                (mask & 64) != 0 ? state.title : title,
                (mask & 128) != 0 ? state.subtitle : subtitle,
                (mask & 256) != 0 ? state.kind : kind,
                (mask & 512) != 0 ? state.order : order,
                (mask & 1024) != 0 ? state.page : page,
                (mask & 2048) != 0 ? state.hasMoreItems : hasMoreItems,
                (mask & 4096) != 0 ? state.limit : limit,
                (mask & 8192) != 0 ? state.total : total,
                (mask & 16384) != 0 ? state.isLoading : isLoading,
                (mask & 32768) != 0 ? state.isResultsLoading : isResultsLoading,
                (mask & 65536) != 0 ? state.canLoadMore : canLoadMore,
                (mask & 131072) != 0 ? state.refreshing : refreshing,
                (mask & 262144) != 0 ? state.loading : loading,
                (mask & 524288) != 0 ? state.displaySettings : displaySettings,
                state.isMangaProgressEnabled);
    }
}
