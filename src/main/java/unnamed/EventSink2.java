/*
 * Single-method interface that receives events one at a time.
 */
package unnamed;

public interface EventSink2 {
   void onEvent(Event event);
}
