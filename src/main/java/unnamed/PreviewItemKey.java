package unnamed;

/**
 * The key of a downloads item (ActionDispatcher kind 15's watch and expand maps).
 */
public final class PreviewItemKey {
    public final Object value;

    public PreviewItemKey(Object value) {
        this.value = value;
    }
}
