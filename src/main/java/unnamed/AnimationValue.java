package unnamed;

/**
 * A one-value animation vector: the files construct it from a float and read its value (the
 * float-to-vector converter's way back, WorkSpecQueries kind 0).
 */
public final class AnimationValue {
    public float value;

    public AnimationValue(float value) {
        this.value = value;
    }
}
