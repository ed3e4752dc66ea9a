package unnamed;

/**
 * The target type of FlowOperator kind 1 (the same object is also an a76). No members are called.
 */
public interface sh3 {
}
