/*
 * Wraps a BackupViewModel call in a restartable suspend lambda. invoke copies this lambda onto the
 * caller's continuation and runs invokeSuspend, which switches on label. State 0 starts the chosen
 * view-model call and sets label to 1 first, so that when the call suspends, its later resumption
 * enters state 1. State 1 only rethrows a failed result, and both paths end with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The backup screen's file tasks (ActionDispatcher kind 10, run inside SearchWorker kind 1): kind 0 writes a
 * backup into the created file, kind 1 restores the picked one (BackupViewModel.writeBackup/restoreBackup).
 */
public final class SuspendLambda3 extends SuspendLambda2 implements SuspendFunction2 {
    public final BackupViewModel viewModel;
    public final String uri;
    public final byte kind;
    public int label;

    public SuspendLambda3(BackupViewModel viewModel, String uri, Continuation completion, byte kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendLambda3(this.viewModel, this.uri, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // create ignores the receiver: the copy keeps viewModel, uri and kind, and only the
        // continuation changes.
        return ((SuspendLambda3) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resumption after suspension enters case 1 instead
                // of repeating the write or restore.
                this.label = 1;
                Object value;
                switch (this.kind) {
                    case 0:
                        value = this.viewModel.writeBackup(this.uri, this);
                        break;
                    case 1:
                        value = this.viewModel.restoreBackup(this.uri, this);
                        break;
                    default:
                        // The body of this kind is not in the files.
                        return Unit.INSTANCE;
                }
                if (value == al1.COROUTINE_SUSPENDED) {
                    return value;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
