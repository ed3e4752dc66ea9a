/*
 * Queues work on the bz executor, either at once through execute or after a delay through
 * schedule, and keeps delayed tasks in scheduledTasks. Timer ids listed in immediateTargets have
 * their delay dropped to zero. panic stops the executor's scheduler and hands the throwable to the
 * main thread. verifyThread checks the caller against the executor's thread d.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class AsyncQueue {
    public final ArrayList immediateTargets = new ArrayList<>();
    public final ArrayList scheduledTasks = new ArrayList<>();
    public final bz executor = new bz(this);

    public final void execute(Runnable runnable) {
        xy task = new xy(runnable, (byte) 0);
        bz executor = this.executor;
        executor.getClass();
        yc8 toBeExecutedLater = new yc8();
        try {
            executor.execute(new d3(toBeExecutedLater, task, (byte) 5));
        } catch (RejectedExecutionException e) {
            ComposeSupport.logMessage(2, AsyncQueue.class.getSimpleName(), "Refused to enqueue task after panic");
        }
    }

    public final pgb schedule(cz timerId, long delay, Runnable runnable) {
        // For example, a 500 ms delay on a timer id found in immediateTargets runs at 0 ms.
        long effectiveDelay = this.immediateTargets.contains(timerId) ? 0L : delay;
        System.currentTimeMillis();
        pgb delayedTask = new pgb(this, runnable);

        bz executor = this.executor;
        i0 scheduled = new i0(delayedTask, (byte) 11);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        ScheduledFuture future;
        synchronized (executor) {
            future = executor.c.schedule(scheduled, effectiveDelay, unit);
        }
        // The future is attached before the task is listed, so a task read from scheduledTasks
        // already carries its future.
        delayedTask.e = future;
        this.scheduledTasks.add(delayedTask);
        return delayedTask;
    }

    public final void panic(Throwable throwable) {
        // Pending scheduled work is stopped through shutdownNow before the throwable is posted to
        // the main looper inside an i0.
        this.executor.c.shutdownNow();
        (new Handler(Looper.getMainLooper())).post(new i0(throwable, (byte) 10));
    }

    public final void verifyThread() {
        Thread thread = Thread.currentThread();
        bz executor = this.executor;
        Thread queueThread = executor.d;
        // On a mismatch the message is built with both threads' names and ids.
        if (queueThread != thread) {
            String message = "We are running on the wrong thread. Expected to be on the AsyncQueue thread %s/%d but was %s/%d";
            Object[] args = new Object[]{queueThread.getName(), Long.valueOf(executor.d.getId()), thread.getName(), Long.valueOf(thread.getId())};
            ModifierFactory.x(message, args);
            throw null;
        }
    }
}
