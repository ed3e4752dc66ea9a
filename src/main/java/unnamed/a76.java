package unnamed;

/**
 * What FlowOperator kind 1 calls with 0 when a true value arrives.
 */
public interface a76 {
    void a(int value);
}
