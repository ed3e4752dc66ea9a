/*
 * Binder proxy for a remote bundle-receiver interface: onResult writes the bundle into a new
 * parcel and sends it as transaction code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverProxy extends BaseBinderProxy implements IResultCallback {
    public BundleReceiverProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", (byte)4);
    }

    @Override
    public final void onResult(final Bundle bundle) {
        final Parcel h = obtainParcel();
        ParcelCodec.writeTyped(h, bundle);
        transact(h, 1);
    }
}
