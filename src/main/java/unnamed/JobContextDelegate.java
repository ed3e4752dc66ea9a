/*
 * Wraps a job as a coroutine context element that forwards nearly every call to that job. State
 * queries, start, cancellation, handler registration, child attachment and the suspending waits
 * all go straight to job. The context operations fold, get, minusKey and plus treat job, not this
 * wrapper, as the element. Only getKey answers on its own, with a fixed key.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobContextDelegate implements jz1 {
    public final lz1 job;
    public final rx7 contextElement;

    public JobContextDelegate(lz1 job, rx7 contextElement) {
        this.job = job;
        this.contextElement = contextElement;
    }

    @Override
    public final CancellationException B() {
        return this.job.B();
    }

    @Override
    public final Object O(hj1 continuation) {
        // O forwards to the job's q method, not to a method named O.
        return this.job.q(continuation);
    }

    @Override
    public final boolean Q() {
        return this.job.Q();
    }

    @Override
    public final m52 T(ka3 handler) {
        return this.job.T(handler);
    }

    @Override
    public final Object fold(Object initial, ya3 operation) {
        // Passes job rather than this to the operation, so a fold sees the wrapped job itself.
        return operation.invoke(initial, this.job);
    }

    @Override
    public final void g(CancellationException cancellationException) {
        this.job.g(cancellationException);
    }

    @Override
    public final nk1 get(ok1 key) {
        key.getClass();
        // Calling getClass() on key throws NullPointerException for a null key before the lookup
        // runs.
        return v4a.m(this.job, key);
    }

    @Override
    public final ok1 getKey() {
        // Returns the constant oxb.j whatever the job is.
        return oxb.j;
    }

    @Override
    public final Object h() {
        // h forwards to the job's G method.
        return this.job.G();
    }

    @Override
    public final boolean isActive() {
        return this.job.isActive();
    }

    @Override
    public final boolean isCancelled() {
        return this.job.isCancelled();
    }

    @Override
    public final pk1 minusKey(ok1 key) {
        key.getClass();
        return v4a.u(this.job, key);
    }

    @Override
    public final pk1 plus(pk1 context) {
        context.getClass();
        return v4a.v(this.job, context);
    }

    @Override
    public final m52 r(boolean onCancelling, boolean invokeImmediately, ka3 handler) {
        return this.job.r(onCancelling, invokeImmediately, handler);
    }

    @Override
    public final boolean start() {
        return this.job.start();
    }

    @Override
    public final bf7 t() {
        return this.job.t();
    }

    @Override
    public final z01 v(k44 child) {
        return this.job.v(child);
    }

    @Override
    public final Object z(hj1 continuation) {
        return this.job.z(continuation);
    }
}
