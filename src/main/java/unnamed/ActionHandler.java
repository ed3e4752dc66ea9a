/*
 * Callback contract that takes one Action and returns nothing, so any effect is up to each
 * implementation.
 */
package unnamed;

public interface ActionHandler {

   void handle(Action action);
}
