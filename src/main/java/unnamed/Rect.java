package unnamed;

/**
 * The bounds ActionDispatcher kind 2's receiver keeps (a rectangle in window pixels). Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members
 * the kind uses).
 */
public final class Rect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The centre packed as two float bit patterns (x high, y low). */
    public final long center() {
        return (long) Float.floatToRawIntBits((this.left + this.right) / 2.0F) << 32 | Float.floatToRawIntBits((this.top + this.bottom) / 2.0F) & 0xffffffffL;
    }
}
