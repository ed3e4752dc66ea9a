/*
 * Immutable style record for a path: name, four paddings, shape, packed color, elevation and clip
 * flag. Each construction takes a sequential id from a shared counter under a lock. Equality and
 * hashing cover every styling field but leave the id out. Two separately built styles with the
 * same fields therefore compare equal while keeping distinct ids.
 */
package unnamed;

public final class PathStyle {
    /**
     * Count of instances created so far, incremented under LOCK by the constructor.
     */
    public static int instanceCount;
    public static final SyncToken LOCK = new SyncToken((byte) 1);
    public final long color;
    public final boolean clipped;
    public final int elevation;
    public final int instanceId;
    public final String name;
    public final float paddingBottom;
    public final float paddingEnd;
    public final float paddingStart;
    public final float paddingTop;
    public final ShapeNode shape;

    public PathStyle(String name, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, ShapeNode shape, long color, int elevation, boolean clipped) {
        int nextId;
        synchronized (LOCK) {
            // Post-increment, so the first style gets id 0 and the next gets 1. The lock keeps two
            // concurrent constructors from drawing the same id.
            nextId = instanceCount++;
        }
        this.name = name;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.clipped = clipped;
        this.instanceId = nextId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PathStyle)) {
            return false;
        }
        PathStyle that = (PathStyle) other;
        // Name, the four paddings and the shape are checked first; any mismatch returns false
        // before color is looked at.
        if (!ComposeUtils.objectsEqual(this.name, that.name) || !SizeItem.sameValue(this.paddingStart, that.paddingStart) || !SizeItem.sameValue(this.paddingTop, that.paddingTop) || !SizeItem.sameValue(this.paddingEnd, that.paddingEnd) || !SizeItem.sameValue(this.paddingBottom, that.paddingBottom) || !this.shape.equals(that.shape)) {
            return false;
        }
        int baseline = ColorSupport.baseline;
        // Color is a packed long compared through PackedValues.equal; elevation and the clip flag
        // are compared directly.
        if (!PackedValues.equal(this.color, that.color) || this.elevation != that.elevation || this.clipped != that.clipped) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds name, each padding in turn and then shape into a 31-multiplier chain, followed by
        // color, elevation and clipped. instanceId is left out, in line with equals. Name and
        // shape must be non-null here.
        int shapeHash = (SqlStringsKt.mix(SqlStringsKt.mix(SqlStringsKt.mix(SqlStringsKt.mix(this.name.hashCode() * 31, this.paddingStart, 31), this.paddingTop, 31), this.paddingEnd, 31), this.paddingBottom, 31) + this.shape.hashCode()) * 31;
        int baseline = ColorSupport.baseline;
        int colorHash = HashUtil.mixLong(shapeHash, 31, this.color);
        return Boolean.hashCode(this.clipped) + HashUtil.mixInt(this.elevation, colorHash, 31);
    }
}
