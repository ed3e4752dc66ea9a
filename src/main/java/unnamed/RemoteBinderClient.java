/*
 * A typed RemoteApi client built on BinderProxy from a binder, descriptor and flag.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderClient extends BinderProxy implements RemoteApi {

    public RemoteBinderClient(IBinder binder, String descriptor, byte flag) {
        super(binder, descriptor, flag);
    }
}
