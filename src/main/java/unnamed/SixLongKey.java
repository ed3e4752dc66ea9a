/*
 * Value key made of six long fields. equals compares the fields pairwise with
 * PackedLongs.areEqual, and hashCode folds each field into a running hash built with 31.
 */
package unnamed;

public final class SixLongKey {
   public final long first;
   public final long second;
   public final long third;
   public final long fourth;
   public final long fifth;
   public final long sixth;

   public SixLongKey(long first, long second, long third, long fourth, long fifth, long sixth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null && other instanceof SixLongKey) {
            SixLongKey key = (SixLongKey)other;
            long otherFirst = key.first;
            int stable = ColorTokens.stable;
            // Equality needs all six fields to match; they are checked in order and the check
            // stops at the first mismatch.
            return PackedLongs.areEqual(this.first, otherFirst)
               && PackedLongs.areEqual(this.second, key.second)
               && PackedLongs.areEqual(this.third, key.third)
               && PackedLongs.areEqual(this.fourth, key.fourth)
               && PackedLongs.areEqual(this.fifth, key.fifth)
               && PackedLongs.areEqual(this.sixth, key.sixth);
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int stable = ColorTokens.stable;
      // The hash starts from the first field's hash times 31, and each combineLong step folds in
      // the next field, from the second to the fifth. The sixth field's hash is added last, with
      // no further multiply.
      int hash = HashUtil.combineLong(
         HashUtil.combineLong(
            HashUtil.combineLong(HashUtil.combineLong(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third),
            31,
            this.fourth
         ),
         31,
         this.fifth
      );
      return Long.hashCode(this.sixth) + hash;
   }
}
