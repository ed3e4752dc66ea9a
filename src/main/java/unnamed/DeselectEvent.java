package unnamed;

/** Clears the account screen's flag 6 (ScreenViewModel.onEvent). */
public final class DeselectEvent implements ScreenEvent {
    public static final DeselectEvent INSTANCE = new DeselectEvent();

    private DeselectEvent() {
    }
}
