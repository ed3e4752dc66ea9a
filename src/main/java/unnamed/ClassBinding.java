/*
 * Immutable pair of a Class and a byb value, both fixed by the constructor.
 */
package unnamed;

public final class ClassBinding {
    public final Class targetClass;
    public final byb factory;

    public ClassBinding(Class targetClass, byb factory) {
        this.targetClass = targetClass;
        this.factory = factory;
    }
}
