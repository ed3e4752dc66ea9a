package unnamed;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * The entry actions the favourites view model hands on to its delegate (the view model's last constructor
 * value); no implementer is in the files.
 */
public interface EntryActions {
    void onAction(EntryAction action);

    void onLongAction(EntryAction action);

    void onActions(List actions);

    void onStatus(ReadingStatus status);

    void bind(CoroutineScope scope);

    void onStatusLong(ReadingStatus status);
}
