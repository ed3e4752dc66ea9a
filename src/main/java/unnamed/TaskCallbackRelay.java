/*
 * Listener that relays a Task's completion, success, failure or cancellation. onComplete hands the
 * task to the executor inside a runnable whose type depends on kind. The success, failure and
 * cancel callbacks write straight into the target outcome on the thread that calls them.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskCallbackRelay implements TaskListener, SuccessListener, FailureListener, CancellationListener {
   public final byte kind;
   public final Executor executor;
   public final TaskContinuation listener;
   public final TaskOutcome target;

   public TaskCallbackRelay(Executor executor, TaskContinuation listener, TaskOutcome target, byte kind) {
      this.kind = kind;
      this.executor = executor;
      this.listener = listener;
      this.target = target;
   }

   @Override
   public final void onComplete(Task task) {
      switch (this.kind) {
         case 0:
            DispatchRunnable dispatch = new DispatchRunnable((byte)24, this, task, false);
            // The dispatch goes through the executor, so the follow-up work runs wherever that
            // executor runs it, not on the thread that completed the task.
            this.executor.execute(dispatch);
            return;
         default:
            TaggedRunnable runnable = new TaggedRunnable(this, task, (byte)0);
            this.executor.execute(runnable);
      }
   }

   @Override
   public final void onCanceled() {
      this.target.setCanceled();
   }

   @Override
   public final void onFailure(Exception exception) {
      this.target.setException(exception);
   }

   @Override
   public final void onSuccess(Object result) {
      this.target.setResult(result);
   }
}
