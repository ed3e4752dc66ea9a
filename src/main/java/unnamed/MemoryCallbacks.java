/*
 * Memory callback adapter whose kind byte chooses how system memory signals reach the target. Kind
 * 0 raises an AtomicBoolean at trim level 20; kind 1 trims or releases a Holder's weakly held
 * Trimmable according to the trim level; other kinds sweep a Sweeper once its weak reference has
 * been cleared. Configuration changes matter only to kind 1.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MemoryCallbacks implements ComponentCallbacks2 {
   public final byte kind;
   public final Object target;

   public MemoryCallbacks(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   private final void onConfigChangedLocal(Configuration newConfig) {}

   private final void onLowMemoryLocal(Configuration configuration) {}

   private final void releaseResources() {}

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      switch (this.kind) {
      case 0:
         return;
      case 1: {
         Holder holder = (Holder) this.target;
         // The holder's monitor guards both the weak lookup and the release, and onTrimMemory
         // takes the same lock.
         synchronized (holder) {
            if ((Trimmable) ((WeakReference) holder.ref).get() == null) {
               holder.release();
            }
         }

         return;
      }
      default:
         return;
      }
   }

   @Override
   public final void onLowMemory() {
      switch (this.kind) {
      case 0:
         break;
      case 1:
         // Forwards as trim level 80, which for a live Trimmable lands in the highest branch below
         // and clears its slot.
         this.onTrimMemory(80);
         break;
      default: {
         Sweeper sweeper = (Sweeper) this.target;
         if (((WeakHolder) sweeper.weakRef).ref.get() == null) {
            sweeper.sweep();
         }

         return;
      }
      }
   }

   @Override
   public final void onTrimMemory(int level) {
      switch (this.kind) {
      case 0:
         // Only level 20 exactly sets the flag; levels such as 10 or 40 leave it unchanged.
         if (level == 20) {
            ((AtomicBoolean) this.target).set(true);
         }

         return;
      case 1: {
         Holder holder = (Holder) this.target;
         synchronized (holder) {
            Trimmable trimmable = (Trimmable) ((WeakReference) holder.ref).get();
            if (trimmable != null) {
               TrimState state = trimmable.state;
               // Levels are checked from the highest down: 40 and up clears the slot, 20 to 39
               // trims the cache to state.target, 10 to 19 halves the pool, and anything below 10
               // does nothing.
               if (level >= 40) {
                  Slot slot = trimmable.slot();
                  if (slot != null) {
                     slot.clear();
                  }
               } else if (level >= 20) {
                  ((Cache) holder.cache).trim(state.target);
               } else if (level >= 10) {
                  Slot slot = trimmable.slot();
                  if (slot != null) {
                     long maxSize;
                     synchronized (slot.lock) {
                        maxSize = ((MemoryPool) slot.store.pool).maxSize();
                     }

                     // Integer halving of the current maximum, so 64 becomes 32 and 5 becomes 2.
                     long halved = maxSize / 2L;
                     synchronized (slot.lock) {
                        ((MemoryPool) slot.store.pool).resize(halved);
                     }
                  }
               }
            } else {
               // A cleared weak reference releases the holder instead of trimming.
               holder.release();
            }
         }

         return;
      }
      default: {
         Sweeper sweeper = (Sweeper) this.target;
         if (((WeakHolder) sweeper.weakRef).ref.get() == null) {
            sweeper.sweep();
         }

         return;
      }
      }
   }
}
