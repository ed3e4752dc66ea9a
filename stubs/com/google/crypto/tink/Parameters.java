// Stand-in for Tink's com.google.crypto.tink.Parameters: Tink is not served here. ParameterRegistry (Tink's
// MutableParametersRegistry, merged) only stores, compares and prints them, so no member is written.
package com.google.crypto.tink;

public abstract class Parameters {
}
