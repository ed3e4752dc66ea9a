/*
 * Abstract subclass of BaseAction that adds no members of its own.
 */
package unnamed;

public abstract class AbstractBaseAction extends BaseAction {
}
