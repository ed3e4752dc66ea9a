/*
 * Two callbacks: onReady with no argument, and onFailure receiving an ny7 event.
 */
package unnamed;

public interface ConnectionListener {
   void onReady();

   void onFailure(ny7 event);
}
