/*
 * Builds a single shared apb from bca.c and 6 when the class loads.
 */
package unnamed;

public final class PlaceholderHolder {
    public static final apb PLACEHOLDER_PALETTE;

    static {
        b87 base = bca.c;
        PLACEHOLDER_PALETTE = new apb(base, 6);
    }

}
