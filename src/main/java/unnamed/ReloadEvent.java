package unnamed;

/** Closes the premium promo (MainViewModel); other screens reload on it. */
public final class ReloadEvent implements ScreenEvent {
    public static final ReloadEvent INSTANCE = new ReloadEvent();

    private ReloadEvent() {
    }
}
