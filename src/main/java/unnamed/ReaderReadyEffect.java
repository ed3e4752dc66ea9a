package unnamed;

/** Sent by the account screen's view model once the session is cleared and reloaded (ClearEvent). */
public final class ReaderReadyEffect implements ScreenEffect {
    public static final ReaderReadyEffect INSTANCE = new ReaderReadyEffect();

    private ReaderReadyEffect() {
    }
}
