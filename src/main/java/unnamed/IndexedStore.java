package unnamed;

/**
 * Contract for a store whose entries are addressed by Object indices and searched by
 * ProtoMessageBase messages.
 */
public interface IndexedStore {
    void clear(Object index);

    void put(Object index, Object value);

    void set(Object index, pqb replacer);

    boolean sameKey(ProtoMessageBase first, ProtoMessageBase second);

    boolean contains(Object index);

    int indexOf(ProtoMessageBase message);

    int lowerBound(ProtoMessageBase message);

    ProtoMessageBase head();
}
