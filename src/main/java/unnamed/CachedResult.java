/*
 * Holds whether a result exists plus an optional failure; the shared ABSENT and PRESENT instances
 * are built at class load, or left null when Flags.disabled is set.
 */
package unnamed;

public final class CachedResult {
    public static CachedResult ABSENT;
    public static CachedResult PRESENT;
    public final RuntimeException failure;
    public final boolean hasResult;

    static {
        if (Flags.disabled) {
            ABSENT = null;
            PRESENT = null;
        } else {
            ABSENT = new CachedResult(false, (RuntimeException)null);
            PRESENT = new CachedResult(true, (RuntimeException)null);
        }
    }

    public CachedResult(boolean hasResult, RuntimeException failure) {
        this.hasResult = hasResult;
        this.failure = failure;
    }
}
