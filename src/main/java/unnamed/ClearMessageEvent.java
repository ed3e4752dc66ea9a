package unnamed;

/** Clears the message the main screen shows. */
public final class ClearMessageEvent implements ScreenEvent {
    public static final ClearMessageEvent INSTANCE = new ClearMessageEvent();

    private ClearMessageEvent() {
    }
}
