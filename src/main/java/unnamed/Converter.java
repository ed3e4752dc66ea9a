package unnamed;

/**
 * Turns a ScopeHolder's value into a result (LambdaHandler kind 8).
 */
public interface Converter {
    Object convert(Object value);
}
