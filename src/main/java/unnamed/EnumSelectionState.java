/*
 * Holds the selected enum value in a StateFlowHolder and, during composition, builds per-value
 * item lists from the items map to produce the list to show. rememberVisibleItems walks each entry
 * inside its own group keyed by the enum value. For each entry it pairs a card state with a stored
 * state saved under a per-value key, then filters the entry's group through gz8.I with the given
 * selector. The result is the default value's items alone when the selection equals the default;
 * otherwise those items are combined with the selected value's items.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EnumSelectionState {
   public final Enum defaultValue;
   public final StateFlowHolder selectedState;
   public final LinkedHashMap itemsByValue;

   public EnumSelectionState(Enum defaultValue, StateFlowHolder mutableState, LinkedHashMap allItems) {
      super();
      defaultValue.getClass();
      mutableState.getClass();
      this.defaultValue = defaultValue;
      this.itemsByValue = allItems;
      this.selectedState = mutableState;
   }

   public final Enum getSelected() {
      return (Enum)this.selectedState.getValue();
   }

   public final void setSelected(Enum value) {
      this.selectedState.setValue(value);
   }

   public final ju3 rememberVisibleItems(ka3 selector, Composer composer) {
      composer.startReplaceGroup(-1928580528);

        LinkedHashMap items = this.itemsByValue;
        LinkedHashMap destination = new LinkedHashMap(l25.a0(items.size()));

        Iterator iterator = items.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            Object key = entry.getKey();
            Enum value = (Enum)entry.getKey();
            ItemGroup group = (ItemGroup)entry.getValue();

            composer.startMovableGroup(-515108144, value);
            CardState animatedCardItem = vy6.F(composer);
            Class declaringClass = value.getDeclaringClass();
            String name = declaringClass.getName();
            // The key joins the enum's declaring class name and the constant name, so a constant
            // Grid of class a.Mode gives "a.Mode_Grid" and each value keeps its own stored state.
            StoredState localStorage = StoredStates.remember(Resources2.rememberKey(name + "_" + value.name(), composer), composer);
            boolean impactTime = composer.changed(animatedCardItem) | composer.changed(localStorage);
            Object remembered = composer.rememberedValue();
            // The source list is rebuilt only when one of its two inputs changed or nothing has
            // been remembered yet; otherwise the earlier list is reused.
            if (impactTime || remembered == ComposerEmpty.EMPTY) {
               remembered = p61.V(new ItemSource[]{animatedCardItem, localStorage});
               composer.updateRememberedValue(remembered);
            }

            List sources = (List)remembered;
            ArrayList visible = gz8.I(group, sources, selector, composer);
            composer.endReplaceGroup();
            destination.put(key, visible);
        }

        composer.endReplaceGroup();
        Map itemsBySelection = (Map)destination;
        Enum defaultValue = this.defaultValue;
        List defaultItems = (List)k25.b0(defaultValue, itemsBySelection);
      // With default A and selection A, only A's items are returned. With selection B, A's items
      // are joined with B's through o61.V0 before conversion to a stable list.
      return ComposeUtils.same(this.getSelected(), defaultValue) ? ModifierFactory.toStableList((Iterable)defaultItems) : ModifierFactory.toStableList((Iterable)o61.V0((Collection)defaultItems, (Iterable)k25.b0(this.getSelected(), itemsBySelection)));
   }
}
