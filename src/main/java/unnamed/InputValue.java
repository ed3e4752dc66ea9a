package unnamed;

/**
 * The value TransformDispatcher kind 22 hands to ValueConverter.convert.
 */
public final class InputValue {
}
