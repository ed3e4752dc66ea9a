/*
 * Concrete final subclass of Base that adds no members of its own.
 */
package unnamed;

public final class BaseStub extends Base {}
