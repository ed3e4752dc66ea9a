/*
 * Declares a single-method callback that consumes a Request and returns nothing.
 */
package unnamed;

public interface Handler2 {

    void handle(Request request);
}
