/*
 * Runnable that does one of two deferred jobs, chosen by a kind fixed by the constructor used.
 * Kind 0 holds a FetchCoordinator and starts one fetch attempt; when the fetch and an id lookup
 * both finish, a FetchResultHandler runs on the coordinator's executor. Kind 1 holds an
 * ObserverRef and passes value and count to N.MBT1i5cd once for each handle in its registry.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import internal.J.N;

import java.util.ArrayList;

public final class DeferredTaskRunnable implements Runnable {
    public final byte kind;
    public final long value;
    public final int count;
    public final Object target;

    public DeferredTaskRunnable(FetchCoordinator coordinator, int count, long value) {
        this.kind = (byte) 0;
        this.target = coordinator;
        this.count = count;
        this.value = value;
    }

    public DeferredTaskRunnable(ObserverRef observerRef, long value, int count) {
        this.kind = (byte) 1;
        this.value = value;
        this.count = count;
        this.target = observerRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int count = this.count;
        long value = this.value;
        switch (kind) {
            case 0:
                FetchCoordinator coordinator = (FetchCoordinator) this.target;
                // The block locks on the coordinator, so it cannot overlap other code synchronized
                // on the same object.
                synchronized (coordinator) {
                    // With count 3, remaining is 2 and fetch receives 1. With count 1 it receives
                    // 3. The handler is given remaining and value.
                    int remaining = count - 1;
                    FetchTask fetchTask = coordinator.fetchHandler.fetch(3 - remaining);
                    Task idTask = coordinator.idSource.getId();
                    TaskCombiner.whenAll(fetchTask, idTask).continueWith(coordinator.executor, new FetchResultHandler(coordinator, fetchTask, idTask, value, remaining));
                }
                return;
            default:
                ObserverRegistry registry = ((NativeObserver) ((ObserverRef) this.target).target).registry;
                ArrayList handles = (ArrayList) ((MultiPurposeHolder) registry.holder).value;
                // The size is read once before the loop, and each handle is passed as a Long along
                // with the same value and count.
                int size = handles.size();
                for (int index = 0; index < size; index++) {
                    N.MBT1i5cd((Long) handles.get(index), value, count);
                }
                return;
        }
    }
}
