package unnamed;

/**
 * A kind of window insets (a NamedMetric) whose values LambdaHandler kind 9 writes.
 */
public interface InsetsKey {
}
