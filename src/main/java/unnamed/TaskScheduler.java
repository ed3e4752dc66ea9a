/*
 * Declares one operation that schedules a ScheduledTask and returns its ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler {
    ScheduledFuture scheduleTask(ScheduledTask task);
}
