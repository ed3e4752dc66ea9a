/*
 * Coroutine that holds the source's mutex while a FetchAttempt runs under RetryPolicy.DEFAULT.
 * Phase 0 acquires the lock and may suspend, phase 1 resumes once the lock is held, and phase 2
 * resumes after the retry itself suspended. All three phases release the lock through
 * lock.b(null), both on normal completion and on a thrown error. create and invoke build a fresh
 * instance per call with the scope in holder.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RetryingFetchCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    public String tag;
    public Object holder;
    public String key;
    public Holder request;
    public Source source;
    public sf5 semaphore;
    public byte phase;
    public final Source sourceArg;
    public final String keyArg;
    public final Holder requestArg;
    public final String tagArg;

    public RetryingFetchCoroutine(Source sourceArg, String keyArg, Holder requestArg, String tagArg, Continuation continuation) {
        super(2, continuation);
        this.sourceArg = sourceArg;
        this.keyArg = keyArg;
        this.requestArg = requestArg;
        this.tagArg = tagArg;
    }

    @Override
    public final Continuation create(Object holder, Continuation continuation) {
        Holder request = this.requestArg;
        String tag = this.tagArg;
        RetryingFetchCoroutine fetch = new RetryingFetchCoroutine(this.sourceArg, this.keyArg, request, tag, continuation);
        // The scope is held in holder until phase 0 reads it.
        fetch.holder = holder;
        return fetch;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RetryingFetchCoroutine fetch = (RetryingFetchCoroutine) this.create((Scope) scope, (Continuation) continuation);
        return fetch.invokeSuspend(s19.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        qf5 lock;
        String key;
        Scope scope;
        Holder request;
        String tag;
        Source source;
        al1 suspended = al1.COROUTINE_SUSPENDED;
        switch (this.phase) {
            case 0: {
                zg.g0(result);
                scope = (Scope) this.holder;

                source = this.sourceArg;

                sf5 semaphore = (sf5) source.mutex;

                // The arguments are copied into mutable fields so that phase 1 can restore them if
                // acquiring the lock suspends.
                this.holder = scope;
                this.semaphore = semaphore;
                this.source = source;

                key = this.keyArg;
                this.key = key;

                request = this.requestArg;
                this.request = request;

                tag = this.tagArg;
                this.tag = tag;

                this.phase = (byte) 1;
                Object lockResult = semaphore.a(this);
                // If acquiring suspends, the frame returns now and is resumed in phase 1 with the
                // lock held.
                if (lockResult == suspended) {
                    return suspended;
                }
                lock = semaphore;
                break;
            }
            case 1: {
                request = this.request;
                tag = this.tag;
                key = this.key;
                source = this.source;
                lock = this.semaphore;

                scope = (Scope) this.holder;

                zg.g0(result);
                break;
            }
            // Phase 2 resumes after the retry completed; the lock is released even when
            // zg.g0(result) throws.
            default: {
                lock = (qf5) this.holder;
                try {
                    zg.g0(result);
                } catch (Throwable error) {
                    lock.b(null);
                    throw error;
                }
                lock.b(null);
                return s19.a;
            }
        }

        Object outcome;
        try {
            RetryPolicy retry = RetryPolicy.DEFAULT;
            FetchAttempt attempt = new FetchAttempt(scope, source, key, request, tag, null);

            // Before the retry starts, holder is reused for the lock and the other fields are
            // cleared, because phase 2 needs nothing but the lock.
            this.holder = lock;
            this.semaphore = null;
            this.source = null;
            this.key = null;
            this.request = null;
            this.tag = null;
            this.phase = 2;

            outcome = retry.execute(5, 100L, 1000L, 2.0, attempt, this);
        } catch (Throwable error) {
            // A synchronous failure while building or starting the retry must still free the
            // mutex.
            lock.b(null);
            throw error;
        }

        // On suspension the lock stays held, and the default branch releases it on resumption.
        if (outcome == suspended) {
            return suspended;
        }

        lock.b(null);
        return s19.a;
    }
}
