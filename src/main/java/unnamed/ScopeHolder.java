package unnamed;

/**
 * Holds the value LambdaHandler kind 8 hands to a Converter.
 */
public final class ScopeHolder {
    public final Object value;

    public ScopeHolder(Object value) {
        this.value = value;
    }
}
