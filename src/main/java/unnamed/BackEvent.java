package unnamed;

/** Closes the what's-new notice of a changed build. */
public final class BackEvent implements ScreenEvent {
    public static final BackEvent INSTANCE = new BackEvent();

    private BackEvent() {
    }
}
