/*
 * Supplier whose kind decides what invoke builds from the stored context object. Kinds 0 and 3
 * resolve an image loader or a payment component from Koin. Kind 1 lerps a colour token between
 * the first two colours of a key, and kind 2 builds an index of entries keyed by entry key or by
 * key-tag pair. Every other kind returns an empty action array sized to a flow array.
 */
package unnamed;

import com.prinonor.Application;
import android.content.ComponentCallbacks;

import java.util.ArrayList;

import coil3.ImageLoader;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class TaggedSupplier implements Function0 {
   public final byte kind;
   public final Object context;

   public TaggedSupplier(Object context, byte kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Object context = this.context;
      switch (kind) {
         case 0:
            return ComponentCallbackExtKt.getKoin((Application)context).get(ClassRefs.of(ImageLoader.class), null, null);
         case 1:
            SixLongKey key = ((ColorSet)context).colors;
            // The easing curve is evaluated at 0, so the blend fraction is whatever the curve
            // returns for 0.
            long blended = ColorMath.lerp(key.first, key.second, EasingCurves.standard.transform(0.0F));
            return new ColorTokens(blended);
         case 2:
            ArrayList entries = ((EntryList)context).entries;
            EntryMap map = new EntryMap(entries.size());

            for (int i = 0; i < entries.size(); i++) {
               KeyedEntry entry = (KeyedEntry)entries.get(i);
               Object tag = entry.tag;
               int entryKey = entry.key;
               // Tagged entries are keyed by a pair of key and tag, so entries with equal keys but
               // different tags stay apart; untagged entries use the bare int key.
               EntryIndex.put(map, tag != null ? new KeyPair(entryKey, entry.tag) : entryKey, entry);
            }

            return new EntryIndex(map);
         case 3:
            return AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks)context).get(ClassRefs.of(PaymentComponent.class), null, null);
         default:
            // The array has one slot per flow, and every slot starts as null.
            Action[] actions = new Action[((Flow[])context).length];
            return actions;
      }
   }
}
