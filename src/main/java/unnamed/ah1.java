package unnamed;

/**
 * The action FlowOperator kind 24 collects and hands to op5.a. No members are called.
 */
public interface ah1 {
}
