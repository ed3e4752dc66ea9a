package unnamed;

/**
 * A downloads intent (ActionDispatcher kind 15): a page request (its fields are in no file).
 */
public final class PreviewPageRequest implements PreviewEvent {
    public final Object value;

    public PreviewPageRequest(Object value) {
        this.value = value;
    }
}
