/*
 * Holds a retry deadline. The constructor sets attempt to 1 and stores the result of
 * computeNextTime. That method reads base and maximum delays from flags, doubles the base once for
 * each attempt after the first, and adds the capped delay to the current wall-clock time.
 */
package unnamed;

public final class BackoffTimer {
    public long nextRetryAt;
    public int attempt;
    public final ScheduleHost source;

    public BackoffTimer(ScheduleHost backoff) {
        this.source = backoff;
        this.attempt = 1;
        long newTime = computeNextTime();
        this.nextRetryAt = newTime;
    }

    public final long computeNextTime() {
        ScheduleHost backoff = this.source;
        ComposeHelper.checkNotNull(backoff);
        long base = (Long) FlagDefinitions.backoffInitial.get(null);
        long max = (Long) FlagDefinitions.backoffMax.get(null);
        long current = base;

        // Doubles the delay per attempt, capped at the maximum (also on overflow)
        for (int i = 1; i < this.attempt; i++) {
            current <<= 1;
            if (current >= max || current < 0L) {
                current = max;
                break;
            }
        }

        backoff.clock().getClass();
        // Math.min also clamps attempt 1, where the loop never runs and the base alone may exceed
        // the maximum.
        return System.currentTimeMillis() + Math.min(current, max);
    }
}
