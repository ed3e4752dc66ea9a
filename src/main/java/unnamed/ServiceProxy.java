package unnamed;

import android.os.IBinder;

/**
 * Only passes binder, name and scheme byte to BinderProxy, where all behaviour lives.
 */
public final class ServiceProxy extends BinderProxy {

    public ServiceProxy(IBinder binder, String internedName, byte schemeId) {
        super(binder, internedName, schemeId);
    }
}
