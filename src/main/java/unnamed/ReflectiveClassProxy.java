/*
 * Passes a Class to dl's constructor, propagating its NoSuchMethodException.
 */
package unnamed;

public final class ReflectiveClassProxy extends dl {
    public ReflectiveClassProxy(Class cls) throws NoSuchMethodException {
        super(cls);
    }
}
