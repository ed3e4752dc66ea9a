package unnamed;

/**
 * The base class BaseStub extends. No file calls a member of it or tells more of it, so it has
 * none.
 */
public class Base {
}
