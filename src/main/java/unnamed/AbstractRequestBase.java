/*
 * Abstract base type with no members of its own; all behaviour comes from GenreFlagsKt.
 */
package unnamed;

public abstract class AbstractRequestBase extends GenreFlagsKt {
}
