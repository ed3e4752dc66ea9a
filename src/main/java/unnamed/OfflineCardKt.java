package unnamed;

public abstract class OfflineCardKt {
    public static final c85 CardPadding = bp7.f(z75.c, 16.0f);

    public static final void OfflineCard(boolean z, boolean z2, c85 modifier2, cc3 composer, int i) {
        c85 modifier22;
        composer.c0(1606551915);
        // Bits 4 and 2 record z, and bits 32 and 16 record z2. 384 is always OR-ed in for the
        // third parameter.
        int i3 = (composer.i(z) ? 4 : 2) | i | (composer.i(z2) ? 32 : 16) | 384;
        if (composer.S(i3 & 1, (i3 & 147) != 146)) {
            // The shown state is only set while z holds.
            Boolean valueOf = z ? Boolean.valueOf(z2) : null;
            z75 companion = z75.c;
            c85 fillModifier = bp7.e(companion, 1.0f);
            // The transition spec is created once and stored with k0, so recompositions reuse the
            // same instance.
            Object transitionSpec = composer.N();
            if (transitionSpec == dc1.a) {
                transitionSpec = new fl5((byte) 2);
                composer.k0(transitionSpec);
            }
            xv1.b(valueOf, fillModifier, (ka3) transitionSpec, mp3.e, "OfflineCard", null, OfflineCardContent.d, composer, 1600896, 32);
            modifier22 = companion;
        } else {
            composer.V();
            modifier22 = modifier2;
        }
        ws6 scope = composer.u();
        if (scope != null) {
            // The restart lambda captures the same arguments so the scope can rerun this function.
            // After the body runs, it holds z75.c in place of modifier2.
            scope.d = new kn5(z, z2, modifier22, i, (byte) 0);
        }
    }

    public static final void Label(int i, cc3 composer, c85 modifier2, boolean z) {
        c85 modifier22;
        composer.c0(357359608);
        int i2 = ((i & 6) == 0 ? (composer.i(z) ? 4 : 2) | i : i) | 48;
        if (composer.S(i2 & 1, (i2 & 19) != 18)) {
            gf2 icon = (gf2) TextStyles.R.getValue();
            long j = Colors.a;
            String title = hwa.e0((b18) OfflineStrings.Q.getValue(), composer, 0);
            String message = hwa.e0(z ? (b18) TextStyles2.H.getValue() : (b18) TextStyles2.I.getValue(), composer, 0);
            modifier22 = z75.c;
            // The shift moves flag bits 4 to 6 into bits 13 to 15. For example, 48 becomes 48 << 9
            // = 24576, which the 0xe000 mask keeps whole.
            MessageRow.e(icon, j, title, message, modifier22, null, null, composer, i2 << 9 & 0xe000, 96);
        } else {
            composer.V();
            modifier22 = modifier2;
        }
        ws6 scope = composer.u();
        if (scope != null) {
            scope.d = new v50(z, modifier22, i, (byte) 1);
        }
    }
}
