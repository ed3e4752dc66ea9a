package unnamed;

/** Clears the account screen's chosen mode and filter (ScreenViewModel.onEvent). */
public final class ResetEvent implements ScreenEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();

    private ResetEvent() {
    }
}
