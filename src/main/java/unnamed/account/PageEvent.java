package unnamed.account;

import unnamed.ScreenEvent;

/**
 * The account screen's draft as typed (ScreenViewModel.onEvent sets field 2 to it). unnamed.PageEvent is another
 * thing under this name (ActionDispatcher kind 9's), so ScreenViewModel imports this one.
 */
public final class PageEvent implements ScreenEvent {
    public final String page;

    public PageEvent(String page) {
        this.page = page;
    }
}
