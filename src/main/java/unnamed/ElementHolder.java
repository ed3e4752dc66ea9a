package unnamed;

/**
 * An element added last to a set by LambdaHandler kind 5.
 */
public interface ElementHolder {
}
