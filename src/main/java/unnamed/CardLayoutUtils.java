package unnamed;

public abstract class CardLayoutUtils {
    public static final float defaultIconSize = 15.0f;
    public static final b37 defaultIconShape = c37.a(8.0f);

    public static final void drawIcon(final long colors, cc3 composer, final int i) {
        composer.c0(232774474);
        // Bit 4 or bit 2 records whether colors changed, combined with the caller's flags in i.
        int changed = (composer.g(colors) ? 4 : 2) | i;
        if (composer.S(changed & 1, (changed & 147) != 146)) {
            // Shifting by 3 moves the colors flag into mask 112. For example, changed 4 becomes
            // 32.
            an7.a(gz8.o(bp7.f(bp7.e(z75.c, 0.75f), 24.0f), ((fl7) composer.l(gl7.a)).b), colors, composer, (changed << 3) & 112, 0);
        } else {
            composer.V();
        }
        // When u() returns null, nothing is stored. Otherwise the scope keeps the same arguments
        // in d.
        ws6 scope = composer.u();
        if (scope == null) {
            return;
        }
        scope.d = new bn7(colors, i, (byte) 1);
    }

    public static final void drawIconSized(final float size, final int i, final long colors, cc3 composer) {
        composer.c0(697696763);
        int changed = (composer.g(colors) ? 4 : 2) | i;
        if (composer.S(changed & 1, (changed & 19) != 18)) {
            an7.a(gz8.o(bp7.f(bp7.o(z75.c, size), 26.0f), defaultIconShape), colors, composer, (changed << 3) & 112, 0);
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope == null) {
            return;
        }
        scope.d = new cn7(colors, size, i);
    }

    public static final void drawHeader(final c85 modifier, cc3 composer, final int i) {
        composer.c0(1669542977);
        int changed = (composer.h(modifier) ? 4 : 2) | i;
        // The body runs unless changed & 3 equals 2. Otherwise composer.V() is called.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            long j = vq.f;
            hzb.c(
                    an7.c(bp7.d(modifier, 1.0f), composer, 1),
                    ln8.a,
                    iub.p(vq.e, 0L, composer, 14),
                    iub.q(62, 4.0f),
                    uoa.E(-104250097, new ws2((byte) 2, j), composer),
                    composer, 196608, 16
            );
        } else {
            composer.V();
        }
        ws6 scope = composer.u();
        if (scope == null) {
            return;
        }
        scope.d = new RowLambda(modifier, i, (byte) 19);
    }
}
