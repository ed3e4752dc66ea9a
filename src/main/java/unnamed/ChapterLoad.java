/*
 * Runs a two-argument suspend lambda whose body depends on kind. Only kind 3 does work: it deletes
 * the target list of favourites through the owner's manga repository. Every other kind rethrows a
 * failed input and returns Unit. create copies the captured values into a fresh instance for each
 * call, and invokeSuspend is a resumable state machine driven by label.
 */
package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The jobs ActionDispatcher launches on a list: kind 3 is the favourites' deleteFavorites (kind 18: the
 * selected favourites, SearchViewModel's ResultItems, are removed from the favourites); the chapter sheet's
 * mark job (kind 13: mark, optional id set) has no body in the files and returns Unit.
 */
public final class ChapterLoad extends SuspendLambda2 implements SuspendFunction2 {
    public final Object owner;
    public final Object target;
    public final Object ids;
    public final byte kind;
    public int label;

    public ChapterLoad(Object owner, Object target, Continuation completion, byte kind) {
        super(2, completion);
        this.owner = owner;
        this.target = target;
        this.ids = null;
        this.kind = kind;
    }

    public ChapterLoad(Object owner, Object target, Object ids, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.target = target;
        this.ids = ids;
        // -1 marks the ids form, so create knows which constructor to rebuild with.
        this.kind = -1;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        if (this.kind == -1) {
            return new ChapterLoad(this.owner, this.target, this.ids, completion);
        }
        return new ChapterLoad(this.owner, this.target, completion, this.kind);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // A fresh copy per call keeps label at zero, so each invocation starts from the first
        // step.
        return ((ChapterLoad) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind != 3) {
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object deleted = DispatchBodiesKt.deleteFavorites(((SearchViewModel) this.owner).mangaRepository, (List) this.target, this);
                // On suspension the marker goes back up; the coroutine later re-enters with label
                // 1 and the deletion's outcome in result.
                if (deleted == al1.COROUTINE_SUSPENDED) {
                    return deleted;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached only if label holds neither step, such as when an instance is resumed
                // without ever being started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
