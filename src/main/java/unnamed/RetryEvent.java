package unnamed;

/** Loads the account screen again (ScreenViewModel.onEvent). */
public final class RetryEvent implements ScreenEvent {
    public static final RetryEvent INSTANCE = new RetryEvent();

    private RetryEvent() {
    }
}
