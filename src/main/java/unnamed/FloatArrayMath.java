package unnamed;

/**
 * Maps a point through a 4x4 matrix (column-major float[16], as Compose's Matrix).
 */
public final class FloatArrayMath {

    private FloatArrayMath() {
    }

    /**
     * The point packs x (high 32 bits) and y (low) as float bits. The result is divided by the
     * projected w; a w of 0 gives (0, 0).
     */
    public static long mapPoint(long point, float[] matrix) {
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 0xffffffffL));
        float w = matrix[3] * x + matrix[7] * y + matrix[15];
        float inverse = 1.0F / w;
        float scale = Float.isInfinite(inverse) || Float.isNaN(inverse) ? 0.0F : inverse;
        float mappedX = scale * (matrix[0] * x + matrix[4] * y + matrix[12]);
        float mappedY = scale * (matrix[1] * x + matrix[5] * y + matrix[13]);
        return (long) Float.floatToRawIntBits(mappedX) << 32 | Float.floatToRawIntBits(mappedY) & 0xffffffffL;
    }
}
