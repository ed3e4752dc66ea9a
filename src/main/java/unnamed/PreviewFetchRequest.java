package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): a fetch request (its fields are in no file).
 */
public final class PreviewFetchRequest implements PreviewEvent {
    public final Object value;

    public PreviewFetchRequest(Object value) {
        this.value = value;
    }
}
