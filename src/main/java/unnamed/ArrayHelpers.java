package unnamed;

/**
 * Packed-offset helpers.
 */
public final class ArrayHelpers {

    private ArrayHelpers() {
    }

    /**
     * Moves a float offset (x, y as float bits, high half first) by an integer offset (x, y as
     * ints, high half first).
     */
    public static long offsetBy(long offset, long intOffset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) + (int) (intOffset >> 32);
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL)) + (int) (intOffset & 0xffffffffL);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
