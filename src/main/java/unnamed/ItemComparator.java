/*
 * Orders ValueNode items, placing UndefinedValue last and otherwise using either each node's sort
 * key or a Resolver evaluated on the pair.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ItemComparator implements Comparator {
   public final Resolver resolver;
   public final WorkQuerySpec context;

   public ItemComparator(Resolver resolver, WorkQuerySpec context) {
      this.resolver = resolver;
      this.context = context;
   }

   @Override
   public final int compare(Object first, Object second) {
      ValueNode left = (ValueNode) first;
      ValueNode right = (ValueNode) second;
      // Undefined values sort after everything else
      if (left instanceof UndefinedValue) {
         return !(right instanceof UndefinedValue) ? 1 : 0;
      } else if (right instanceof UndefinedValue) {
         return -1;
      } else {
         Resolver resolver = this.resolver;
         if (resolver == null) {
            // Without a resolver, the sort keys decide through their own compareTo.
            return left.getSortKey().compareTo(right.getSortKey());
         }

         // The resolver receives the context and the list [left, right]. Its numeric result is
         // cast to int, so a fractional result such as 0.9 becomes 0 and reads as equal.
         List list = Arrays.asList(new ValueNode[]{left, right});
         return (int) NumberUtils.toNumber(resolver.evaluate(this.context, list).getValue());
      }
   }
}
