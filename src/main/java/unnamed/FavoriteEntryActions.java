package unnamed;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * The favourites view model's entry-actions delegate (its last constructor value, to which it hands on
 * the entry and collection actions). Its class is not in the files: bind keeps the view model's scope, the
 * actions' bodies are in no file and do nothing.
 */
public final class FavoriteEntryActions implements EntryActions {
    public CoroutineScope scope;

    @Override
    public void onAction(EntryAction action) {
    }

    @Override
    public void onLongAction(EntryAction action) {
    }

    @Override
    public void onActions(List actions) {
    }

    @Override
    public void onStatus(ReadingStatus status) {
    }

    @Override
    public void bind(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public void onStatusLong(ReadingStatus status) {
    }
}
