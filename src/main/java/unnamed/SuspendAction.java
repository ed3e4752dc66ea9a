package unnamed;

/**
 * Single-method callback that emits through an interceptor chain with a continuation.
 */
public interface SuspendAction {
    Object emit(InterceptorChain param1, Continuation3 param2);
}
