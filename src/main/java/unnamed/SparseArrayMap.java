/*
 * Map from int keys to objects, kept as two parallel arrays sorted by key and searched by binary
 * search. put overwrites an existing key, reuses a DELETED slot at the insertion point, or shifts
 * the tail right to make room, growing both arrays when they are full. keyAt and valueAt give
 * access by position below size. clone gives the copy its own arrays, so changing the copy does
 * not change this map.
 */
package unnamed;

import java.util.Arrays;

public final class SparseArrayMap implements Cloneable {
   public int size;
   public int[] keys;
   public Object[] values;

   public SparseArrayMap(int initialCapacity) {
      // The starting capacity is fixed; the argument is not used.
      int shift = 4;
      int byteSize;
      while (true) {
         byteSize = 40;
         if (shift >= 32) {
            break;
         }

         byteSize = (1 << shift) - 12;
         if (40 <= byteSize) {
            break;
         }

         ++shift;
      }

      // The loop stops at shift 6, where 64 - 12 = 52 is the first value of at least 40, so both
      // arrays start with 52 / 4 = 13 slots.
      int capacity = byteSize / 4;
      this.keys = new int[capacity];
      this.values = new Object[capacity];
   }

   @Override
   public final SparseArrayMap clone() {
      try {
         Object copy = super.clone();
         copy.getClass();
         SparseArrayMap map = (SparseArrayMap)copy;
         // super.clone copies only references, so both arrays are cloned as well; the stored
         // values themselves are still shared.
         map.keys = (int[])this.keys.clone();
         map.values = (Object[])this.values.clone();
         return map;
      } catch (Throwable thrown) {
         // clone declares no checked exception, so any failure is rethrown unchanged.
         throw sneakyThrow(thrown);
      }
   }

   public final int keyAt(int index) {
      // Positions at or beyond size are rejected even when the backing array is longer.
      if (index < this.size && index >= 0) {
         return this.keys[index];
      } else {
         throw new ArrayIndexOutOfBoundsException();
      }
   }

   public final void put(int key, Object value) {
      int[] keys = this.keys;
      int index = ArraySearch.binarySearch(this.size, key, keys);
      // A non-negative result is the key's position; a negative one holds the insertion point as
      // its bitwise complement.
      if (index >= 0) {
         this.values[index] = value;
      } else {
         int insertAt = ~index;
         int size = this.size;
         // A DELETED marker at the insertion point can take the new key directly, because the keys
         // stay in sorted order without any shift.
         if (insertAt < size && this.values[insertAt] == RequestMapper.DELETED) {
            this.keys[insertAt] = key;
            this.values[insertAt] = value;
         } else {
            if (size >= this.keys.length) {
               // Example: with 13 entries the need is 14 * 4 = 56; the first (1 << shift) - 12
               // that is at least 56 is 116 at shift 7, giving 29 slots.
               int byteSize = size + 1 << 2;

               for (int shift = 4; shift < 32; ++shift) {
                  int candidate = (1 << shift) - 12;
                  if (byteSize <= candidate) {
                     byteSize = candidate;
                     break;
                  }
               }

               int capacity = byteSize / 4;
               this.keys = Arrays.copyOf(this.keys, capacity);
               this.values = Arrays.copyOf(this.values, capacity);
            }

            int currentSize = this.size;
            // Entries from insertAt to the end move one slot right to open a gap; nothing moves
            // when the new key goes at the end.
            if (currentSize - insertAt != 0) {
               int[] keyArray = this.keys;
               int next = insertAt + 1;
               Lists.copyInts(next, insertAt, currentSize, keyArray, keyArray);
               Object[] valueArray = this.values;
               Lists.copyObjects(valueArray, next, valueArray, insertAt, this.size);
            }

            this.keys[insertAt] = key;
            this.values[insertAt] = value;
            ++this.size;
         }
      }
   }

   public final Object valueAt(int index) {
      if (index < this.size && index >= 0) {
         return this.values[index];
      } else {
         throw new ArrayIndexOutOfBoundsException();
      }
   }

   @Override
   public final String toString() {
      // An empty map prints as {}. Example: keys 1 and 5 holding a and b print as {1=a, 5=b}.
      if (this.size <= 0) {
         return "{}";
      } else {
         StringBuilder builder = new StringBuilder(this.size * 28);
         builder.append('{');

         for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
               builder.append(", ");
            }

            int key = this.keyAt(i);
            builder.append(key);
            builder.append('=');
            Object value = this.valueAt(i);
            // A map stored as one of its own values prints as (this Map), which avoids endless
            // recursion.
            if (value != this) {
               builder.append(value);
            } else {
               builder.append("(this Map)");
            }
         }

         builder.append('}');
         return builder.toString();
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
