/*
 * Reads an optional Bundle from a Parcel. A leading int of zero yields null; any other value means
 * a Bundle follows, and Bundle.CREATOR builds it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableReader {
    public static final int NO_FLAGS = 0;

    static {
        ParcelableReader.class.getClassLoader();
    }

    public static Parcelable readParcelable(Parcel parcel) {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Parcelable bundle = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
        return bundle;
    }
}
