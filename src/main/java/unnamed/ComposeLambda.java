/*
 * Runs one of ten cases, or a default, picked by a stored byte kind, and every case uses the same
 * stored ia3 content. Kinds 0, 1, 2, 4, 5 and 8 are composable bodies: each takes a Composer and
 * an Integer of change flags, runs only when Composer.shouldExecute allows, and returns s19.a.
 * Kind 3 returns a Modifier built inside a replace group. Kinds 6, 7, 9 and the default are
 * measure lambdas: each measures the p35 and reports a size through the v35 scope. Kind 1 nests a
 * kind-2 instance that holds the same content.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

// Composable and layout lambdas sharing one class, selected by kind.
public final class ComposeLambda implements ab3 {
    /**
     * Selects the branch of invoke, and any value outside 0 to 9 falls to the default measure
     * branch.
     */
    public final byte kind;
    /**
     * Every branch either passes this on or invokes it and casts the result to Number or sb2, so
     * the kind must match what content returns.
     */
    public final ia3 content;

    public ComposeLambda(ia3 callback, byte b) {
        this.kind = b;
        this.content = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        boolean z;
        boolean z2;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj2;
                intValue = ((Integer) obj3).intValue();
                // z is false only when bits 0 and 4 read exactly 16. For example, flags 16 give
                // z=false and let shouldExecute skip, while 17 or 0 give z=true.
                if ((intValue & 17) != 16) {
                    z = true;
                } else {
                    z = false;
                }
                if (composer.shouldExecute(z, intValue & 1)) {
                    xv1.h(this.content, null, false, null, null, null, CardLayout.f, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return s19.a;
            case 1:
                Composer composer2 = (Composer) obj2;
                intValue = ((Integer) obj3).intValue();
                if ((intValue & 17) != 16) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer2.shouldExecute(z2, intValue & 1)) {
                    // Wraps a kind-2 ComposeLambda holding this same content through uoa.E, so the
                    // item branch below draws the content captured here; mm1.W places 24.0f in its
                    // second float.
                    uoa.b(mm1.W(Modifier.Companion, 0.0f, 24.0f, 0.0f, 0.0f, 13), uoa.E(-1936371469, new ComposeLambda(this.content, (byte) 2), composer2), composer2, 54, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return s19.a;
            case 2:
                n71 itemScope = (n71) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // When the caller left itemScope's bits (mask 6) at zero, they are filled from
                // composer3.changed: 4 if it changed, 2 if it did not.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer3.changed(itemScope) ? 4 : 2;
                }
                // Mask 19 covers bit 0, itemScope's bits and the next slot's 16. The body is
                // skipped only for 18, meaning itemScope reported unchanged, 16 is set and bit 0
                // is clear.
                if (composer3.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    cp0 colors = dp0.e(0L, ((ColorProvider) composer3.consume(ColorKey.a)).b, 0L, composer3, 13);
                    Modifier modifier = mm1.W(mm1.U(itemScope.a(Modifier.Companion, mp3.r), 12.0f, 0.0f, 2), 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    na1 cardContent = ComposeUtils.d;
                    CardLayout.T(this.content, modifier, false, null, colors, null, cardContent, composer3, 805306368, 492);
                } else {
                    composer3.skipToGroupEnd();
                }
                return s19.a;
            case 3:
                Composer composer4 = (Composer) obj2;
                // The outer replace group stays open until after hwa.j runs. Each inner branch
                // opens and closes its own group, so both paths leave the group stack balanced.
                composer4.startReplaceGroup(-756081143);
                sv3 indication = (sv3) composer4.consume(pv3.a);
                // With an indication present, hwa.j gets null as its second argument. Otherwise it
                // gets the remembered value, and when that slot holds dc1.a, wr5.i builds a new
                // one from the composer.
                if (indication != null) {
                    composer4.startReplaceGroup(-1604682242);
                    composer4.endReplaceGroup();
                    obj2 = null;
                } else {
                    composer4.startReplaceGroup(-1604549624);
                    Object remembered = composer4.rememberedValue();
                    obj2 = remembered;
                    if (remembered == dc1.a) {
                        obj2 = wr5.i(composer4);
                    }
                    composer4.endReplaceGroup();
                }
                Modifier clickable = hwa.j(Modifier.Companion, (xd5) obj2, indication, true, null, this.content);
                composer4.endReplaceGroup();
                return clickable;
            case 4:
                Composer composer5 = (Composer) obj2;
                intValue = ((Integer) obj3).intValue();
                if ((intValue & 17) != 16) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer5.shouldExecute(z2, intValue & 1)) {
                    String text = hwa.e0((StringResource) StringKeys.h.getValue(), composer5, 0);
                    DrawableResource icon = (DrawableResource) TextStyles.N.getValue();
                    ContextCombiner.g(null, text, this.content, 0L, 0L, icon, null, null, null, 0, null, false, composer5, 0, 0, 7097);
                } else {
                    composer5.skipToGroupEnd();
                }
                return s19.a;
            case 5:
                Composer composer6 = (Composer) obj2;
                intValue = ((Integer) obj3).intValue();
                if ((intValue & 17) != 16) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (composer6.shouldExecute(z2, intValue & 1)) {
                    String text2 = hwa.e0((StringResource) ButtonStrings.b.getValue(), composer6, 0);
                    long color = ((ColorProvider) composer6.consume(ColorKey.a)).b;
                    DrawableResource icon2 = (DrawableResource) ButtonIcons.a.getValue();
                    ContextCombiner.g(null, text2, this.content, color, 0L, icon2, null, null, null, 0, null, false, composer6, 0, 0, 8105);
                } else {
                    composer6.skipToGroupEnd();
                }
                return s19.a;
            case 6:
                v35 measureScope = (v35) obj;
                p35 measurable = (p35) obj2;
                long j3 = ((ug1) obj3).a;
                // x comes from il0.x on content's int with bounds 0 and ug1.h(j3). The child is
                // measured under vg1.j(0, -x, j3, 1), and the reported second size adds x back to
                // placeable.d; y6 also receives x for placement.
                int x = il0.x(((Number) this.content.invoke()).intValue(), 0, ug1.h(j3));
                p66 placeable = measurable.r(vg1.j(0, -x, j3, 1));
                return measureScope.R(placeable.c, placeable.d + x, zi2.c, new y6(placeable, x, (byte) 2));
            case 7:
                v35 measureScope2 = (v35) obj;
                p35 measurable2 = (p35) obj2;
                long j4 = ((ug1) obj3).a;
                p66 placeable2 = measurable2.r(j4);
                float floatValue = ((Number) this.content.invoke()).floatValue();
                // content's float goes through tk6.j with 0 and 120 and then lg2.a.b.
                // ComposeHelpers.s combines the result with the placeable's c and d.
                float b2 = lg2.a.b(tk6.j(0, floatValue, 120));
                int i2 = ComposeHelpers.s(placeable2.c, b2, placeable2.d);
                int k = ug1.k(j4);
                // Raises i2 to at least ug1.k(j4). For example, i2 40 with k 60 reports 60 as the
                // first size.
                if (i2 < k) {
                    i2 = k;
                }
                return measureScope2.R(i2, placeable2.d, zi2.c, new pk6(placeable2, i2, floatValue));
            case 8:
                Composer composer7 = (Composer) obj2;
                intValue = ((Integer) obj3).intValue();
                if ((intValue & 17) != 16) {
                    z = true;
                } else {
                    z = false;
                }
                if (composer7.shouldExecute(z, intValue & 1)) {
                    xv1.h(this.content, null, false, null, null, null, ComposeHelper.b, composer7, 1572864, 62);
                } else {
                    composer7.skipToGroupEnd();
                }
                return s19.a;
            case 9:
                v35 measureScope3 = (v35) obj;
                p35 measurable3 = (p35) obj2;
                long j5 = ((ug1) obj3).a;
                // maxSize bounds both the child's constraints and radius. radius is content's
                // float rounded by k35.J and passed to il0.x with bounds 0 and maxSize.
                int maxSize = measureScope3.C0(72.0f);
                int rounded = k35.J(((Number) this.content.invoke()).floatValue());
                int radius = il0.x(rounded, 0, maxSize);
                p66 placeable3 = measurable3.r(ug1.b(0, j5, 0, maxSize, maxSize, 3));
                // The reported second size is radius, not placeable3.d; ky3 receives the
                // placeable, radius and maxSize.
                return measureScope3.R(placeable3.c, radius, zi2.c, new ky3(placeable3, radius, maxSize, (byte) 4));
            default:
                v35 measureScope4 = (v35) obj;
                p35 measurable4 = (p35) obj2;
                long j6 = ((ug1) obj3).a;
                sb2 dp = (sb2) this.content.invoke();
                // An unspecified (NaN) value constrains to zero.
                int constrained = vg1.f(!sb2.b(dp.c, Float.NaN) ? measureScope4.C0(dp.c) : 0, j6);
                // constrained becomes the fourth argument of ug1.b for the child's constraints,
                // while the reported size is the placeable's own c and d.
                p66 placeable4 = measurable4.r(ug1.b(0, j6, 0, constrained, 0, 11));
                return measureScope4.R(placeable4.c, placeable4.d, zi2.c, new k0(placeable4, (byte) 20));
        }
    }
}
