/*
 * Runs one listener registration or unregistration against an mx9 manager and reports the outcome
 * through a yc8 completer. The mode field picks the path: mode 0 holds a vx9 registration to add,
 * and mode 1 holds an hk4 key to remove. The manager's map i links keys to registrations. A
 * registration stored by mode 0 is what mode 1 later finds, and mode 1's feature, enabled and
 * availability checks read the same map.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class ApiExecutionTask extends ApiTaskBase {

    public final yc8 completer;
    public byte mode;
    public Object source;

    /**
     * Registration task: passes 3 to the base and keeps the vx9 itself, so later checks need no
     * lookup.
     */
    public ApiExecutionTask(vx9 registration, yc8 completer) {
        this(3, completer);
        this.mode = (byte) 0;
        this.source = registration;
    }

    /**
     * Unregistration task: passes 4 to the base and keeps only the key, so the registration is
     * looked up in the manager when needed.
     */
    public ApiExecutionTask(hk4 listenerKey, yc8 completer) {
        this(4, completer);
        this.mode = (byte) 1;
        this.source = listenerKey;
    }

    public ApiExecutionTask(int i, yc8 completer) {
        super(i);
        this.completer = completer;
    }

    @Override
    public final void setStatus(Status status) {
        // Status failures are wrapped in an hq before reaching the completer's c, the same sink
        // that receives runtime exceptions.
        hq apiException = new hq(status);
        this.completer.c(apiException);
    }

    @Override
    public final void failWithException(RuntimeException runtimeException) {
        this.completer.c(runtimeException);
    }

    @Override
    public final void onResult(hx9 result, boolean z) {
        byte mode = this.mode;
    }

    @Override
    public final void execute(mx9 manager) throws DeadObjectException {
        // DeadObjectException extends RemoteException, so its catch must stay first. A dead object
        // is reported and rethrown, any other RemoteException is only reported, and a
        // RuntimeException goes to the completer as is.
        try {
            run(manager);
            return;
        } catch (DeadObjectException e) {
            setStatus(iy9.e(e));
            throw e;
        } catch (RemoteException e) {
            setStatus(iy9.e(e));
            return;
        } catch (RuntimeException e) {
            this.completer.c(e);
            return;
        }
    }

    @Override
    public final kv2[] getFeatures(mx9 manager) {
        switch (this.mode) {
            case 0:
                return (kv2[]) ((vx9) this.source).a.e;
            default:
                // Mode 1 yields null when no registration is stored under the key.
                vx9 registration = (vx9) manager.i.get((hk4) this.source);
                return registration == null ? null : (kv2[]) registration.a.e;
        }
    }

    @Override
    public final boolean isEnabled(mx9 manager) {
        switch (this.mode) {
            case 0:
                return ((vx9) this.source).a.d;
            default:
                vx9 registration = (vx9) manager.i.get((hk4) this.source);
                return registration != null && registration.a.d;
        }
    }

    @Override
    public final int getAvailability(mx9 manager) {
        int availability = 0;
        switch (this.mode) {
            case 0:
                break;
            default:
                // An unregistration without a matching registration is not available
                if ((vx9) manager.i.get((hk4) this.source) == null) {
                    availability = -1;
                }
                break;
        }
        return availability;
    }

    private final void notifyStart(hx9 result, boolean z) {
    }

    private final void notifyEnd(hx9 result, boolean z) {
    }

    public final void run(mx9 manager) throws RemoteException {
        switch (this.mode) {
            case 0: {
                vx9 registration = (vx9) this.source;
                f42 listener = registration.a;
                me3 client = manager.b;
                yc8 completer = this.completer;
                ((qx8) ((rn3) listener.g).b).accept(client, completer);
                hk4 key = (hk4) ((ef3) listener.f).b;
                if (key != null) {
                    manager.i.put(key, registration);
                }
                return;
            }
            default: {
                // The key is removed before notifying, so it is gone from the map even if the
                // unregister accept throws.
                vx9 registration = (vx9) manager.i.remove((hk4) this.source);
                if (registration != null) {
                    me3 client = manager.b;
                    ((eva) ((rn3) registration.b.d).c).accept(client, this.completer);
                    xkb castClient = (xkb) client;
                    int flag = ekb.l;
                    ((ef3) registration.a.f).b = null;
                } else {
                    // With nothing registered under the key, the completer's d receives
                    // Boolean.FALSE rather than an error.
                    this.completer.d(Boolean.FALSE);
                }
                return;
            }
        }
    }

}
