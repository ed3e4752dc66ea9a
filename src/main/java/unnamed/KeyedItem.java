/*
 * Coroutine context element type that exposes the key identifying it within a context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface KeyedItem extends CoroutineContext.Element {
  CoroutineContext.Key getKey();
}
