package unnamed;

import kotlin.coroutines.CoroutineContext;

/** kotlin's CoroutineContext.Element under the name the callers use. */
public interface nk1 extends CoroutineContext.Element {
}
