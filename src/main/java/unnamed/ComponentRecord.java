/*
 * Mutable per-component record that pairs an Android ComponentName with a bound flag, a pending
 * request, a queue of waiting items and a retry counter; it starts unbound with zero retries.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ComponentRecord {
  public final ComponentName component;
  public PendingRequest pendingRequest;
  public boolean isBound;
  public final ArrayDeque pendingQueue = new ArrayDeque();
  public int retryCount;

  public ComponentRecord(ComponentName component) {
    this.component = component;
    this.isBound = false;
    this.retryCount = 0;
  }
}
