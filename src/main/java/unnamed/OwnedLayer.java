package unnamed;

/**
 * A layer a layout node draws into.
 */
public interface OwnedLayer {
}
