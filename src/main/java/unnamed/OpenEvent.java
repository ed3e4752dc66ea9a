package unnamed;

/** Starts the account screen's task behind flag 7, ignored while it loads (ScreenViewModel.onEvent). */
public final class OpenEvent implements ScreenEvent {
    public static final OpenEvent INSTANCE = new OpenEvent();

    private OpenEvent() {
    }
}
