/*
 * Lifecycle callbacks for start, stop and destroy events.
 */
package unnamed;

public interface StateCallbacks {
   void onStart();

   void onStop();

   void onDestroy();
}
