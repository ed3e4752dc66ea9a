/*
 * Settings action that carries one boolean. Two instances are equal exactly when their enabled
 * values match, and hashCode uses the same boolean so that equal actions hash alike.
 */
package unnamed;

public final class MangaProgressToggled implements SettingsAction {
    public final boolean enabled;

    public MangaProgressToggled(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MangaProgressToggled)) return false;
        MangaProgressToggled that = (MangaProgressToggled) other;
        return this.enabled == that.enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return HashUtil.format("MangaProgressToggled(isEnabled=", ")", this.enabled);
    }
}
