// Stand-in for Compose UI's SemanticsNode as TypedCombiner kind 12 reads it (node.unmergedConfig.props, a
// map internal to compose-ui, so not reachable from here): d is the node's configuration, d.c its
// properties, g a property's value or null. Called members only.
package unnamed;

import java.util.Map;

public final class qd7 {
    public final Config d;

    public qd7(Config d) {
        this.d = d;
    }

    public static final class Config {
        public final Properties c;

        public Config(Properties c) {
            this.c = c;
        }
    }

    public static final class Properties {
        public final Map<xd7, Object> values;

        public Properties(Map<xd7, Object> values) {
            this.values = values;
        }

        public Object g(xd7 key) {
            return values.get(key);
        }
    }
}
