/*
 * Continuation for a suspended search page load: when resumed, it stores the result, flags its
 * state and calls loadSearchPage again with itself as the continuation.
 */
package unnamed;

public final class ResumeFlowSuspend extends Continuation3 {
    public MangaSource savedSource;
    public Object continuation;
    public final MangaSource owner;
    public int savedResult;
    public int suspendState;

    public ResumeFlowSuspend(MangaSource suspendLambda, Continuation3 continuation) {
        super(continuation);
        this.owner = suspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.continuation = obj;
        // Setting the sign bit marks this call as a resumption, following the Kotlin continuation
        // convention.
        this.suspendState |= Integer.MIN_VALUE;
        return MangaSource.Companion.loadSearchPage(0, this.owner, null, this);
    }
}
