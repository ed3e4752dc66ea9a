package unnamed;

/**
 * The value TransformDispatcher kind 10 passes through unchanged; only its type is checked there.
 */
public final class PassItem {
}
