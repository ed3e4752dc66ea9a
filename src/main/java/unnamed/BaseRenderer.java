/*
 * Abstract subclass of ew2 that declares no members of its own.
 */
package unnamed;

public abstract class BaseRenderer extends ew2 {
}
