/*
 * A suspend lambda run as a small state machine. invoke uses create to make a fresh copy bound to
 * the caller's continuation, then starts its invokeSuspend. label 0 makes the single call, and
 * label 1 is the resumption after that call suspended.
 */
package unnamed;

import org.jetbrains.compose.resources.StringResource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The backup screen's operation runner (kind 1, ActionDispatcher kind 10): shows the progress title and
 * message while the file task runs, then ends the operation (BackupViewModel.runOperation).
 */
public final class SearchWorker extends SuspendLambda2 implements SuspendFunction2 {
    public final BackupViewModel viewModel;
    public final StringResource title;
    public final StringResource message;
    public final SuspendFunction2 task;
    public final byte kind;
    /**
     * Starts at 0 in every instance, because create builds a new object rather than reusing this
     * one.
     */
    public int label;

    public SearchWorker(BackupViewModel viewModel, StringResource title, StringResource message, SuspendFunction2 task, Continuation completion, byte kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.title = title;
        this.message = message;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SearchWorker(this.viewModel, this.title, this.message, this.task, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((SearchWorker) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resumption after suspension goes to case 1 instead of
                // repeating the call.
                this.label = 1;
                Object value;
                // Only kind 1 calls runOperation. Any other kind returns Unit at once, with label
                // already set to 1.
                switch (this.kind) {
                    case 1:
                        value = this.viewModel.runOperation(this.title, this.message, this.task, this);
                        break;
                    default:
                        // The body of this kind is not in the files.
                        return Unit.INSTANCE;
                }
                // When runOperation returns COROUTINE_SUSPENDED, the marker goes up to the caller
                // and the result arrives later through resumption.
                if (value == al1.COROUTINE_SUSPENDED) {
                    return value;
                }
                break;
            }
            case 1:
                // Rethrows a failure that runOperation delivered on resumption. Otherwise the
                // worker completes with Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached only with a label other than 0 or 1, which no path here sets.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
