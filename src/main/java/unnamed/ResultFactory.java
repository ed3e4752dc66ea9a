/*
 * Builds Resolution requests over a StateHolder made from the supplier. In resolve it decides
 * whether the previous view state can be reused for a request or whether a new one must be built.
 */
package unnamed;

public abstract class ResultFactory {
   public final StateHolder stateFlow;

   public ResultFactory(Supplier supplier) {
      this.stateFlow = new StateHolder(supplier);
   }

   public Resolution createRequest(Object value) {
      return new Resolution(this, value, value == null, null, null, null, true);
   }

   public ViewState getState() {
      return this.stateFlow;
   }

   public final Resolution createTransformed(ObjectFunction transform) {
      return new Resolution(this, null, false, null, null, transform, false);
   }

   /**
    * Reuse rules: a StateResult is kept only for immediate requests and is given the request's
    * value; a ValueState is kept for a non-immediate request with a null value or an initial
    * value, when its value equals the stored one; a TransformState is kept when the transform is
    * the same reference. Otherwise an immediate request gets a StateResult over its holder or over
    * a new MutableState, and other requests try a transform, then a holder, and finally a plain
    * value.
    */
   public final ViewState resolve(Resolution request, ViewState previous) {
      boolean isStateResult = previous instanceof StateResult;
      ViewState result = null;
      if (isStateResult) {
         if (request.immediate) {
            StateResult stateResult = (StateResult) previous;
            result = stateResult;
            stateResult.state.setValue(request.value());
         }
      } else {
         ViewState candidate;
         if (previous instanceof ValueState) {
            if ((request.isNull || request.initial != null) && !request.immediate) {
               Object value = request.value();
               ValueState valueState = (ValueState) previous;
               candidate = valueState;
               // For example, a previous ValueState holding 5 is reused when value() also gives 5;
               // any other value builds a new ValueState.
               if (ComposeUtils.areEqual(value, valueState.value)) {
                  result = candidate;
               }
            }
         } else if (previous instanceof TransformState) {
            ObjectFunction transform = request.transform;
            TransformState transformState = (TransformState) previous;
            candidate = transformState;
            if (transform == transformState.transform) {
               result = candidate;
            }
         }
      }
      if (result == null) {
         boolean immediate = request.immediate;
         MutableState holder = request.holder;
         if (immediate) {
            if (holder == null) {
               Object initial = request.initial;
               PolicyFactory policy = request.policy;
               PolicyFactory resolvedPolicy = policy == null ? Fallbacks.DEFAULT_POLICY : policy;
               holder = new MutableState(initial, resolvedPolicy);
            }

            return new StateResult(holder);
         }
         ObjectFunction transform = request.transform;
         if (transform != null) {
            return new TransformState(transform);
         }
         if (holder != null) {
            return new StateResult(holder);
         }
         Object value = request.value();
         return new ValueState(value);
      }
      return result;
   }
}
