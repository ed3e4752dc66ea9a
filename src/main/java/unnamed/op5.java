package unnamed;

/**
 * The target of FlowOperator kind 24: a receives the kind's cj9 payload and each collected action.
 */
public interface op5 {
    void a(cj9 payload, ah1 action);
}
