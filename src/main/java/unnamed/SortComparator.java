/*
 * Compares two objects in one of seven ways chosen by kind. key holds what each kind needs: an
 * ordering list, a selector, a name, a scorer, a mapper, another comparator or a rank provider.
 * Three kinds break ties with a second key, so equal primary keys still get an order.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final byte kind;
    public final Object key;

    public SortComparator(Object obj, byte b) {
        this.kind = b;
        this.key = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        byte b = this.kind;
        Object obj3 = this.key;
        switch (b) {
            case 0: {
                ReadingStatus first = (ReadingStatus) obj;
                QuickSort2 ordering = (QuickSort2) obj3;
                Integer firstIndex = ordering.order().indexOf(first.id);
                int intValue = firstIndex.intValue();
                Integer secondIndex = null;
                // With order [a, b], an item a gets 0 and an unknown item c gets MAX_VALUE, so a
                // sorts before c and two unknown items compare equal.
                if (intValue < 0) {
                    firstIndex = null;
                }
                int max = Integer.MAX_VALUE;
                // Items missing from the order sort last.
                Comparable firstKey = firstIndex != null ? firstIndex.intValue() : Integer.MAX_VALUE;
                ReadingStatus second = (ReadingStatus) obj2;
                Integer indexOf = ordering.order().indexOf(second.id);
                if (indexOf.intValue() >= 0) {
                    secondIndex = indexOf;
                }
                return firstKey.compareTo(secondIndex != null ? secondIndex.intValue() : max);
            }
            case 1: {
                // Sorts ascending by whatever the selector returns; those results must be
                // Comparable, or the cast fails.
                SwitchInvokable selector = (SwitchInvokable) obj3;
                return ((Comparable) selector.invoke(obj)).compareTo((Comparable) selector.invoke(obj2));
            }
            case 2: {
                // obj2's match is compared before obj's, so items whose name matches s come first:
                // if only obj matches, false compared to true gives a negative result.
                String name = ((SortItem) obj2).name;
                String s = (String) obj3;
                return ((Comparable) Boolean.valueOf(ObjectsUtil.isSameText(name, s)))
                        .compareTo((Object) Boolean.valueOf(ObjectsUtil.isSameText(((SortItem) obj).name, s)));
            }
            case 3: {
                // Scores are compared with obj2 first, giving descending order; for example, a
                // score of 0.9 for obj and 0.2 for obj2 yields a negative result, placing obj
                // first.
                Map.Entry entry = (Map.Entry) obj2;
                KeyScorer scorer = (KeyScorer) obj3;
                return ((Comparable) Float.valueOf(scorer.score(entry.getKey())))
                        .compareTo((Object) Float.valueOf(scorer.score(((Map.Entry) obj).getKey())));
            }
            case 4: {
                // Sorts ascending by the int that mapper.map returns for each number's long value.
                long longValue = ((Number) obj).longValue();
                IntMapper mapper = (IntMapper) obj3;
                return ((Comparable) Integer.valueOf(mapper.map(longValue)))
                        .compareTo((Object) Integer.valueOf(mapper.map(((Number) obj2).longValue())));
            }
            case 5: {
                // Ties from the key comparator fall back to the layouts' sortWeight through
                // Float.compare, and to sortIndex only when the weights are equal.
                int result = ((Comparator) obj3).compare(obj, obj2);
                if (result == 0) {
                    ComposeInit first = ((SortedEntry) obj).layout;
                    ComposeInit second = ((SortedEntry) obj2).layout;
                    if (first.sortWeight() == second.sortWeight()) {
                        result = ObjectsUtil.compareInts(first.sortIndex(), second.sortIndex());
                    } else {
                        result = Float.compare(first.sortWeight(), second.sortWeight());
                    }
                }
                return result;
            }
            case 6: {
                // key is another SortComparator, and its ties are ordered by ascending priority.
                int result = ((SortComparator) obj3).compare(obj, obj2);
                return result == 0
                        ? ((Comparable) Integer.valueOf(((SortedEntry) obj).priority))
                        .compareTo((Object) Integer.valueOf(((SortedEntry) obj2).priority)) : result;
            }
            default: {
                RankProvider ranks = (RankProvider) obj3;
                // Sorts ascending by rank difference; for example, ranks 3 and 1 give 2, so obj
                // sorts after obj2. Equal ranks fall back to comparing class names.
                int diff = ranks.rank(obj) - ranks.rank(obj2);
                if (diff == 0) {
                    return obj.getClass().getName().compareTo(obj2.getClass().getName());
                }
                return diff;
            }
        }
    }
}
