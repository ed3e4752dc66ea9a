package unnamed;

/** The user dismissed the premium promo. */
public final class PromoDismissEvent implements ScreenEvent {
    public static final PromoDismissEvent INSTANCE = new PromoDismissEvent();

    private PromoDismissEvent() {
    }
}
