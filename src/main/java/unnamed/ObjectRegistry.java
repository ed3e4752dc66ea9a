/*
 * A process-wide singleton whose one instance field is a concurrent map shared by all callers.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ObjectRegistry {
    public static final TypedKey EMPTY_KEY = new TypedKey("", (byte) 7);

    public static final ObjectRegistry INSTANCE = new ObjectRegistry();

    public final ConcurrentHashMap entries = new ConcurrentHashMap<>();
}
