/*
 * Wraps one boolean as an Android Parcelable whose equality and hash depend only on that flag.
 * writeToParcel stores it as field 1, a 4-byte int, between the ObjectsUtil begin and finish
 * header calls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends ParcelableBase {
  public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelCreatorFactory((byte) 18);
  public final boolean enabled;

  public BooleanParcelable(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public final boolean equals(Object other) {
    boolean result = false;
    if (!(other instanceof BooleanParcelable)) {
      return false;
    } else {
      BooleanParcelable that = (BooleanParcelable)other;
      if(enabled == that.enabled){
        result = true;
      }
      return result;
    }
  }

  @Override
  public final int hashCode() {
    Object[] values = new Object[]{this.enabled};
    // Arrays.hashCode over one Boolean gives 31 + 1231 = 1262 for true and 31 + 1237 = 1268 for
    // false.
    int hash = Arrays.hashCode(values);
    return hash;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int header = ObjectsUtil.beginObjectHeader(parcel, 20293);
    ObjectsUtil.writeHeader(parcel, 1, 4);
    int value;
    if (this.enabled) {
      value = 1;
    } else {
      value = 0;
    }

    parcel.writeInt(value);
    ObjectsUtil.finishObjectHeader(parcel, header);
  }
}
