package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The backup screen's cloud jobs (ActionDispatcher kind 10): kind 1 the confirmed cloud import
 * (BackupViewModel.runCloudImport); kind 2 the sync job, whose body is not in the files (it returns Unit).
 */
public final class BackupSuspend2 extends SuspendLambda2 implements SuspendFunction2 {
    public final BackupViewModel viewModel;
    public final byte kind;
    public int label;

    public BackupSuspend2(BackupViewModel viewModel, Continuation completion, byte kind) {
        super(2, completion);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BackupSuspend2(this.viewModel, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BackupSuspend2) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object value;
                switch (this.kind) {
                    case 1:
                        value = this.viewModel.runCloudImport(this);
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
