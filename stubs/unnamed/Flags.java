package unnamed;

/**
 * Stand-in for the same Guava future flag as dnb.f (see there), under the name CachedResult uses.
 */
public final class Flags {
    public static final boolean disabled = dnb.f;
}
