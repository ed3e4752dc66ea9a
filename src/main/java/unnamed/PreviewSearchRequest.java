package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): a search request (its fields are in no file).
 */
public final class PreviewSearchRequest implements PreviewEvent {
    public final Object value;

    public PreviewSearchRequest(Object value) {
        this.value = value;
    }
}
