/*
 * Shared supplier whose holder is built around a new SecondaryConfig when the class initializes.
 * get returns the holder's instance as a SecondaryConfig.
 */
package unnamed;

public final class NamedSingletonProvider implements InstanceSupplier {
    public static final NamedSingletonProvider INSTANCE = new NamedSingletonProvider();
    public final InstanceHolder provider;

    public NamedSingletonProvider() {
        SecondaryConfig config = new SecondaryConfig();
        provider = new InstanceHolder(config);
    }

    @Override // unnamed.InstanceSupplier
    public final SecondaryConfig get() {
        return (SecondaryConfig) provider.instance;
    }
}
