// Stand-in for Tink's LegacyKmsAeadParameters.Variant under the name KmsAeadParams uses: Tink is not
// served here. Only the constant and the printed label KmsAeadParams reads are written.
package unnamed;

public final class KeyVariant {
    public static final KeyVariant NO_PREFIX = new KeyVariant("NO_PREFIX");

    public final String label;

    private KeyVariant(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
