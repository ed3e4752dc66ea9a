package unnamed;

/**
 * The key of the second mark ActionDispatcher2 case 7 puts into a Bundle2.
 */
public final class ExtraKeys {
    public static final Object SECONDARY = new Object();

    private ExtraKeys() {
    }
}
