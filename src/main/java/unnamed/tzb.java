/*
 * Keeps serializers and parsers in four keyed maps, held as an immutable f1c snapshot inside an
 * AtomicReference. Each registration method is synchronized and copy-on-write: it builds an hyb
 * from the current snapshot, adds the entry or checks an existing one, then publishes a new f1c,
 * so e reads a snapshot without locking. Registering again under a key already present succeeds
 * only if the two objects are equal both ways. The shared instance b is built at class load.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public final class tzb {
    public static final tzb b;
    public final AtomicReference a;

    static {
        tzb registry;
        try {
            registry = new tzb();
            registry.a(new xyb(dzb.class));
            registry.c(new xzb(fzb.class));
        } catch (Exception e) {
            // Any failure while registering the defaults is rethrown as g91 kind 19 from the
            // static initializer, so tzb fails to initialize rather than leaving b partly filled.
            throw new g91(e, (byte) 19);
        }
        b = registry;
    }

    public tzb() {
        hyb builder = new hyb((byte) 1);
        f1c snapshot = new f1c(builder);
        this.a = new AtomicReference(snapshot);
    }

    public final synchronized void a(xyb serializer) {
        try {
            // Holding the lock means no other registration can publish between this read and the
            // set below.
            hyb builder = new hyb((f1c) this.a.get());
            if (builder.a.containsKey(serializer.a)) {
                xyb existing = (xyb) builder.a.get(serializer.a);
                // Re-registering an equal object is accepted. A non-equal object under the
                // same key throws.
                if (!existing.equals(serializer) || !serializer.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + String.valueOf(serializer.a));
                }
            } else {
                builder.a.put(serializer.a, serializer);
            }
            // The snapshot is replaced on every successful call, even when an equal object was
            // already present.
            this.a.set(new f1c(builder));
        } catch (Throwable thrown) {
            // On any exception, including the checked GeneralSecurityException above, the old
            // snapshot stays in place and the exception is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public final synchronized void b(uyb parser) {
        try {
            hyb builder = new hyb((f1c) this.a.get());
            if (builder.b.containsKey(parser.a)) {
                uyb existing = (uyb) builder.b.get(parser.a);
                if (!existing.equals(parser) || !parser.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + parser.a);
                }
            } else {
                builder.b.put(parser.a, parser);
            }
            this.a.set(new f1c(builder));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This has the same check-and-publish flow as a, on map c; the static initializer registers
     * its xzb default here.
     */
    public final synchronized void c(xzb serializer) {
        try {
            hyb builder = new hyb((f1c) this.a.get());
            if (builder.c.containsKey(serializer.a)) {
                xzb existing = (xzb) builder.c.get(serializer.a);
                if (!existing.equals(serializer) || !serializer.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + String.valueOf(serializer.a));
                }
            } else {
                builder.c.put(serializer.a, serializer);
            }
            this.a.set(new f1c(builder));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final synchronized void d(vzb parser) {
        try {
            hyb builder = new hyb((f1c) this.a.get());
            if (builder.d.containsKey(parser.a)) {
                vzb existing = (vzb) builder.d.get(parser.a);
                if (!existing.equals(parser) || !parser.equals(existing)) {
                    throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + parser.a);
                }
            } else {
                builder.d.put(parser.a, parser);
            }
            this.a.set(new f1c(builder));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the snapshot once and delegates to it, so a concurrent registration is seen fully or
     * not at all.
     */
    public final fg8 e(sh9 input, yi3 access) throws GeneralSecurityException {
        return ((f1c) this.a.get()).c(input, access);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
