package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

// s7lib6: Play services' safe-parcel writer (its object header is the 20293 one)
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SavedShareData extends SafeParcelBase {
    public static final Parcelable.Creator<SavedShareData> CREATOR = new SafeParcelCreator((byte) 6);

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // Writes an empty object: a header opened and closed with no fields.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
