package unnamed;

/**
 * Single-method contract evaluating a d97 with two possibly null Floats, settings and state.
 */
public interface Evaluator {
    Object evaluate(d97 subject, Float first, Float second, zq7 settings, cr7 state);
}
