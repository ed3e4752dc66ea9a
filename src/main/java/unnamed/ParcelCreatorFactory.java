package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * The Parcelable creator of the safe-parcelable values, by kind. Each is read here in the layout its
 * writeToParcel writes (unknown fields are skipped): kind 16 (ParcelableKeyValue) field 1 key, 2 value,
 * 3 the flag; kind 10 (IntValues) field 1 the int list (absent: null); kind 18 (BooleanParcelable, s8c)
 * field 1 the flag.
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
            case 10:
                return new IntValues((java.util.ArrayList) readFirstField(parcel, SafeParcelReader::createIntegerList, null));
            case 18: // s8c:
                return new BooleanParcelable((Boolean) readFirstField(parcel, SafeParcelReader::readBoolean, false));
            default:
                return null;
        }
    }

    /** Reads a safe parcel whose one field is field 1 (absent: the given default), skipping what a newer writer added. */
    static Object readFirstField(Parcel parcel, java.util.function.BiFunction<Parcel, Integer, Object> reader, Object absent) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Object value = absent;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                value = reader.apply(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return value;
    }

    /** Reads a safe parcel that carries no field: its header, skipping what a newer writer added. */
    static void readEmpty(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 16:
                return new ParcelableKeyValue[size];
            case 10:
                return new IntValues[size];
            case 18: // s8c:
                return new BooleanParcelable[size];
            default:
                return null;
        }
    }
}
