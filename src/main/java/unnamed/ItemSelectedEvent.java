package unnamed;

/** Sets the item the main screen opens next (MainViewModel.handleEvent keeps it in its state). */
public final class ItemSelectedEvent implements ScreenEvent {
    public final Object item;

    public ItemSelectedEvent(Object item) {
        this.item = item;
    }
}
