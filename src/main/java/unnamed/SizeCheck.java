package unnamed;

/**
 * A bitmap's ImageBitmapConfig value held as an object (0 Argb8888, 1 Alpha8), so that "no
 * bitmap" can be null (LambdaHandler kind 22).
 */
public final class SizeCheck {
    public final int value;

    public SizeCheck(int value) {
        this.value = value;
    }
}
