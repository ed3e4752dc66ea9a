package unnamed;

/** Sent by the account screen's view model on ReloadEvent; the state stays as it is. */
public final class LoadingEffect implements ScreenEffect {
    public static final LoadingEffect INSTANCE = new LoadingEffect();

    private LoadingEffect() {
    }
}
