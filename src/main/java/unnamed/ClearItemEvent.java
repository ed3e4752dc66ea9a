package unnamed;

/** Clears the item the main screen was asked to open. */
public final class ClearItemEvent implements ScreenEvent {
    public static final ClearItemEvent INSTANCE = new ClearItemEvent();

    private ClearItemEvent() {
    }
}
