package unnamed;

/**
 * The marker TypeKey takes as its wrapper when a type has no qualifier (firebase-components'
 * Qualified.Unqualified, private there). No member is read.
 */
public @interface Unwrapped {
}
