package unnamed;

/**
 * A handler made with two captured values and a tag (TransformDispatcher kind 26: tag 1, with 2 and
 * no continuation). Its tagged bodies are not in the files; it only keeps what it was made with.
 */
public final class CacheFetcher {
    public final Object first;
    public final Object second;
    public final byte kind;

    public CacheFetcher(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
