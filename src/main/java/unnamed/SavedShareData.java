package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedShareData extends SafeParcelBase {
    public static final Parcelable.Creator<SavedShareData> CREATOR = new SafeParcelCreator((byte) 6);

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        // Writes an empty object: a header opened and closed with no fields.
        ComposeUtils.finishObjectHeader(parcel, ComposeUtils.beginObjectHeader(parcel, 20293));
    }
}
