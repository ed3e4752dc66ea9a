package unnamed;

/**
 * Holds the one instance it is built with (Guava's Suppliers.ofInstance, whose class is
 * package-private there): NamedSingletonProvider and PrimaryConfigProvider read it back as instance.
 */
public final class InstanceHolder {
    public final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }
}
