package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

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
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableData();
    }

    @Override
    public final ParcelableData[] newArray(int size) {
        return new ParcelableData[size];
    }
}
