package unnamed;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * kotlinx.coroutines' SharedFlow under the name OwnerContinuation2 gives it: that frame re-enters
 * collect, which never returns normally (the frame passes up only the suspended marker).
 */
public interface SuspendingSource extends SharedFlow {
}
