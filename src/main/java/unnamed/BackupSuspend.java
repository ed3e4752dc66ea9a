/*
 * Wraps the confirmed cloud export as a two-argument suspend function whose body resumes at label.
 * The first run calls runCloudExport; a resume after it suspended only checks the result for a
 * failure.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The backup screen's cloud export (ActionDispatcher kind 10, confirmed CLOUD_EXPORT): BackupViewModel.runCloudExport.
 */
public final class BackupSuspend extends SuspendLambda2 implements SuspendFunction2 {
    public final BackupViewModel viewModel;
    /**
     * 0 before the first run and 1 once runCloudExport has been called; any other value ends in
     * the exception below.
     */
    public int label;

    public BackupSuspend(BackupViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BackupSuspend(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((BackupSuspend) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // label is set first so that a resume after suspension lands in case 1.
                Object value = this.viewModel.runCloudExport(this);
                if (value == al1.COROUTINE_SUSPENDED) {
                    return value;
                }
                break;
            }
            case 1:
                // Rethrows any exception runCloudExport ended with.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
