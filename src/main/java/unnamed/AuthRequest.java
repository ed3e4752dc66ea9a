/*
 * Immutable parcelable request that bundles client info, fetch options, a tag and several flags,
 * with value equality over all eight fields. The constructor passes clientInfo and fetchOptions to
 * Preconditions2.checkNotNull and replaces null extras or options with empty instances; tag is
 * stored as given and may be null. writeToParcel writes every field under a numbered id, ids 1 to
 * 8, inside one object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AuthRequest extends ParcelableBase {
    public static final Parcelable.Creator<AuthRequest> CREATOR = new ParcelCreator((byte) 24);
    public final ClientInfo clientInfo;
    public final FetchOptions fetchOptions;
    public final int code;
    public final boolean isEnabled;
    public final Extras extras;
    public final Options options;
    public final String tag;
    public final boolean isVerified;

    public AuthRequest(ClientInfo clientInfo, FetchOptions fetchOptions, String tag, boolean isEnabled, int code, Extras extras, Options options, boolean isVerified) {
        Preconditions2.checkNotNull(clientInfo);
        this.clientInfo = clientInfo;
        Preconditions2.checkNotNull(fetchOptions);
        this.fetchOptions = fetchOptions;
        this.tag = tag;
        this.isEnabled = isEnabled;
        this.code = code;
        // A request built with null extras or options holds a fresh empty instance instead, so
        // code reading these two fields needs no null check.
        this.extras = extras == null ? new Extras(false, null, null) : extras;
        this.options = options == null ? new Options(false, null) : options;
        this.isVerified = isVerified;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AuthRequest)) {
            return false;
        }
        AuthRequest ar = (AuthRequest) other;
        // The fields are listed in a different order from hashCode, but both cover the same eight
        // fields, so equal requests always produce equal hashes.
        return Objects.equals(clientInfo, ar.clientInfo) && Objects.equals(fetchOptions, ar.fetchOptions) && Objects.equals(extras, ar.extras) && Objects.equals(options, ar.options) && Objects.equals(tag, ar.tag) && isEnabled == ar.isEnabled && code == ar.code && isVerified == ar.isVerified;
    }

    @Override
    public final int hashCode() {
        // Any new field must be added here and in equals together, or equal objects could hash
        // differently.
        return Objects.hash(clientInfo, fetchOptions, extras, options, tag, isEnabled, code, isVerified);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int p) {
        // Keeps the returned start position so that finishObjectHeader can close the object once
        // all eight fields are written.
        int len = ComposeUtils.beginObjectHeader(parcel, 20293);
        ComposeUtils.writeParcelable(parcel, 1, clientInfo, p);
        ComposeUtils.writeParcelable(parcel, 2, fetchOptions, p);
        ComposeUtils.writeStringSafe(parcel, 3, tag);
        // Each primitive gets its own header carrying the field id and a size of 4 bytes before
        // the raw int; booleans are written as 1 or 0.
        ComposeUtils.writeHeader(parcel, 4, 4);
        parcel.writeInt(isEnabled ? 1 : 0);
        ComposeUtils.writeHeader(parcel, 5, 4);
        parcel.writeInt(code);
        ComposeUtils.writeParcelable(parcel, 6, extras, p);
        ComposeUtils.writeParcelable(parcel, 7, options, p);
        ComposeUtils.writeHeader(parcel, 8, 4);
        parcel.writeInt(isVerified ? 1 : 0);
        ComposeUtils.finishObjectHeader(parcel, len);
    }
}
