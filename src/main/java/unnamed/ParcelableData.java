/*
 * Parcelable with no fields: writeToParcel writes only an empty object header, beginning it and
 * then finishing it with the position returned by the begin call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableData extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableData> CREATOR = new DataCreator((byte) 13);

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      int header = ObjectsUtil.beginObjectHeader(dest, 20293);
      ObjectsUtil.finishObjectHeader(dest, header);
   }
}
