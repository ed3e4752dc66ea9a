/*
 * Passes two objects and a byte tag straight to DualPayloadTask.
 */
package unnamed;

public final class ObjectPair2 extends DualPayloadTask {
    public ObjectPair2(Object obj, Object obj2, byte b) {
        super(obj, obj2, b);
    }
}
