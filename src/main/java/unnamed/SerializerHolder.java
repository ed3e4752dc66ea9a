/*
 * Supplies the shared ItemSerializer instance; each call returns the same object.
 */
package unnamed;

public final class SerializerHolder {
    public final e74 serializer() {
        return ItemSerializer.INSTANCE;
    }
}
