package unnamed;

/** Applies the account screen's chosen mode at its index (ScreenViewModel.onEvent). */
public final class ApplyEvent implements ScreenEvent {
    public static final ApplyEvent INSTANCE = new ApplyEvent();

    private ApplyEvent() {
    }
}
