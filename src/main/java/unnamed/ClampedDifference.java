/*
 * Defines window insets equal to base minus excluded on each side, never going below zero. Each
 * getter asks both insets for the same side with the same density, and with the layout direction
 * for left and right, then clamps the difference. Equality, hashing and the text form all depend
 * only on the two wrapped insets.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

public final class ClampedDifference implements WindowInsets {
   public final WindowInsets base;
   public final WindowInsets excluded;

   public ClampedDifference(WindowInsets base, WindowInsets excluded) {
      this.base = base;
      this.excluded = excluded;
   }

   @Override
   public final int getTop(Density density) {
      // For example, a base top of 48 with an excluded top of 60 gives -12, which is clamped to 0,
      // while 60 minus 48 gives 12.
      int difference = this.base.getTop(density) - this.excluded.getTop(density);
      int result = difference;
      if (difference < 0) {
         result = 0;
      }

      return result;
   }

   @Override
   public final int getLeft(Density density, LayoutDirection direction) {
      int difference = this.base.getLeft(density, direction) - this.excluded.getLeft(density, direction);
      int result = difference;
      if (difference < 0) {
         result = 0;
      }

      return result;
   }

   @Override
   public final int getBottom(Density density) {
      int difference = this.base.getBottom(density) - this.excluded.getBottom(density);
      int result = difference;
      if (difference < 0) {
         result = 0;
      }

      return result;
   }

   @Override
   public final int getRight(Density density, LayoutDirection direction) {
      int difference = this.base.getRight(density, direction) - this.excluded.getRight(density, direction);
      int result = difference;
      if (difference < 0) {
         result = 0;
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ClampedDifference)) {
         return false;
      } else {
         ClampedDifference difference = (ClampedDifference) other;
         return Intrinsics.areEqual(difference.base, this.base) && Intrinsics.areEqual(difference.excluded, this.excluded);
      }
   }

   @Override
   public final int hashCode() {
      // Equal pairs give equal hashes, because equals compares these same two fields.
      return this.excluded.hashCode() + this.base.hashCode() * 31;
   }

   @Override
   public final String toString() {
      // Prints as (base - excluded), using each inset's own toString.
      return "(" + this.base + " - " + this.excluded + ")";
   }
}
