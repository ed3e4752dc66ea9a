package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Play services' AbstractSafeParcelable (com.google.android.gms.common.internal.safeparcel) under the
 * name the callers use.
 */
public abstract class SafeParcelBase extends AbstractSafeParcelable {
}
