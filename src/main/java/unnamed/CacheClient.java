package unnamed;

/**
 * The pending events of ActionDispatcher kind 0's receiver (Settings2): an open-addressing set read slot by
 * slot (elements, one metadata byte per slot, eight per word). Nothing in the files constructs this ActionDispatcher kind; its class is in no file (only the members
 * the kind uses).
 */
public final class CacheClient {
    public Object[] elements = new Object[0];
    public long[] metadata = new long[] {0x8080808080808080L, 0x8080808080808080L};

    public final void clear() {
        java.util.Arrays.fill(this.elements, null);
        java.util.Arrays.fill(this.metadata, 0x8080808080808080L);
    }
}
