package unnamed;

/**
 * The default set of insets keys (InsetsPainter.defaultKeys).
 */
public interface InsetsKeys {
}
