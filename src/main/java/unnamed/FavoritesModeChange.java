package unnamed;

import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteState;

/**
 * A favourites intent (ActionDispatcher kind 17): switch the screen's mode.
 */
public final class FavoritesModeChange implements ClickEvent {
    public final FavoriteState mode;

    public FavoritesModeChange(FavoriteState mode) {
        this.mode = mode;
    }
}
