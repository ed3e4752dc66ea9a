package unnamed;

/**
 * Which text handle a PointerEvent is about.
 */
public enum PointerType {
    Cursor
}
