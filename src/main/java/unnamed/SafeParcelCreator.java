package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The merged Parcelable.Creator of Play services' safe parcels, by kind. Only kind 6 (SavedShareData) is
 * made in the files; its reading side is not in them, so it reads what SavedShareData.writeToParcel writes:
 * an object header with no fields (unknown fields are skipped, as safe parcels do).
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public SafeParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        ParcelCreatorFactory.readEmpty(parcel);
        return new SavedShareData();
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavedShareData[size];
    }
}
