package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator of ParcelableData (kind 13, the only kind in the files): its writeToParcel
 * writes an empty object, so reading checks the header and skips whatever fields a newer writer added.
 */
public final class DataCreator implements Parcelable.Creator<ParcelableData> {
    public final byte kind;

    public DataCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final ParcelableData createFromParcel(Parcel parcel) {
        ParcelCreatorFactory.readEmpty(parcel);
        return new ParcelableData();
    }

    @Override
    public final ParcelableData[] newArray(int size) {
        return new ParcelableData[size];
    }
}
