/*
 * Represents an undefined script value: false as a boolean, NaN as a number and "undefined" as a
 * string, with no iterator. Calling any named function on it throws an IllegalStateException that
 * names the function. All instances are equal and share one class-based hash code, so equals and
 * hashCode agree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements aja {

    @Override
    public Boolean c() {
        return false;
    }

    @Override
    public Double a() {
        return Double.NaN;
    }

    @Override
    public String j() {
        return "undefined";
    }

    @Override
    public aja s() {
        // Returns the shared aja.H1 value, not this object.
        return aja.H1;
    }

    @Override
    public Iterator e() {
        // Callers receive null here, not an empty iterator.
        return null;
    }

    @Override
    public aja g(String name, WorkQuerySpec wrapper, ArrayList args) {
        throw new IllegalStateException("Undefined has no function ".concat(name));
    }

    @Override
    public boolean equals(final Object o) {
        return o == this || o instanceof UndefinedValue;
    }

    @Override
    public int hashCode() {
        return UndefinedValue.class.hashCode();
    }
}
