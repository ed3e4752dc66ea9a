/*
 * Plain pair of a name and an item list. The list is stored as the reference passed in.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedList {
    public static final int EMPTY_VALUE;
    public final String name;
    public final List items;

    static {
        EMPTY_VALUE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedList(String name, List items) {
        this.name = name;
        this.items = items;
    }
}
