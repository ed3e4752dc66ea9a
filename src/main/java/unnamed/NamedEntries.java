/*
 * Holds a name and two immutable snapshots of item lists; toString shows the runtime class name
 * and the name.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;

public final class NamedEntries {
    public final String name;
    public final ImmutableList items;
    public final ImmutableList extraItems;

    public NamedEntries(int mode, String name, ArrayList primary, ArrayList extra) {
        this.name = name;
        // ImmutableList.copyOf takes a snapshot, so later edits to the passed ArrayList do not
        // show here. Guava rejects null elements with a NullPointerException.
        this.items = ImmutableList.copyOf(primary);
        this.extraItems = ImmutableList.copyOf(extra);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getName());
        builder.append("(");
        String body = name;
        return SqlStringsKt.appendWrapped(builder, body, ")");
    }
}
