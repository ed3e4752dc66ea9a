package unnamed.dispatch;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.UserSettings;

/**
 * The chapter sheet's store as ActionDispatcher kind 13 reads it (the file names it RecentFeedStore, which in
 * unnamed/ is the details' recent feed, another class; hence this package): the manga, its sheet state
 * (ChapterList), the chapter order and the settings it is kept in, and the one-off effects. Nothing in the
 * files constructs kind 13; the store's class is in no file: only these members.
 */
public abstract class RecentFeedStore extends ViewModel {
    public long mangaId;
    public UserSettings settings;
    public Channel effects;
    public MutableStateFlow state;
    public StateFlow uiState;
    public MutableStateFlow sortOrder;

    /** Leaves selection mode (its body is not in the files). */
    public abstract void exitSelection();
}
