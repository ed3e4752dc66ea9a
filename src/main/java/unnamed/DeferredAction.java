/*
 * Deferred action whose kind byte picks one of two jobs, fixed by which constructor ran. Kind 0
 * pushes a snapshot into the input helper and copies controller, presenter, density and the
 * enabled flag into a session, first cancelling the session channel's pending handle when
 * disabled. Kind 1 applies a new key to a carousel once: it matches the key's label against an
 * item list, scrolls the carousel to the match, and records the key so the same id is not applied
 * again.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class DeferredAction implements Supplier {
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   /**
    * Used by both kinds: in kind 0 it is copied into the session, and in kind 1 it gates the item
    * search.
    */
   public final boolean enabled;
   public final Object fifth;
   public final Object sixth;

   public DeferredAction(TextInputUtils inputUtils, Snapshot snapshot, Session session, Controller2 controller, Presenter presenter, Options options, Density density, boolean enabled) {
      this.kind = 0;
      this.first = inputUtils;
      this.second = snapshot;
      this.third = session;
      this.fourth = controller;
      this.fifth = presenter;
      this.sixth = density;
      this.enabled = enabled;
   }

   public DeferredAction(CachedValue cachedValue, Key key, ObjectFunction labelProvider, Brush items, boolean enabled, Carousel carousel, LazyValue2 onKeyChanged) {
      this.kind = 1;
      this.first = cachedValue;
      this.second = key;
      this.third = labelProvider;
      this.fourth = items;
      this.enabled = enabled;
      this.fifth = carousel;
      this.sixth = onKeyChanged;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      boolean enabled = this.enabled;
      switch (kind) {
      case 0: {
         TextInputUtils inputUtils = (TextInputUtils) this.first;
         Snapshot snapshot = (Snapshot) this.second;
         Session session = (Session) this.third;
         Controller2 controller = (Controller2) this.fourth;
         Presenter presenter = (Presenter) this.fifth;
         Density density = (Density) this.sixth;
         inputUtils.snapshot = snapshot;
         // When disabled, any pending handle on the channel's current state is cancelled and
         // dropped before the session fields are overwritten.
         if (!enabled) {
            ChannelState state = session.channel.current;
            if (state != null) {
               Handle pending = state.pendingHandle;
               if (pending != null) {
                  pending.cancel(null);
                  state.pendingHandle = null;
               }
            }
         }

         session.controller = controller;
         session.presenter = presenter;
         session.density = density;
         session.enabled = enabled;
         return unit;
      }
      default: {
         CachedValue cachedValue = (CachedValue) this.first;
         Key key = (Key) this.second;
         ObjectFunction labelProvider = (ObjectFunction) this.third;
         List items = (Brush) this.fourth;
         Carousel carousel = (Carousel) this.fifth;
         LazyValue2 onKeyChanged = (LazyValue2) this.sixth;
         Long lastKey = cachedValue.appliedKey;
         long id = key.id;
         // Runs only for a key id not yet applied, so a repeat invocation with the same id does
         // nothing.
         if (lastKey == null || lastKey.longValue() != id) {
            String label = (String) labelProvider.invoke(key.value);
            Unselected unselected = Unselected.INSTANCE;
            NoResult noResult = NoResult.INSTANCE;
            Object match;
            // Linear search for the first item whose label equals the computed one: labels a, b, c
            // with label b give IndexResult(1); no match gives NoResult, and a disabled or empty
            // list gives Unselected.
            if (enabled && !items.isEmpty()) {
               Iterator iterator = items.iterator();
               int index = 0;
               while (true) {
                  if (!iterator.hasNext()) {
                     index = -1;
                     break;
                  }

                  if (DurationKt.labelOf((Item) iterator.next()).equals(label)) {
                     break;
                  }

                  index++;
               }

               if (index >= 0) {
                  match = new IndexResult(index);
               } else {
                  match = noResult;
               }
            } else {
               match = unselected;
            }

            // Unselected leaves appliedKey untouched, so the key is tried again on a later call;
            // NoResult records the key without scrolling.
            if (!match.equals(unselected)) {
               if (!match.equals(noResult)) {
                  if (!(match instanceof IndexResult)) {
                     Errors.unexpectedBranch();
                     return null;
                  }

                  int targetIndex = ((IndexResult) match).index;
                  Item current = (Item) ListUtils2.getOrNull(carousel.items(), items);
                  String currentLabel;
                  if (current != null) {
                     currentLabel = DurationKt.labelOf(current);
                  } else {
                     currentLabel = null;
                  }

                  // Select is skipped only when the carousel already shows the matching label, is
                  // not mid-selection and sits at offset 0. A null current item gives a null
                  // label, so any non-null label forces the select.
                  if (!ComposeUtils.areEqual(currentLabel, label) || carousel.selection.isActive() || carousel.offset() != 0.0F) {
                     cachedValue.appliedLabel = label;
                     carousel.select(targetIndex, 0.0F);
                  }
               }

               // The key is recorded before the callback runs, and the callback receives the
               // applied id.
               cachedValue.appliedKey = id;
               ((ObjectFunction) onKeyChanged.getValue()).invoke(new KeyChange(id));
            }
         }

         return unit;
      }
      }
   }
}
