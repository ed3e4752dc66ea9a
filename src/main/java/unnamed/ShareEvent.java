package unnamed;

/** Saves the account screen's edits, ignored while it loads (ScreenViewModel.onEvent). */
public final class ShareEvent implements ScreenEvent {
    public static final ShareEvent INSTANCE = new ShareEvent();

    private ShareEvent() {
    }
}
