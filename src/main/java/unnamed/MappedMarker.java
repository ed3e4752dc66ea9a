package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Kotlin's marker for a read-only collection type seen from Java (KMappedMarker) under the name
 * the callers use.
 */
public interface MappedMarker extends KMappedMarker {
}
