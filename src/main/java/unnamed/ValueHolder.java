/*
 * Extends ll7 with a getValue() accessor that returns the held value as an Object.
 */
package unnamed;

public interface ValueHolder extends ll7 {


    Object getValue();
}
