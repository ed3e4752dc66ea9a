package unnamed;

/**
 * The target of FlowOperator kind 13: the item at an index is looked up by get.
 */
public interface sk2 {
    Object get(int index);
}
