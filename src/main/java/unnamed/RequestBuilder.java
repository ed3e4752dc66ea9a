/*
 * Request factory whose kind decides the request: kind 0 builds an immediate request with the
 * default policy, and any other kind builds a non-immediate one without a policy; both flag a null
 * value.
 */
package unnamed;

public final class RequestBuilder extends ResultFactory {
   public final byte kind;

   public RequestBuilder(Supplier supplier, byte kind) {
      super(supplier);
      this.kind = kind;
   }

   @Override
   public final Resolution createRequest(Object value) {
      switch (this.kind) {
      case 0:
         return new Resolution(this, value, value == null, Fallbacks.DEFAULT_POLICY, null, null, true);
      default:
         return new Resolution(this, value, value == null, null, null, null, false);
      }
   }
}
