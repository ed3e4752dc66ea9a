package unnamed;

/**
 * The payload FlowOperator kind 12 hands to pe5.c. No members are called.
 */
public interface qb6 {
}
