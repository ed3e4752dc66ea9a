package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator of a list's saved state. Kind 2 (ParcelableSavedState's CREATOR) is the only
 * one in the files; the other kinds' states are in no file.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ParcelableSavedState> {
    public final byte kind;

    public SavedStateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final ParcelableSavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new ParcelableSavedState(in, loader);
    }

    @Override
    public final ParcelableSavedState createFromParcel(Parcel in) {
        return new ParcelableSavedState(in, null);
    }

    @Override
    public final ParcelableSavedState[] newArray(int size) {
        return new ParcelableSavedState[size];
    }
}
