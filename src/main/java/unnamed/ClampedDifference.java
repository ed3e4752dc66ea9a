package unnamed;

/**
 * Each inset is base minus excluded, floored at 0. For example, base 30 and excluded 24 gives 6,
 * and base 24 and excluded 30 gives 0.
 */
public final class ClampedDifference implements Element {
   public final Element base;
   public final Element excluded;

   public ClampedDifference(Element base, Element excluded) {
      this.base = base;
      this.excluded = excluded;
   }

   @Override
   public final int firstVerticalInset(Density density) {
      int difference = this.base.firstVerticalInset(density) - this.excluded.firstVerticalInset(density);
      int result = difference;
      if (difference < 0) {
         result = 0;
      }

      return result;
   }

   @Override
   public final int firstHorizontalInset(Density density, LayoutDirection direction) {
      int difference = this.base.firstHorizontalInset(density, direction) - this.excluded.firstHorizontalInset(density, direction);
      int result = difference;
      if (difference < 0) {
         result = 0;
      }

      return result;
   }

   @Override
   public final int secondVerticalInset(Density density) {
      int difference = this.base.secondVerticalInset(density) - this.excluded.secondVerticalInset(density);
      int result = difference;
      if (difference < 0) {
         result = 0;
      }

      return result;
   }

   @Override
   public final int secondHorizontalInset(Density density, LayoutDirection direction) {
      int difference = this.base.secondHorizontalInset(density, direction) - this.excluded.secondHorizontalInset(density, direction);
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
         return ComposeUtils.areEqual(difference.base, this.base) && ComposeUtils.areEqual(difference.excluded, this.excluded);
      }
   }

   @Override
   public final int hashCode() {
      // The hash combines the same two fields that equals compares.
      return this.excluded.hashCode() + this.base.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "(" + this.base + " - " + this.excluded + ")";
   }
}
