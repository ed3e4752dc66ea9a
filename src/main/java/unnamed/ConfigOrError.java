/*
 * Holds either a configuration object or a non-OK error Event. The error constructor rejects a
 * null status and an OK status, and equality and hashing cover both fields.
 */
package unnamed;

import java.util.Objects;

public final class ConfigOrError {

    /**
     * Returns a string representation of this ConfigOrError object.
     */
    @Override
    public final String toString() {
        // A non-null config wins. Otherwise error is printed, so a value built with a null config
        // prints its error field, which is then null.
        if (config != null) {
            FieldPrinter printer = ToStrings.helper(this);
            printer.add(config, "config");
            return printer.toString();
        }

        FieldPrinter printer = ToStrings.helper(this);
        printer.add(error, "error");
        return printer.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ConfigOrError.class != o.getClass()) {
            return false;
        }

        ConfigOrError that = (ConfigOrError) o;
        return Objects.equals(this.error, that.error) && Objects.equals(this.config, that.config);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(error, config);
    }

    public final Object config;
    public final Event error;

    public ConfigOrError(Object config) {
        this.config = config;
        this.error = null;
    }

    public ConfigOrError(Event error) {
        this.config = null;
        Checks.requireNotNull(error, "status");
        this.error = error;
        // An OK status fails this argument check, so only failing statuses are ever stored in
        // error.
        Checks.requireArgument(this.error, "cannot use OK status: %s", !error.isOk());
    }
}
