/*
 * Credential holding an id token and a secret, each passed to Preconditions2.B before being
 * stored. It reports the provider id twitter.com and copies itself through g. It parcels the two
 * strings as fields 1 and 2 inside an object header, with CREATOR as its Parcelable creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwitterCredential extends yz {
	public final String idToken;
	public final String secret;
	public static final Parcelable.Creator<TwitterCredential> CREATOR = new kz9((byte) 25);

	public TwitterCredential(String idToken, String secret) {
		Preconditions2.B(idToken);
		this.idToken = idToken;
		Preconditions2.B(secret);
		this.secret = secret;
	}

	@Override
	public final String f() {
		return "twitter.com";
	}

	@Override
	public final yz g() {
		// The copy reuses the same immutable strings.
		return new TwitterCredential(this.idToken, this.secret);
	}

	@Override
	public final void writeToParcel(Parcel parcel, int n) {
		int header = ObjectsUtil.beginObjectHeader(parcel, 20293);
		ObjectsUtil.writeStringSafe(parcel, 1, this.idToken);
		ObjectsUtil.writeStringSafe(parcel, 2, this.secret);
		ObjectsUtil.finishObjectHeader(parcel, header);
	}
}
