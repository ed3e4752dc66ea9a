package unnamed;

/** The user accepted the user agreement. */
public final class AgreeEvent implements ScreenEvent {
    public static final AgreeEvent INSTANCE = new AgreeEvent();

    private AgreeEvent() {
    }
}
