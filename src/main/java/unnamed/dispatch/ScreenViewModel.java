package unnamed.dispatch;

import unnamed.ScreenEvent;

/**
 * ActionDispatcher kind 1's receiver as the kind calls it (its onEvent reference). The class is
 * unnamed/ScreenViewModel.java (the account screen's view model), which does not build yet; until it does,
 * kind 1 reads this interface. Nothing in the files constructs kind 1.
 */
public interface ScreenViewModel {
    void onEvent(ScreenEvent event);
}
