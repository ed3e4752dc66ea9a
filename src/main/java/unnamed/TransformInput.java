package unnamed;

/**
 * The input ValueTransform.apply takes. No file calls a member of it, so it has none.
 */
public interface TransformInput {
}
