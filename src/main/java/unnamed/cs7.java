package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator of a view's saved state. Kind 2 (ParcelableState's CREATOR) is the only one
 * in the files; the other kinds' states are in no file.
 */
public final class cs7 implements Parcelable.ClassLoaderCreator<ParcelableState> {
    public final byte kind;

    public cs7(byte kind) {
        this.kind = kind;
    }

    @Override
    public final ParcelableState createFromParcel(Parcel in, ClassLoader loader) {
        return new ParcelableState(in, loader);
    }

    @Override
    public final ParcelableState createFromParcel(Parcel in) {
        return new ParcelableState(in, null);
    }

    @Override
    public final ParcelableState[] newArray(int size) {
        return new ParcelableState[size];
    }
}
