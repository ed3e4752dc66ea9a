package unnamed.flowop;

import kotlinx.coroutines.flow.internal.AbortFlowException;

/**
 * kotlinx's AbortFlowException (internal to Kotlin callers, public to Java) for the FlowOperator kinds that
 * end a collection early; FlowOperator imports {@link #g} under the name its lines use.
 */
public final class AbortFlows {
    private AbortFlows() {
    }

    public static Throwable g(Object owner) {
        return new AbortFlowException(owner);
    }
}
