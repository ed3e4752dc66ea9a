/*
 * Thunk that returns a coroutine context: mode 0 gives DispatcherPool.io, and any other mode
 * builds a new context on each call.
 */
package unnamed;

public final class OkHttpContextFactory implements Thunk {
   public final byte mode;
   public final EngineBase engine;

   public OkHttpContextFactory(EngineBase engine, byte mode) {
      this.mode = mode;
      this.engine = engine;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            DispatcherBase dispatcher = DispatcherRegistry.defaultDispatcher;
            return DispatcherPool.io;
         default:
            // Combines a new ParentJob built with null and a ContextHandler, then adds the value
            // of the engine's dispatcherLazy and the name "ktor-okhttp-context".
            return ContextUtils.combine(new ParentJob(null), new ContextHandler(HandlerKeys.DEFAULT, (byte) 0))
                  .plus((CoroutineCtx) this.engine.dispatcherLazy.getValue())
                  .plus(new ContextName("ktor-okhttp-context"));
      }
   }
}
