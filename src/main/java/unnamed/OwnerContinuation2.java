/*
 * Continuation frame that, when resumed, stores the result, sets the label's sign bit and calls
 * the owner's collect again with itself. It then always reports COROUTINE_SUSPENDED, whatever
 * collect returns.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class OwnerContinuation2 extends Continuation3 {
   public Object result;
   public int label;
   public final SuspendingSource owner;

   public OwnerContinuation2(SuspendingSource owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      this.owner.collect(null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
