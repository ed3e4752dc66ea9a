/*
 * Handle bound to a TaskScheduler through handler. finish detaches it and, when it is the queue's
 * pending key at index -1, completes the pending job or runs the runner callback, then reports
 * progress.
 */
package unnamed;


public abstract class TaskHandle {
   public TaskScheduler handler;
   public boolean cancelled;

   /**
    * Requires a non-null handler, otherwise ErrorLog.illegalState is called. A cancelled handle
    * skips detach but still settles the queue, and cancelled is reset to false afterward.
    */
   public final void finish() {
      TaskScheduler scheduler = this.handler;
      if (scheduler != null) {
         if (!this.cancelled) {
            scheduler.detach(this, null);
         }

         TaskQueue queue = scheduler.queue;
         RunnerHolder runnerHolder = scheduler.runnerHolder;
         if (this.equals(queue.pendingKey) && -1 == queue.pendingIndex) {
            Job job = queue.pending;
            if (job == null) {
               job = queue.find(-1);
            }

            // The pending fields are cleared before completion, whether or not a job was found.
            queue.pending = null;
            queue.pendingIndex = 0;
            queue.pendingKey = null;
            Completion completion = Completion.INSTANCE;
            if (job == null) {
               ((Runner) runnerHolder.runner).callback.run();
            } else {
               job.state = completion;
               job.complete();
            }

            queue.progress.update(null, completion);
         }

         this.cancelled = false;
         return;
      }

      ErrorLog.illegalState("This input is not added to any dispatcher.");
   }

   public void onCancelled(boolean triggeredByClose) {
   }
}
