/*
 * Holds one shared default RequestBuilder, created once at class load from a RequestInitializer.
 */
package unnamed;

public abstract class SharedConfig {
    public static final RequestBuilder DEFAULT;

    static {
        RequestInitializer initializer = new RequestInitializer((byte) 18);
        DEFAULT = new RequestBuilder(initializer, (byte) 0);
    }
}
