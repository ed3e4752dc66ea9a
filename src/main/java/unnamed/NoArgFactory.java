/*
 * Shared no-argument function reference that returns a new FactoryTarget on each invoke. INSTANCE
 * passes that class, "<init>" and the no-argument descriptor to ReferenceBase.
 */
package unnamed;

public final class NoArgFactory extends ReferenceBase implements Thunk {
   public static final NoArgFactory INSTANCE = new NoArgFactory(0, FactoryTarget.class, "<init>", "<init>()V", 0);

   @Override
   public final Object invoke() {
      return new FactoryTarget();
   }

   public NoArgFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
