/*
 * Single-method callback that receives one event as its result.
 */
package unnamed;

public interface EventCallback {
   void onResult(Event event);
}
