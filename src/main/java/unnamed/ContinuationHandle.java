package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancelHandler;

public interface ContinuationHandle extends Continuation {
   boolean tryCancel(Throwable exception);

   void resume(Object value, CancelHandler onCancellation);

   boolean isActive();

   // s7lib14: the token kotlinx hands back is an Object (its internal Symbol); ResumeToken is in no file.
   Object tryResume(Object value, CancelHandler idempotent);

   void completeResume(Object token);
}
