/*
 * Initializer that, once per process, schedules a cleanup task to run after 10 minutes on the
 * executor of a scheduler service taken from a provider. The static flag, guarded by the class
 * lock, turns later initialize calls into no-ops. The scheduled future is wrapped so that a
 * listener runs when it completes.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledCleanupTask implements Initializer {
   public static boolean scheduled;
   public final InstanceProvider scheduler;

   public ScheduledCleanupTask(InstanceProvider scheduler) {
      this.scheduler = scheduler;
   }

   @Override
   public final void initialize() {
      synchronized (ScheduledCleanupTask.class) {
         if (!scheduled) {
            CleanupWork task = new CleanupWork(this);
            TimeUnit unit = TimeUnit.MINUTES;
            SchedulerService scheduler = (SchedulerService)this.scheduler.get();
            TaggedRunnable runnable = new TaggedRunnable(this, task, scheduler, (byte)23);
            scheduler.getClass();
            ListenableTask callable = new ListenableTask(Executors.callable(runnable, null));
            ScheduledFuture future = scheduler.executor.schedule(callable, 10L, unit);
            ScheduledTask delay = new ScheduledTask(callable, future);
            delay.addListener(new TaggedCallback(delay, (byte)29), DirectExecutor.INSTANCE);
            // The flag is set only after scheduling returns, so an exception while scheduling
            // leaves a later call free to try again.
            scheduled = true;
         }
      }
   }
}
