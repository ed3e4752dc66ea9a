/*
 * Immutable path segment holding a single control point, with value equality over its two
 * coordinates.
 */
package unnamed;

public final class ReflectiveQuadSegment extends PathSegment {
    public final float controlX;
    public final float controlY;
    public ReflectiveQuadSegment(float controlX, float controlY) {
        super(1);
        this.controlX = controlX;
        this.controlY = controlY;
    }

    public String toString() {
        return "ReflectiveQuadTo(x=" + this.controlX + "" + this.controlY + ")";
    }

    public int hashCode() {
        int result = Float.hashCode(this.controlX);
        return result * 31 + Float.hashCode(this.controlY);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReflectiveQuadSegment)) {
            return false;
        } else {
            ReflectiveQuadSegment segment = (ReflectiveQuadSegment) other;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching
            // Float.hashCode, so equals and hashCode agree.
            if (Float.compare(this.controlX, segment.controlX) != 0) {
                return false;
            } else {
                return Float.compare(this.controlY, segment.controlY) == 0;
            }
        }
    }
}
