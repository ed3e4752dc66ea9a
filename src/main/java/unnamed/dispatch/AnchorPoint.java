package unnamed.dispatch;

/**
 * The anchor ActionDispatcher kind 2 sets: a packed window offset and a scale. It has the shape of
 * unnamed/AnchorTransform.java (not built: its PackedOffset is in no file), the class this value is.
 */
public final class AnchorPoint {
    public final long offset;
    public final float scale;

    public AnchorPoint(long offset, float scale) {
        this.offset = offset;
        this.scale = scale;
    }
}
