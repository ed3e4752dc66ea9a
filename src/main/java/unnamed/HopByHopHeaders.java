/*
 * Exposes a fixed-size, two-entry list of HTTP header names, built once with Arrays.asList.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class HopByHopHeaders {
    public static final List hopByHopHeaders;

    static {
        List list = Arrays.asList("Transfer-Encoding", "Upgrade");
        list.getClass();
        hopByHopHeaders = list;
    }
}
