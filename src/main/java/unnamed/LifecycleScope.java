/*
 * Wraps a lifecycle owner's coroutine scope, so coroutines launched on the wrapper share that
 * scope's context, including its job.
 */
package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A lifecycle owner's coroutine scope (androidx.lifecycle.LifecycleCoroutineScope): hands on to it. */
public final class LifecycleScope implements CoroutineScope {
    public final LifecycleCoroutineScope scope;

    public LifecycleScope(LifecycleCoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // The context is read from the wrapped scope on each call rather than cached.
        return scope.getCoroutineContext();
    }
}
