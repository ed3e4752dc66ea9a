package unnamed;

/**
 * The target of FlowOperator kind 22: b receives i04.a and the kind's String payload.
 */
public interface vw5 {
    void b(Object value, String key);
}
