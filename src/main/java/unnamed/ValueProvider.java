/*
 * Interface with one abstract method, get, returning Object, so a lambda or method reference can
 * implement it.
 */
package unnamed;

public interface ValueProvider {
    Object get();
}
