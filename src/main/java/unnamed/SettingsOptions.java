/*
 * Optional API options carrying a label and an enabled flag copied from an sk4 builder. Two
 * instances are equal when both fields match.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Objects;

public final class SettingsOptions implements Api.ApiOptions.Optional {

	public final String label;
	public final boolean enabled;
	public static final SettingsOptions DEFAULT;

	static {
		// DEFAULT is disabled and takes whatever label a fresh sk4 leaves in c.
		sk4 builder = new sk4();
		builder.b = Boolean.FALSE;
		DEFAULT = new SettingsOptions(builder);
	}

	public SettingsOptions(sk4 builder) {
		this.enabled = builder.b;

		this.label = builder.c;
	}

	@Override
	public final boolean equals(Object e) {
		if (e == this) {
			return true;
		} else if (!(e instanceof SettingsOptions)) {
			return false;
		} else {
			SettingsOptions other = (SettingsOptions) e;
			return this.enabled == other.enabled && Objects.equals(this.label, other.label);
		}
	}

	@Override
	public final int hashCode() {
		// The leading null is a fixed extra element, so equal instances still hash equally,
		// because only enabled and label vary.
		return Objects.hash(null, this.enabled, this.label);
	}
}
