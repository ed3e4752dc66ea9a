/*
 * Builds block flows around lambda blocks for a source query or a keyed mutation, and turns a
 * string key into a built key message. It also reports fixed version numbers: 39 as the default
 * and 40 as the latest.
 */
package unnamed;

public abstract class BaseSerializer {
    public boolean enabled;

    public BlockFlow sourceFlow(SourceQuery query) {
        FlowBlockLambda block = new FlowBlockLambda(this, query, null, (byte) 4);
        return new BlockFlow(block);
    }

    public int getDefaultVersion() {
        return 39;
    }

    public int getLatestVersion() {
        return 40;
    }

    public BlockFlow keyedFlow(String str, KeyMutation mutation) {
        KeyedBlockLambda block = new KeyedBlockLambda(this, mutation, str, null, (byte) 5);
        return new BlockFlow(block);
    }

    /**
     * Each call starts from a fresh builder and sets only the key on it.
     */
    public Object serializeKey(String str) {
        KeyMessageBuilder builder = KeyMessage.newBuilder();
        builder.setKey(str);
        return builder.build();
    }
}
