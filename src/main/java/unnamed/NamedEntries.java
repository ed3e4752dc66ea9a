package unnamed;

import java.util.ArrayList;

public final class NamedEntries {
    public final String name;
    public final ImmutableListBase items;
    public final ImmutableListBase extraItems;

    public NamedEntries(int mode, String name, ArrayList primary, ArrayList extra) {
        this.name = name;
        this.items = ImmutableListBase.copyOf(primary);
        this.extraItems = ImmutableListBase.copyOf(extra);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getName());
        builder.append("(");
        String body = name;
        return TextJoiner.appendWrapped(builder, body, ")");
    }
}
