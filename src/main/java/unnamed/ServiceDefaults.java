package unnamed;

/**
 * The single default instance ServiceConstants exposes.
 */
public final class ServiceDefaults {
    public static final ServiceDefaults INSTANCE = new ServiceDefaults();

    private ServiceDefaults() {
    }
}
