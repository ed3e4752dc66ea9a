/*
 * Orders values in one of two modes chosen by kind. Kind 0 compares query documents through a list
 * of sort orders. Other kinds compare strings, ranking those in the stored list ahead of those not
 * in it. Every kind except 1 has its list checked at construction for a key ordering, while kind 1
 * stores its list unchecked.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class QueryOrderComparator implements Comparator {

   public final byte kind;
   public final List keys;


   public QueryOrderComparator(List comparators, byte kind) {
      this.kind = kind;
      switch (kind) {
         case 1 :
            this.keys = comparators;
            return;
         default :
            Iterator iterator = comparators.iterator();
            // Once a key-field sort order is found the flag stays true, but the loop still walks
            // and casts every element.
            boolean hasKeyOrdering = false;

            while (iterator.hasNext()) {
               SortOrder sortOrder = (SortOrder) iterator.next();
               if (hasKeyOrdering || sortOrder.field.equals(DocumentFieldPath.KEY)) {
                  hasKeyOrdering = true;
               }
            }

            // A list with no key ordering, including an empty list, fails here, and the
            // constructor never completes.
            if (!hasKeyOrdering) {
               ValidationHelper.failArgumentWithMessage("QueryComparator needs to have a key ordering");
               throw null;
            }

            this.keys = comparators;
      }
   }

   @Override
   public final int compare(Object o1, Object o2) {
      switch (this.kind) {
         case 0 :
            QueryDocument d1 = (QueryDocument)o1;
            QueryDocument d2 = (QueryDocument)o2;
            // Sort orders apply in list order and the first nonzero result decides. With [field a,
            // key], documents with equal a fall back to comparing keys, and a tie on every entry
            // gives 0.
            for (SortOrder sortComparator : (List<SortOrder>) this.keys) {
               int cmp;
               int order = sortComparator.direction;
               DocumentFieldPath key = sortComparator.field;
               if (key.equals(DocumentFieldPath.KEY)) {
                  // A key entry compares the document keys themselves rather than data values, and
                  // the result is scaled by signOf of the direction.
                  cmp = d1.key.compareTo(d2.key) * StringUtils.signOf(order);
               } else {
                  StoredValue left = d1.data.get(key);
                  StoredValue right = d2.data.get(key);
                  cmp = StringUtils.signOf(order) * StoredValues.compare(left, right);
               }
               if (cmp != 0) {
                  return cmp;
               }
            }
            return 0;
         default :
            String a1 = (String)o1;
            String a2 = (String)o2;
            List collator = this.keys;
            // Only membership in the list decides rank, not position in it. With keys ["b"],
            // compare("b","a") is -1 and compare("a","b") is 1, while compare("a","c") falls back
            // to plain string order.
            return collator.contains(a1) ? (!collator.contains(a2) ? -1 : a1.compareTo(a2)) : (collator.contains(a2) ? 1 : a1.compareTo(a2));
      }
   }
}
