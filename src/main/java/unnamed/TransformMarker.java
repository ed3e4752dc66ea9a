/*
 * Marker interface adding nothing to MarkerBase; implementing it only tags a type.
 */
package unnamed;

public interface TransformMarker extends MarkerBase {
}
