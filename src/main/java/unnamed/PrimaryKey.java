package unnamed;

/**
 * The key TransformDispatcher kind 26 registers its first handler under.
 */
public final class PrimaryKey {
    public static final Object KEY = new Object();

    private PrimaryKey() {
    }
}
