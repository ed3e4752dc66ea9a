/*
 * Singleton route with no state. Its serializer is created lazily once and then shared, every
 * instance compares equal, and all instances hash to one constant.
 */
package unnamed;

// s7lib6: Kotlin's lazy and kotlinx.serialization's serializer type for the names the file used
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class MainRoute implements SerializableRoute {
    public static final MainRoute INSTANCE = new MainRoute();
    /**
     * In PUBLICATION mode several threads may compute the value concurrently, but only the first
     * result stored is kept and returned.
     */
    public static final Lazy lazySerializer = Lazies.lazy(LazyThreadSafetyMode.PUBLICATION, new SampleValueProvider((byte) 1));

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any MainRoute equals any other, because the type carries no fields.
        if (!(other instanceof MainRoute)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -675223951;
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }

    public final String toString() {
        return "MainRoute";
    }
}
