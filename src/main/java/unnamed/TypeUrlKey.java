/*
 * Key parameters backed by a template object and compared, hashed and printed by its type URL,
 * output prefix type and value. isNonRaw is true for every prefix type except RAW.
 */
package unnamed;

import java.util.Objects;

public final class TypeUrlKey extends KeyParameters {

    public final ErrorFactory template;

    public TypeUrlKey(ErrorFactory keyTemplate) {
        this.template = keyTemplate;
    }

    @Override // unnamed.KeyParameters
    public final boolean isNonRaw() {
        return !((PrefixType) this.template.outputPrefixType).equals(PrefixType.RAW);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof TypeUrlKey)) {
            return false;
        }
        ErrorFactory keyTemplate = ((TypeUrlKey) obj).template;
        // All three template parts must match, the same three that hashCode combines, so equal
        // keys hash alike.
        return ((PrefixType) this.template.outputPrefixType).equals((PrefixType) keyTemplate.outputPrefixType) && ((String) this.template.typeUrl).equals((String) keyTemplate.typeUrl) && ((IndexedSource) this.template.value).equals((IndexedSource) keyTemplate.value);
    }

    public final int hashCode() {
        return Objects.hash((String) this.template.typeUrl, (IndexedSource) this.template.value, (PrefixType) this.template.outputPrefixType);
    }

    public final String toString() {
        // The value is left out of the printed form.
        return "(typeUrl=" + ((String) this.template.typeUrl) + ", outputPrefixType=" + ((PrefixType) this.template.outputPrefixType) + ")";
    }
}
