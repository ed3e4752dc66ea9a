package unnamed;

public interface ContinuationHandle extends Continuation2 {
   boolean tryCancel(Throwable exception);

   void resume(Object value, CancelHandler onCancellation);

   boolean isActive();

   ResumeToken tryResume(Object value, CancelHandler idempotent);

   void completeResume(Object token);
}
