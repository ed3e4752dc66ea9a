package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client-side binder proxy base (BinderProxy) under the name BundleReceiverProxy uses, with the
 * call it makes: a two-way transaction whose reply carries nothing but a possible exception.
 */
public abstract class BaseBinderProxy extends BinderProxy {
    public BaseBinderProxy(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }

    /**
     * data is always recycled; an exception the remote side wrote is rethrown (a RemoteException
     * unchecked, as the callers declare none).
     */
    public final void transact(Parcel data, int code) {
        try {
            transactForReply(data, code).recycle();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
