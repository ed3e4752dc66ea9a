package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Play services' AbstractSafeParcelable (describeContents 0) under the name the callers use.
 */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
