package unnamed;

/** Turns one adult content type on (force) or off on the account screen (ScreenViewModel.onEvent). */
public final class ModeEvent implements ScreenEvent {
    public final AdultGenre mode;
    public final boolean force;

    public ModeEvent(AdultGenre mode, boolean force) {
        this.mode = mode;
        this.force = force;
    }
}
