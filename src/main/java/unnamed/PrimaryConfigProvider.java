/*
 * Shared supplier that wraps a new PrimaryConfig in an InstanceHolder when the class initializes
 * and hands out the holder's instance.
 */
package unnamed;

public final class PrimaryConfigProvider implements InstanceSupplier {
    public static final PrimaryConfigProvider INSTANCE = new PrimaryConfigProvider();
    public final InstanceHolder provider;

    public PrimaryConfigProvider() {
        PrimaryConfig config = new PrimaryConfig();
        provider = new InstanceHolder(config);
    }

    /**
     * Any static access runs class initialization, which builds INSTANCE. The cast throws
     * ClassCastException if the holder's instance is not a PrimaryConfig.
     */
    public static void ensureInitialized() {
        // Touching the instance forces the singleton to be created.
        PrimaryConfig config = (PrimaryConfig) INSTANCE.provider.instance;
    }

    @Override // unnamed.InstanceSupplier
    public final Object get() {
        return (PrimaryConfig) this.provider.instance;
    }
}
