/*
 * A Map that forwards every operation to one HashMap and adds percentageTrue, the share of values
 * reporting isEnabled. The views and getBackingMap hand out that HashMap's live contents, so
 * changes made through them show up here.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PercentageMap extends TypedHolder implements Map {
   public final HashMap backingMap = new HashMap();

   public PercentageMap() {
      super((byte) 18);
   }

   @Override
   public final void clear() {
      this.backingMap.clear();
   }

   @Override
   public final boolean containsKey(Object key) {
      return this.backingMap.containsKey(key);
   }

   @Override
   public final boolean containsValue(Object value) {
      return this.backingMap.containsValue(value);
   }

   @Override
   public final Set entrySet() {
      return this.backingMap.entrySet();
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         // Equality is the HashMap's, so this equals any Map holding the same entries.
         return this.backingMap.equals(other);
      }
   }

   @Override
   public final Object getBackingMap() {
      return this.backingMap;
   }

   @Override
   public final Object get(Object key) {
      return this.backingMap.get(key);
   }

   @Override
   public final int hashCode() {
      return this.backingMap.hashCode();
   }

   @Override
   public final boolean isEmpty() {
      return this.backingMap.isEmpty();
   }

   public final double percentageTrue() {
      HashMap map = this.backingMap;
      // Without this guard 0 / 0 would give NaN; an empty map reports 0.0.
      if (map.isEmpty()) {
         return 0.0D;
      }
      int enabledCount = 0;
      int total = 0;

      // Every value must be a StatsBundle, or the cast throws ClassCastException during iteration.
      for (StatsBundle bundle : (Collection<StatsBundle>) map.values()) {
         ++total;
         if (bundle.isEnabled()) {
            ++enabledCount;
         }
      }

      // E.g. 3 enabled out of 4 values gives 3 / 4 * 100 = 75.0.
      return (double) enabledCount / total * 100.0D;
   }

   @Override
   public final Set keySet() {
      return this.backingMap.keySet();
   }

   @Override
   public final Object put(Object key, Object value) {
      return this.backingMap.put(key, value);
   }

   @Override
   public final void putAll(Map from) {
      this.backingMap.putAll(from);
   }

   @Override
   public final Object remove(Object key) {
      return this.backingMap.remove(key);
   }

   @Override
   public final int size() {
      return this.backingMap.size();
   }

   @Override
   public final Collection values() {
      return this.backingMap.values();
   }
}
