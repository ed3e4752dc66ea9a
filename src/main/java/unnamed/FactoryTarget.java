package unnamed;

/**
 * The class whose constructor NoArgFactory references. It is in no file, and no file calls a member
 * of it, so it has none.
 */
public final class FactoryTarget {
}
