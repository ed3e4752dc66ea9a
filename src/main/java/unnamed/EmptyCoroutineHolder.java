/*
 * A de8 subclass that hands its value to super; INSTANCE wraps a fresh plain Object.
 */
package unnamed;

public final class EmptyCoroutineHolder extends de8 {
    public static final EmptyCoroutineHolder INSTANCE = new EmptyCoroutineHolder(new Object());

    public EmptyCoroutineHolder(Object value) {
        super(value);
    }
}
