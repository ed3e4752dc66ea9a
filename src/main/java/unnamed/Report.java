package unnamed;

/**
 * The value TransformDispatcher kinds 19 and 20 take; only its type is checked there.
 */
public final class Report {
}
