package unnamed;

/**
 * Receives the side values of the insets metrics for a laid-out element (LambdaHandler kind 9).
 */
public interface InsetsTarget {
    Layout getLayout();

    void set(Object side, int value);

    /**
     * The laid-out element; its size packs width in the high 32 bits and height in the low 32 bits.
     */
    interface Layout {
        long getSize();
    }
}
