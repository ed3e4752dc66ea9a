/*
 * Node in a linked list of waiting threads. A new Waiter records the thread that created it, while
 * the shared SIGNALLED instance has no thread.
 */
package unnamed;

public final class Waiter {
   public static final Waiter SIGNALLED = new Waiter(0);
   public volatile Thread thread;
   public volatile Waiter next;

   public Waiter() {
      Thread current = Thread.currentThread();
      this.thread = current;
   }

   public Waiter(int unused) {
   }
}
