/*
 * Saved view state that appends an int position and a boolean visibility flag after the superclass
 * state in a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

public final class ParcelableState extends AbsSavedState {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new cs7((byte) 2);
    public int position;
    public boolean visible;

    public ParcelableState(Parcel in, ClassLoader loader) {
        super(in, loader);
        this.position = in.readInt();
        // Reads follow writeToParcel's order; the flag travels as 1 or 0, and any non-zero int
        // reads back as true.
        this.visible = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.position);
        out.writeInt(this.visible ? 1 : 0);
    }

    public ParcelableState(Parcelable superState) {
        super(superState);
    }
}
