package unnamed;

/**
 * The base class AbstractBaseAction extends. No file calls a member of it or tells more of it,
 * so it has none.
 */
public abstract class BaseAction {
}
