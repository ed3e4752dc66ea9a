/*
 * Wraps a WindowInsets and passes through only the sides selected in a bit mask, returning 0 for
 * every other side. Top and bottom use the fixed bits 16 and 32. Left and right pick their bit by
 * layout direction, which lets the mask name start and end as well as absolute sides. Equality and
 * hashing combine the wrapped insets with the mask.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class SidedInsets implements WindowInsets {

   public final WindowInsets insets;
   public final int sides;

   public SidedInsets(WindowInsets insets, int sides) {
      this.insets = insets;
      this.sides = sides;
   }

   @Override
   public final int getTop(Density density) {
      return (this.sides & 16) != 0 ? this.insets.getTop(density) : 0;
   }

   @Override
   public final int getLeft(Density density, LayoutDirection layoutDirection) {
      // Left reads bit 8 in Ltr and bit 2 otherwise. With sides 9, the left inset is passed
      // through in Ltr but is 0 in Rtl.
      int side = layoutDirection == LayoutDirection.Ltr ? 8 : 2;
      return (this.sides & side) != 0 ? this.insets.getLeft(density, layoutDirection) : 0;
   }

   @Override
   public final int getBottom(Density density) {
      return (this.sides & 32) != 0 ? this.insets.getBottom(density) : 0;
   }

   @Override
   public final int getRight(Density density, LayoutDirection layoutDirection) {
      int side;
      // Right mirrors left, reading bit 4 in Ltr and bit 1 otherwise. Bits 8 and 1 together
      // therefore cover the start side in both directions.
      if (layoutDirection == LayoutDirection.Ltr) {
         side = 4;
      } else {
         side = 1;
      }

      boolean included;
      if ((this.sides & side) != 0) {
         included = true;
      } else {
         included = false;
      }

      int right = 0;
      if (included) {
         right = this.insets.getRight(density, layoutDirection);
      }

      return right;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SidedInsets)) {
         return false;
      } else {
         SidedInsets that = (SidedInsets)other;
         return ObjectsUtil.areEqual(this.insets, that.insets) && this.sides == that.sides;
      }
   }

   @Override
   public final int hashCode() {
      // Adds sides to 31 times the insets hash, so objects that are equal by equals hash alike.
      return Integer.hashCode(this.sides) + this.insets.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder sideNames = new StringBuilder();
      int sides = this.sides;
      // Each name needs both of its bits: Start is 8|1, Left 8|2, End 4|2 and Right 4|1. Sides 15
      // prints all four names, while sides 8 alone prints none of them.
      if ((sides & 9) == 9) {
         MainDispatcherProvider.append("Start", sideNames);
      }

      if ((sides & 10) == 10) {
         MainDispatcherProvider.append("Left", sideNames);
      }

      if ((sides & 16) == 16) {
         MainDispatcherProvider.append("Top", sideNames);
      }

      if ((sides & 6) == 6) {
         MainDispatcherProvider.append("End", sideNames);
      }

      if ((sides & 5) == 5) {
         MainDispatcherProvider.append("Right", sideNames);
      }

      if ((sides & 32) == 32) {
         MainDispatcherProvider.append("Bottom", sideNames);
      }

      String sidesText = BuilderUtil.concat("WindowInsetsSides(", sideNames.toString(), ")");
      StringBuilder result = new StringBuilder("(");
      result.append(this.insets);
      result.append(" only ");
      result.append(sidesText);
      result.append(')');
      return result.toString();
   }
}
