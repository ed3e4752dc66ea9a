package unnamed;

/**
 * One name the files use for several merged helpers; only the members the built callers use are here.
 */
public class RequestMapper {
    /**
     * The marker of a removed slot in SparseArrayMap's values (AndroidX's SparseArrayCompat keeps its
     * own, private one).
     */
    public static final Object DELETED = new Object();
}
