/*
 * Immutable key value holding parameters, two KeyBytes, a prefix and a boxed Integer id. The
 * BaseKey overrides expose the parameters, id and prefix, while both KeyBytes are reachable only
 * through the public fields.
 */
package unnamed;

public final class CompositeKey extends BaseKey {
   public final CompositeKeyParameters parameters;
   public final KeyBytes firstKeyBytes;
   public final KeyBytes secondKeyBytes;
   public final PrefixBytes prefix;
   public final Integer keyId;

   public CompositeKey(CompositeKeyParameters parameters, KeyBytes firstKeyBytes, KeyBytes secondKeyBytes, PrefixBytes prefix, Integer keyId) {
      this.parameters = parameters;
      this.firstKeyBytes = firstKeyBytes;
      this.secondKeyBytes = secondKeyBytes;
      this.prefix = prefix;
      this.keyId = keyId;
   }

   @Override
   public final KeyParameters getParameters() {
      return parameters;
   }

   @Override
   public final Integer getKeyId() {
      return keyId;
   }

   @Override
   public final PrefixBytes getPrefix() {
      return prefix;
   }
}
