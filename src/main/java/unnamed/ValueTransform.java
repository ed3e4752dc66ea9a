/*
 * Single-method contract that maps a transform input to a result object.
 */
package unnamed;

public interface ValueTransform {
    Object apply(TransformInput builtin);
}
