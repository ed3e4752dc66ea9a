/*
 * A two-argument coroutine lambda that runs one InvokerStep for a source input, using a key, spec,
 * text and alignment captured at construction. invoke calls create, which copies those values into
 * a fresh instance and stores the first argument as input, then starts it with Unit. If the step
 * suspends, the later resume returns the delivered result instead of starting the step again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class SuspendInvoker extends SuspendLambda2 implements SuspendFunction2 {
   /**
    * Set only by create; invokeSuspend casts it to SourceInput.
    */
   public Object input;
   // set once the step has been started; a later resume only hands back its result
   public boolean started;
   public final WorkQuerySpec spec;
   public final String text;
   public final Alignment3 alignment;

   public SuspendInvoker(long sourceKey, WorkQuerySpec spec, String text, Alignment3 alignment, Continuation continuation) {
      // Arity 2 matches invoke, which takes the value and a continuation.
      super(2, continuation);
      this.spec = spec;
      this.text = text;
      this.alignment = alignment;
      this.sourceKey = sourceKey;
   }

   public final long sourceKey;

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      long key = this.sourceKey;
      WorkQuerySpec querySpec = this.spec;
      String queryText = this.text;
      Alignment3 queryAlignment = this.alignment;
      SuspendInvoker invoker = new SuspendInvoker(key, querySpec, queryText, queryAlignment, continuation);
      invoker.input = value;
      return invoker;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((SuspendInvoker)create((SourceInput)value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      boolean alreadyStarted = this.started;
      // This runs on both paths, so a failed resume rethrows instead of being returned.
      Results.throwOnFailure(result);
      if (alreadyStarted) {
         return result;
      } else {
         SourceInput source = (SourceInput)this.input;
         long key = this.sourceKey;
         InvokerStep step = new InvokerStep(key, null, this.alignment, this.spec, this.text, source);
         // It is set before the step is invoked, so a resume after suspension takes the
         // early-return branch.
         this.started = true;
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         Object stepResult = step.invoke(new SourceInputWrapper(source.first, source.second, source), this);
         if (stepResult == suspended) {
            return suspended;
         } else {
            return stepResult;
         }
      }
   }
}
