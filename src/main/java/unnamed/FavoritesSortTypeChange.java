package unnamed;

import com.prinonor.core.model.FavSortType;

/**
 * A favourites intent (ActionDispatcher kind 17): a sort type chosen.
 */
public final class FavoritesSortTypeChange implements ClickEvent {
    public final FavSortType sortType;

    public FavoritesSortTypeChange(FavSortType sortType) {
        this.sortType = sortType;
    }
}
