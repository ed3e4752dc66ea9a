/*
 * Immutable settings action holding one boolean; equals and hashCode depend only on isEnabled, so
 * two instances with the same value compare equal and hash alike.
 */
package unnamed;

public final class AutoDeleteToggled implements SettingsAction {
    public final boolean isEnabled;

    public AutoDeleteToggled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoDeleteToggled)) {
            return false;
        }
        return this.isEnabled == ((AutoDeleteToggled) obj).isEnabled;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isEnabled);
    }

    @Override // java.lang.Object
    public final String toString() {
        return HashUtil.format("AutoDeleteToggled(isEnabled=", ")", this.isEnabled);
    }
}
