package unnamed;

import java.security.GeneralSecurityException;

/**
 * Contract for building a pra from an ErrorFactory, allowed to fail with GeneralSecurityException.
 */
public interface PrimitiveProvider {
    pra getPrimitive(ErrorFactory errorFactory) throws GeneralSecurityException;
}
