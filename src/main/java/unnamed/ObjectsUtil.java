package unnamed;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's equality check (kotlin.jvm.internal.Intrinsics.areEqual) under the name the callers use.
 */
public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    // s7lib5: Play services' SafeParcelWriter steps the safe-parcelable writers call through this class
    // (ParcelableKeyValue, TwitterCredential). beginObjectHeader and writeHeader are the writer's private
    // steps: a field id with an open length (filled in by finishObjectHeader), and a field id with its size.

    /** Opens field (or object, id 20293) id; returns where its data starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Writes field id's header for a value of size bytes. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt((size << 16) | id);
    }

    /** Writes text as field id; null writes nothing. */
    public static void writeStringSafe(Parcel parcel, int id, String text) {
        SafeParcelWriter.writeString(parcel, id, text, false);
    }
}
