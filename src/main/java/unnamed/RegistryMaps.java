/*
 * Takes separate HashMap copies of source's a and b maps, so entries added to or removed from
 * either side later do not show in the other.
 */
package unnamed;

import java.util.HashMap;

public final class RegistryMaps {
    public final HashMap primary;
    public final HashMap secondary;
    public RegistryMaps(yf6 source) {
        this.primary = new HashMap(source.a);
        this.secondary = new HashMap(source.b);
    }
}
