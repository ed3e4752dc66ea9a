/*
 * Stateless marker: any two UnitKey instances are equal, and all share the hash
 * Objects.hash(UnitKey.class).
 */
package unnamed;

import java.util.Objects;

public final class UnitKey implements Defaults {
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof UnitKey) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Objects.hash(UnitKey.class);
   }
}
