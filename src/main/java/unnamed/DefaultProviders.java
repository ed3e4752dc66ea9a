/*
 * Two static LazyAction instances, built once at class initialization, wrap a SampleValueProvider
 * and a ConstantSupplier.
 */
package unnamed;

public abstract class DefaultProviders {
    public static final LazyAction firstFactory;
    public static final LazyAction secondFactory;

    static {
        firstFactory = new LazyAction(new SampleValueProvider((byte) 28));
        secondFactory = new LazyAction(new ConstantSupplier((byte) 0));
    }
}
