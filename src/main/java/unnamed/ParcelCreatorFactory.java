package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The Parcelable creator of the safe-parcelable values, by kind. Kind 16 (ParcelableKeyValue) is read
 * here in the layout its writeToParcel writes (field 1 key, 2 value, 3 the flag; unknown fields are
 * skipped). The other kind in the files (10, IntValues) is in no built file: it creates nothing yet.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreatorFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String key = null;
                String value = null;
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            key = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            value = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            enabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The one-argument constructor is the one that leaves key and value null.
                return key == null && value == null ? new ParcelableKeyValue(enabled) : new ParcelableKeyValue(key, value, enabled);
            }
            default:
                return null;
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 16:
                return new ParcelableKeyValue[size];
            default:
                return null;
        }
    }
}
