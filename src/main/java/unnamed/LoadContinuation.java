package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The state machine of ResultLoader.load: the frame it keeps across its two suspensions.
 * (MultiCollector.loadUnlessLoading uses the same name for its own frame; its resume is to be added
 * here when MultiCollector builds.)
 */
public final class LoadContinuation extends Continuation3 {
    public Object result;
    public int label;
    public ResultLoader loader;
    public Object saved;
    public ResultLoader owner;
    public final Object caller;

    public LoadContinuation(Object caller, Continuation completion) {
        super(completion);
        this.caller = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ((ResultLoader) this.caller).load(this);
    }
}
