/*
 * Three kinds of list change: nothing, an addition or a removal.
 */
package unnamed;

public enum ListChangeType {
    NO_OP,
    ADD,
    REMOVE,
}
