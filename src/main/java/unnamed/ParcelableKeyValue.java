/*
 * Holds an optional key/value string pair with an enabled flag and writes it into an Android
 * Parcel as three numbered fields. The one-argument constructor leaves both strings null. The
 * three-argument constructor requires a non-null key and a non-null, non-empty value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableKeyValue implements ParcelableEntity {
    public static final Parcelable.Creator<ParcelableKeyValue> CREATOR = new ParcelCreatorFactory((byte) 16);
    public final String key;
    public final String value;
    public final boolean enabled;

    /**
     * Key and value stay null here, so serialization must cope with null strings.
     */
    public ParcelableKeyValue(boolean enabled) {
        this.enabled = enabled;
        this.value = null;
        this.key = null;
    }

    public ParcelableKeyValue(String key, String value, boolean enabled) {
        Preconditions2.checkNotNull(key);
        Preconditions2.checkNotNull(value);
        this.key = key;
        this.value = value;
        StringChecks.checkNotEmpty(value);
        this.enabled = enabled;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here goes back to finishObjectHeader, so all fields must be written
        // between the two calls.
        int beginObjectHeader = ObjectsUtil.beginObjectHeader(parcel, 20293);
        ObjectsUtil.writeStringSafe(parcel, 1, this.key);
        ObjectsUtil.writeStringSafe(parcel, 2, this.value);
        // The declared size of 4 matches the single int written next.
        ObjectsUtil.writeHeader(parcel, 3, 4);
        // The boolean is stored as the int 1 or 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        ObjectsUtil.finishObjectHeader(parcel, beginObjectHeader);
    }
}
