/*
 * Runnable that calls one of three static ScheduledWorker operations on its stored worker, chosen
 * by kind: 0 runs performMain, 1 runs performAlternate, and any other value runs performDefault.
 */
package unnamed;

import yads.ScheduledWorker;

public final class TaskDispatcher implements Runnable {
    public final byte kind;
    public final ScheduledWorker target;

    public TaskDispatcher(ScheduledWorker target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ScheduledWorker worker = this.target;
        switch(kind) {
            case 0:
                ScheduledWorker.performMain(worker);
                break;
            case 1:
                ScheduledWorker.performAlternate(worker);
                break;
            default:
                ScheduledWorker.performDefault(worker);
        }

    }
}
