/*
 * Immutable description of a remotely held AEAD key: its URI and an output-prefix variant. equals
 * and hashCode both use exactly these two fields.
 */
package unnamed;

import java.util.Objects;

public final class KmsAeadParams extends ParamsBase {
    public final String keyUri;
    public final KeyVariant variant;

    public KmsAeadParams(String str, KeyVariant keyVariant) {
        this.keyUri = str;
        this.variant = keyVariant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Any variant other than NO_PREFIX requires keys built from these parameters to carry an
        // id.
        return this.variant != KeyVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KmsAeadParams)) {
            return false;
        }
        KmsAeadParams other = (KmsAeadParams) obj;
        return other.keyUri.equals(this.keyUri) && other.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // Hashing the class as well keeps these values apart from other parameter types that hold
        // equal fields.
        return Objects.hash(KmsAeadParams.class, this.keyUri, this.variant);
    }

    @Override
    public final String toString() {
        return "LegacyKmsAead Parameters (keyUri: " + this.keyUri + ", variant: " + this.variant.label + ")";
    }
}
