/*
 * Builds at class load two LazyAction values, around ComposeFunction instances made with different
 * byte arguments, and one shared Encoder.
 */
package unnamed;


public abstract class ConverterDefaults {
    public static final LazyAction defaultConverter;
    public static final LazyAction fallbackConverter;
    public static final Encoder defaultEncoder;

    static {
        ComposeFunction block = new ComposeFunction((byte) 21);
        defaultConverter = new LazyAction(block);
        fallbackConverter = new LazyAction(new ComposeFunction((byte) 22));
        defaultEncoder = new Encoder();
    }
}
