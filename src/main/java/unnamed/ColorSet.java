package unnamed;

/**
 * Six colors; TaggedSupplier kind 1 blends the first two.
 */
public final class ColorSet {
    public final SixLongKey colors;

    public ColorSet(SixLongKey colors) {
        this.colors = colors;
    }
}
