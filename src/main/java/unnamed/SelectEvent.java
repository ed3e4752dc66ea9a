package unnamed;

/** Sets the account screen's flag 6 (ScreenViewModel.onEvent; DeselectEvent clears it). */
public final class SelectEvent implements ScreenEvent {
    public static final SelectEvent INSTANCE = new SelectEvent();

    private SelectEvent() {
    }
}
