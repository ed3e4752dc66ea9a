/*
 * Mutable record of one animation run: its spec and that spec's duration, total and elapsed time
 * in nanoseconds, the current value, the start value, the initial velocity and a completion flag.
 * Nothing here updates the fields; callers assign them and toString reports them.
 */
package unnamed;

public final class AnimationState {
    public AnimationSpec2 animationSpec;
    public long animationSpecDuration;
    public long durationNanos;
    public AnimationValue initialVelocity;
    public boolean isComplete;
    public long progressNanos;
    /**
     * Final and built with 0.0 for every instance, unlike the other fields, which callers can
     * reassign freely.
     */
    public final AnimationValue startValue = new AnimationValue(0.0f);
    public float value;

    /**
     * Reads the fields into locals and prints them in a fixed order; startValue is read in place.
     */
    @Override
    public final String toString() {
        long j = this.progressNanos;
        AnimationSpec2 animationSpec2 = this.animationSpec;
        boolean z = this.isComplete;
        float f = this.value;
        AnimationValue animationValue = this.initialVelocity;
        long j2 = this.durationNanos;
        long j3 = this.animationSpecDuration;
        StringBuilder sb = new StringBuilder();
        sb.append("progress nanos: ");
        sb.append(j);
        sb.append(", animationSpec: ");
        sb.append(animationSpec2);
        sb.append(", isComplete: ");
        sb.append(z);
        sb.append(", value: ");
        sb.append(f);
        sb.append(", start: ");
        sb.append(this.startValue);
        sb.append(", initialVelocity: ");
        sb.append(animationValue);
        sb.append(", durationNanos: ");
        sb.append(j2);
        sb.append(", animationSpecDuration: ");
        sb.append(j3);
        return sb.toString();
    }
}
