package unnamed;

import java.util.LinkedHashMap;

/**
 * What ActionDispatcher2 cases 7 and 15 fill: they read its state and put marks into it under keys.
 */
public class Bundle2 {
    public Object state;
    public final LinkedHashMap<Object, Object> entries = new LinkedHashMap<>();

    public void put(Object key, Object value) {
        entries.put(key, value);
    }
}
