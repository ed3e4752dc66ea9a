package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes a parcelable the AIDL way: 1 and its contents, or 0 for null.
 */
public final class ParcelCodec {
    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
