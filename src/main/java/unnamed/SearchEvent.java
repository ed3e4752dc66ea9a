package unnamed;

/** The account screen's text input (ScreenViewModel.onEvent: a null query leaves the state as it is). */
public final class SearchEvent implements ScreenEvent {
    public final String query;

    public SearchEvent(String query) {
        this.query = query;
    }
}
