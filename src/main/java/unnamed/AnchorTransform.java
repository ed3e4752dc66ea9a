/*
 * An immutable pair of a scale and a packed offset, compared, hashed and printed by value.
 */
package unnamed;

public final class AnchorTransform {

    public final long offset;

    public AnchorTransform(long offset, float scale) {
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorTransform)) {
            return false;
        }

        AnchorTransform other = (AnchorTransform) obj;

        // Float.compare counts NaN equal to NaN and 0.0 different from -0.0, unlike ==.
        if (Float.compare(this.scale, other.scale) != 0) {
            return false;
        }
        // Offsets are compared through PackedOffset.equalsPacked, not by raw ==.
        if (!PackedOffset.equalsPacked(this.offset, other.offset)) {
            return false;
        }

        return true;
    }


    @Override
    public final int hashCode() {
        // Combines as 31 * hash(scale) + hash(offset).
        int r = Float.hashCode(this.scale) * 31;
        int offsetHash = Long.hashCode(this.offset);
        return offsetHash + r;
    }


    @Override
    public final String toString() {
        String offsetText = PackedOffset.toDisplayString(this.offset);
        return "AnchorTransform(scale=" + this.scale + ", offset=" + offsetText + ")";
    }
    public final float scale;
}
