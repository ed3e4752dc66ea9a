/*
 * Binder stub that decodes incoming transactions for a callback interface and passes a single
 * integer result on to the wrapped listener.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class BillingOverrideCallbackStub extends BinderStub {
    public final BillingOverrideListener callback;

    public BillingOverrideCallbackStub(BillingOverrideListener callback) {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback", (byte) 3);
        this.callback = callback;
    }

    @Override
    public final boolean onTransact(Parcel data, int i) {
        int readInt;
        // Only transaction code 1 is handled; any other code returns false without touching the
        // listener.
        if (i == 1) {
            readInt = data.readInt();
            int i2 = ParcelableReader.marker;
            int dataAvail = data.dataAvail();
            // Bytes left over after the single int mean the parcel holds more than this code
            // reads, so the call is rejected before the listener runs.
            if (dataAvail > 0) {
                throw new BadParcelableException(ComposeError.concat(dataAvail, "Parcel data not fully consumed, unread size: "));
            }
        } else {
            return false;
        }
        this.callback.onResult(readInt);
        return true;
    }
}
