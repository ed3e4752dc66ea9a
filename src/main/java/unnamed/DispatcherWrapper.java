/*
 * Named dispatcher wrapper that forwards dispatching calls to the wrapped dispatcher and sends
 * delay scheduling to a delay-capable delegate chosen once at construction. toString returns the
 * given name.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

public final class DispatcherWrapper extends Dispatcher implements DelayDispatcher {
   /**
    * The wrapped dispatcher itself when it implements DelayDispatcher, otherwise
    * MainDispatcherHolder.mainDispatcher.
    */
   public final DelayDispatcher suspendDelegate;
   public final Dispatcher dispatcher;
   public final String name;

   public DispatcherWrapper(Dispatcher dispatcher, String name) {
      DelayDispatcher delayDispatcher;
      if (dispatcher instanceof DelayDispatcher) {
         delayDispatcher = (DelayDispatcher) dispatcher;
      } else {
         delayDispatcher = null;
      }

      // As a result, scheduleResume and scheduleDelayed can run on a different dispatcher from
      // dispatch when the wrapped one has no delay support.
      this.suspendDelegate = delayDispatcher == null ? MainDispatcherHolder.mainDispatcher : delayDispatcher;
      this.dispatcher = dispatcher;
      this.name = name;
   }

   @Override
   public final void scheduleResume(long timeMillis, CancellableContinuation continuation) {
      this.suspendDelegate.scheduleResume(timeMillis, continuation);
   }

   @Override
   public final void dispatch(ComposeHost context, Runnable runnable) {
      this.dispatcher.dispatch(context, runnable);
   }

   @Override
   public final void dispatchYield(ComposeHost context, Runnable runnable) {
      this.dispatcher.dispatchYield(context, runnable);
   }

   @Override
   public final boolean isDispatchNeeded(ComposeHost context) {
      return this.dispatcher.isDispatchNeeded(context);
   }

   @Override
   public final Refreshable scheduleDelayed(long timeMillis, Runnable runnable, ComposeHost context) {
      return this.suspendDelegate.scheduleDelayed(timeMillis, runnable, context);
   }

   @Override
   public final String toString() {
      // Name supplied at construction, used as the string form.
      return this.name;
   }
}
