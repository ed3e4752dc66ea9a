/*
 * Parcelable holder for a list of integer codes, written as a length-prefixed run of ints inside
 * nested object headers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class IntValues extends ParcelableBase {
    public static final Parcelable.Creator<IntValues> CREATOR = new ParcelCreatorFactory((byte) 10);
    public final ArrayList values;

    public IntValues(ArrayList values) {
        this.values = values;
    }

    /**
     * Reads only items[0].code, so extra items are ignored and a call with no items throws
     * ArrayIndexOutOfBoundsException.
     */
    public static IntValues of(CodedItem... items) {
        ArrayList list = new ArrayList(1);
        list.add(Integer.valueOf(items[0].code));
        return new IntValues(list);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The outer header is closed last, after the optional field 1; a null list writes an
        // object with no field 1 at all.
        int header = ObjectsUtil.beginObjectHeader(parcel, 20293);
        ArrayList list = this.values;
        if (list != null) {
            int listHeader = ObjectsUtil.beginObjectHeader(parcel, 1);
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                // Unboxing throws NullPointerException if an element is null.
                parcel.writeInt(((Integer) list.get(index)).intValue());
            }
            ObjectsUtil.finishObjectHeader(parcel, listHeader);
        }
        ObjectsUtil.finishObjectHeader(parcel, header);
    }
}
