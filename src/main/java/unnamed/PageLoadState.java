/*
 * Three loading states: nothing requested, waiting for a page, or ready.
 */
package unnamed;

public enum PageLoadState {
   NONE,
   AWAITING_PAGE,
   READY;
}
