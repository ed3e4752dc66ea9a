// Stand-in for Tink's AEAD parameters base (com.google.crypto.tink.aead.AeadParameters) under the name
// KmsAeadParams extends: Tink is not served here. Only the member KmsAeadParams overrides is written.
package unnamed;

import com.google.crypto.tink.Parameters;

public abstract class ParamsBase extends Parameters {
    public abstract boolean hasIdRequirement();
}
