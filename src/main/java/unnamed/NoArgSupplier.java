/*
 * Shared no-argument function reference that returns a new SupplierTarget on each invoke. INSTANCE
 * passes that class, "<init>" and the no-argument descriptor to ReferenceBase.
 */
package unnamed;

public final class NoArgSupplier extends ReferenceBase implements Thunk {
   public static final NoArgSupplier INSTANCE = new NoArgSupplier(0, SupplierTarget.class, "<init>", "<init>()V", 0);

   @Override
   public final Object invoke() {
      return new SupplierTarget();
   }

   public NoArgSupplier(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
