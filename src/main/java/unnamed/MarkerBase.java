package unnamed;

/**
 * The interface TransformMarker extends. No file calls a member of it, so it has none.
 */
public interface MarkerBase {
}
