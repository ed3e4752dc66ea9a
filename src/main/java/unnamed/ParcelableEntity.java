package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Play services' SafeParcelable under the name the callers use.
 */
public interface ParcelableEntity extends SafeParcelable {
}
