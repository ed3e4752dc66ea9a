package unnamed;

import kotlin.Unit;

/**
 * The favourites' selection action (kind 4, ActionDispatcher kind 17: FavoritesSelectionAction), run by
 * SearchViewModel.consumeSelection on the selected items. Its body is not in the files: it does nothing.
 */
public final class SelectionJob implements ObjectFunction {
    public final Object viewModel;
    public final Object event;
    public final byte kind;

    public SelectionJob(Object viewModel, Object event, byte kind) {
        this.viewModel = viewModel;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object selected) {
        return Unit.INSTANCE;
    }
}
