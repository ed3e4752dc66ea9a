package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationHandle extends Continuation {
   boolean tryCancel(Throwable exception);

   void resume(Object value, CancelHandler onCancellation);

   boolean isActive();

   ResumeToken tryResume(Object value, CancelHandler idempotent);

   void completeResume(Object token);
}
