package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;

/**
 * A class of the newest layer whose file is not among the sources, written from its callers:
 * only the members they use. BackgroundTaskCoroutine kind 13 counts in counter; CoroutineTask
 * kind 12 runs it (its run body is not among the sources).
 */
public abstract class StepRunner {
    public final AtomicInteger counter = new AtomicInteger();

    /** A suspend function in Java shape: returns COROUTINE_SUSPENDED or its result. */
    public abstract Object run(Continuation continuation);
}
