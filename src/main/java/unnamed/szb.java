/*
 * Keeps a shared k0c registry in an AtomicReference, and b is the single shared holder. Each
 * update copies the current registry into a yf6 builder, changes the copy and publishes a new k0c.
 * The methods are synchronized, so concurrent updates cannot overwrite each other, while readers
 * of the reference see either the whole old or the whole new registry.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class szb {
    public static final szb b = new szb();
    public final AtomicReference a;

    public szb() {
        yf6 builder = new yf6((byte) 2);
        k0c registry = new k0c(builder);
        a = new AtomicReference<>(registry);
    }

    public final synchronized void a(h0c entry) {
        AtomicReference a = this.a;
        k0c current = (k0c) a.get();
        yf6 builder = new yf6(current);
        builder.c(entry);
        a.set(new k0c(builder));
    }

    public final synchronized void b(n0c wrapper) {
        try {
            AtomicReference a = this.a;
            k0c current = (k0c) a.get();
            yf6 builder = new yf6(current);
            HashMap wrappers = builder.b;
            Class inputClass = wrapper.h();
            if (wrappers.containsKey(inputClass)) {
                n0c existing = (n0c) wrappers.get(inputClass);
                // Equality is checked in both directions, so re-registering an equal wrapper
                // passes and still publishes a new registry.
                if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"
                            .concat(inputClass.toString()));
                }
            } else {
                wrappers.put(inputClass, wrapper);
            }
            a.set(new k0c(builder));
        } catch (Throwable thrown) {
            // The GeneralSecurityException leaves this method unchanged even though b declares no
            // checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
