/*
 * Splitter that divides the available space into a fixed number of chunks by delegating to
 * ArrayHelpers.split; instances with equal counts are equal.
 */
package unnamed;

import java.util.ArrayList;

public final class ChunkedSplitter implements Splitter {
   public final byte count;

   public ChunkedSplitter(int count) {
      // The count is stored as a byte before it is checked, and values of zero or below reach
      // Preconditions.illegalArgument.
      this.count = (byte) count;
      if (count > 0) {
         return;
      }

      Preconditions.illegalArgument("Provided count should be larger than zero");
   }

   @Override
   public final ArrayList partition(Density density, int availableSpace, int itemSize) {
      return ArrayHelpers.split(availableSpace, this.count, itemSize);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof ChunkedSplitter) {
         byte otherCount = ((ChunkedSplitter) other).count;
         if (this.count == otherCount) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Negated count, which agrees with equals: a count of 3 gives -3 for every such instance.
      return -this.count;
   }
}
