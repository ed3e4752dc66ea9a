package unnamed;

public final class TimeSpan {
    public final long startTime;
    public final long totalDuration;
    public final boolean active;

    public TimeSpan(long startTime, long totalDuration, boolean active) {
        this.startTime = startTime;
        this.totalDuration = totalDuration;
        this.active = active;
    }

    /**
     * The merged span is active if either span is, and keeps the longer duration, e.g. 30 and 45
     * give 45.
     */
    public final TimeSpan merge(TimeSpan other) {
        // s8i: startTime holds a packed Compose Offset (mn5 = Offset; mn5.i is Offset.plus, which Java reaches via PackedOffset).
        return new TimeSpan(
                PackedOffset.plus(startTime, other.startTime),
                Math.max(totalDuration, other.totalDuration),
                active || other.active
        );
    }
}
