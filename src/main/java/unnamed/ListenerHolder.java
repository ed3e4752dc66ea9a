/*
 * Holds a copy-on-write listener set, whose iterators see a snapshot, and a volatile current
 * PageSource that starts as null.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerHolder {
   public final CopyOnWriteArraySet listeners;
   public volatile PageSource current;

   public ListenerHolder() {
      this.listeners = new CopyOnWriteArraySet();
   }
}
