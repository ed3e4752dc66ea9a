package unnamed;

import android.os.IBinder;

/**
 * Only passes binder, name and scheme byte to fx9, where all behaviour lives.
 */
public final class ServiceProxy extends fx9 {

    public ServiceProxy(IBinder binder, String internedName, byte schemeId) {
        super(binder, internedName, schemeId);
    }
}
