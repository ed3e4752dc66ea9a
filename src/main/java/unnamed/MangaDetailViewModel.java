package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The manga detail screen's view model (the newest layer's; its file is not among the sources),
 * written from its callers: only the members they call.
 */
public abstract class MangaDetailViewModel extends ViewModel {
    /** Loads the manga's details again. */
    public abstract void refresh(boolean force);
}
