package unnamed;

/** Shows a message on the main screen (MainViewModel.handleEvent keeps it in its state until cleared). */
public final class ShowMessageEvent implements ScreenEvent {
    public final UiMessage message;

    public ShowMessageEvent(UiMessage message) {
        this.message = message;
    }
}
