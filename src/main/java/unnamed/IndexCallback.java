/*
 * Callback contract with a reset hook and a notification that carries a selected page position.
 */
package unnamed;

public interface IndexCallback {
    void onReset();

    void onPageSelected(int position);
}
