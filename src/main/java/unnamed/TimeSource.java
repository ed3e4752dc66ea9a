/*
 * Supplies a long timestamp through its one method, getTimestamp.
 */
package unnamed;

public interface TimeSource {
   long getTimestamp();
}
