package unnamed;

import kotlinx.coroutines.ThreadContextElement;

/** kotlinx.coroutines' ThreadContextElement under the name the callers use. */
public interface yk8 extends nk1, ThreadContextElement<Object> {
}
