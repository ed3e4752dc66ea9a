/*
 * Reads primitives and structures for deserializers; the default decodeSerializableValue hands
 * this reader to the given deserializer and returns whatever that deserializer produces.
 */
package unnamed;

public interface ValueReader {
    default Object decodeSerializableValue(e74 deserializer) {
        return deserializer.deserialize(this);
    }

    CompositeReader beginStructure(TypeDescriptor descriptor);

    double readDouble();

    float readFloat();

    int readInt();

    long readLong();

    boolean readNotNull();

    short readShort();

    boolean readBoolean();

    char readChar();

    String readString();

    byte readByte();

    int decodeElementIndex(TypeDescriptor descriptor);

    ValueReader decodeInlineDescriptor(TypeDescriptor descriptor);
}
