package unnamed;

/**
 * Marker of the read-only maps (ReadOnlyMap): the Kotlin mapped-type marker of a read-only Map.
 */
public interface SharedMap {
}
