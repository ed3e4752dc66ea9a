package unnamed;

/**
 * The value of FlowOperator kind 12: c(qb6) gives what is emitted.
 */
public interface pe5 {
    Object c(qb6 argument);
}
