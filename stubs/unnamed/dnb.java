package unnamed;

/**
 * Stand-in for Guava's internal future flag (AbstractFuture's GENERATE_CANCELLATION_CAUSES, package-private in
 * com.google.common.util.concurrent, so not reachable here): whether cancellations carry a cause, read from the
 * same system property. CancellationHolder reads it to decide whether to keep its two shared instances.
 */
public final class dnb {
    public static final boolean f = generateCancellationCauses();

    private static boolean generateCancellationCauses() {
        try {
            return Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
        } catch (SecurityException e) {
            return false;
        }
    }
}
