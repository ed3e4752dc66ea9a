package unnamed;

/**
 * The store the app is built for (ProviderConfigs.PROVIDER); id keys its entries in the backend's
 * remote config (e.g. "adult_content": {"google": ...}).
 */
public enum StoreType {
    GOOGLE("google"),
    RUSTORE("rustore");

    public final String id;

    StoreType(String id) {
        this.id = id;
    }
}
