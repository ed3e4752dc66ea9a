package unnamed;

/** The birth year typed into the account screen's age confirmation (ScreenViewModel.onEvent; null clears it). */
public final class FilterEvent implements ScreenEvent {
    public final Integer filter;

    public FilterEvent(Integer filter) {
        this.filter = filter;
    }
}
