/*
 * Builds one RequestBuilder at class load from a SampleValueProvider and shares it as
 * defaultSerializer.
 */
package unnamed;

public abstract class DefaultSerializers {
    public static final RequestBuilder defaultSerializer;

    static {
        SampleValueProvider provider = new SampleValueProvider((byte) 21);
        defaultSerializer = new RequestBuilder(provider, (byte) 0);
    }
}
