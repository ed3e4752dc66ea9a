package unnamed;

/** Clears the local caches and the session, then reloads the account screen (ScreenViewModel.onEvent). */
public final class ClearEvent implements ScreenEvent {
    public static final ClearEvent INSTANCE = new ClearEvent();

    private ClearEvent() {
    }
}
