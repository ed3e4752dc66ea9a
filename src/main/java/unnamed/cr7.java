package unnamed;

/**
 * The fifth parameter type of Evaluator.evaluate. No file calls a member of it or tells more of it,
 * so it has none.
 */
public abstract class cr7 {
}
