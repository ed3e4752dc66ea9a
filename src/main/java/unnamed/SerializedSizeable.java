/*
 * Declares one method that reports an object's serialized size as an int.
 */
package unnamed;

public interface SerializedSizeable {
    int getSerializedSize();
}
