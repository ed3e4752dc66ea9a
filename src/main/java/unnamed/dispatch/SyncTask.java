package unnamed.dispatch;

import kotlin.coroutines.Continuation;

/**
 * ActionDispatcher kind 12's receiver as the kind calls it (its suspend run, with the caller's continuation).
 * The class is unnamed/SyncTask.kt, which does not build (its closure: SyncViewModel, DiagnosticsViewModel,
 * TextMeasure, Strings... are in no built file); until it does, kind 12 reads this interface. Nothing in the
 * files constructs kind 12.
 */
public interface SyncTask {
    Object run(Continuation continuation);
}
