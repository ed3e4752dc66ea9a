package unnamed;

/**
 * What NamedSingletonProvider and PrimaryConfigProvider implement: get gives their one instance.
 */
public interface InstanceSupplier {
    Object get();
}
