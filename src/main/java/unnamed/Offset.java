/*
 * Represents a 2D point packed in a long, with x's raw float bits in the high 32 bits and y's in
 * the low 32. The static helpers work on that long directly, so callers can pass packed values
 * without allocating objects. An Offset instance wraps the long for equality, hashing and text.
 */
package unnamed;

public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    // Bit 0 of the mask keeps the current x, bit 1 keeps the current y.
    public static long copy(long packedValue, float y, int mask) {
        // With bit 0 clear x becomes 0, since there is no x argument; packed (3, 4) with y 9 gives
        // (3, 9) under mask 1 and (0, 9) under mask 0.
        float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packedValue >> 32)) : 0.0F;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) : y;
        // The low half is masked because a negative y's bits would sign-extend and overwrite x.
        return (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 0xffffffffL;
    }

    public static final long div(long packedValue, float divisor) {
        // Division follows IEEE floats: dividing by 0 gives infinities, or NaN for a zero
        // coordinate.
        float x = Float.intBitsToFloat((int) (packedValue >> 32)) / divisor;
        float y = Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) / divisor;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final boolean packedEquals(long packedValue, long other) {
        boolean flag;
        // Compares raw bits, so 0.0 and -0.0 differ while two NaNs with identical bits are equal.
        if (packedValue == other) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    public static final float getDistance(long packedValue) {
        float x = Float.intBitsToFloat((int) (packedValue >> 0x20));
        // For (3, 4) this gives sqrt(9 + 16) = 5.
        float distance = (float) Math.sqrt(x * x + Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) * Float.intBitsToFloat((int) (packedValue & 0xffffffffL)));
        return distance;
    }

    public static final float getDistanceSquared(long packedValue) {
        float x = Float.intBitsToFloat((int) (packedValue >> 0x20));
        float y = Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
        // Skips the square root, which suits comparisons; (3, 4) gives 25.
        float squared = x * x + y * y;
        return squared;
    }

    public static final float getX(long packedValue) {
        float x = Float.intBitsToFloat((int) (packedValue >> 0x20));
        return x;
    }

    public static final float getY(long packedValue) {
        float y = Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
        return y;
    }

    public static final long minus(long packedValue, long other) {
        float x = Float.intBitsToFloat((int) (packedValue >> 0x20)) - Float.intBitsToFloat((int) (other >> 0x20));
        // Subtracts per coordinate: (5, 7) minus (2, 3) gives (3, 4).
        float y = Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) - Float.intBitsToFloat((int) (other & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long packedValue, long other) {
        float x = Float.intBitsToFloat((int) (packedValue >> 0x20)) + Float.intBitsToFloat((int) (other >> 0x20));
        // Adds per coordinate: (1, 2) plus (3, 4) gives (4, 6).
        float y = Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) + Float.intBitsToFloat((int) (other & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static String toDisplayString(long packedValue) {
        // An unspecified offset stores NaN in both halves.
        if ((0x7fffffff7fffffffL & packedValue) != 9205357640488583168L) {
            return yb6.o("Offset(", vy6.J(Float.intBitsToFloat((int) (packedValue >> 32))), ", ",
                    vy6.J(Float.intBitsToFloat((int) (packedValue & 0xffffffffL))), ")");
        }
        return "Offset.Unspecified";
    }

    public static final long times(long packedValue, float factor) {
        float x = Float.intBitsToFloat((int) (packedValue >> 0x20)) * factor;
        // Scales both coordinates: (3, 4) times 2 gives (6, 8).
        float y = Float.intBitsToFloat((int) (packedValue & 0xffffffffL)) * factor;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any non-Offset, including null, is unequal; Offset values match on identical bits, as in
        // packedEquals.
        if (obj instanceof Offset) {
            long other = ((Offset) obj).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return Offset.toDisplayString(this.packedValue);
    }
}
