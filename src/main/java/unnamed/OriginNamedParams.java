/*
 * Parcelable record of a named event: its name, a params bundle, an origin, and a start and end
 * time in milliseconds. It can be built directly or from another event with new times. It prints
 * as origin, name and params, and writes itself to a Parcel as numbered fields inside an object
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class OriginNamedParams extends SafeParcelableBase {
    public static final Parcelable.Creator<OriginNamedParams> CREATOR = new EventParcelCreator((byte)1);
    public final String name;
    public final ParamsBundle params;
    public final String origin;
    public final long startTimeMillis;
    public final long endTimeMillis;

    public OriginNamedParams(final String name, final ParamsBundle params, final String origin, final long startTimeMillis, final long endTimeMillis) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
    }

    public OriginNamedParams(final OriginNamedParams event, final long startTimeMillis, final long endTimeMillis) {
        // The source event must be non-null. Its name, params and origin are shared by reference,
        // and only the two times change.
        ComposeHelper.checkNotNull(event);
        this.name = event.name;
        this.params = event.params;
        this.origin = event.origin;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
    }

    @Override
    public final String toString() {
        String paramsText = String.valueOf(this.params);
        String origin = this.origin;
        String name = this.name;
        // The capacity is sized exactly: 13 covers "origin=" and ",name=" (7 + 6), and 8 covers
        // ",params=".
        StringBuilder builder = new StringBuilder(String.valueOf(origin).length() + 13 + String.valueOf(name).length() + 8 + paramsText.length());
        SqlStringsKt.appendAll(builder, "origin=", origin, ",name=", name);
        return SqlStringsKt.appendAndBuild(builder, ",params=", paramsText);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        int start = ComposeUtils.beginObjectHeader(parcel, 20293);
        // Field ids 2 to 6 tag the values in order. Changing an id changes the written layout.
        ComposeUtils.writeStringSafe(parcel, 2, this.name);
        ComposeUtils.writeParcelable(parcel, 3, this.params, flags);
        ComposeUtils.writeStringSafe(parcel, 4, this.origin);
        // Each long gets an explicit header of size 8, the byte length of a long, before
        // writeLong.
        ComposeUtils.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.startTimeMillis);
        ComposeUtils.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.endTimeMillis);
        ComposeUtils.finishObjectHeader(parcel, start);
    }
}
