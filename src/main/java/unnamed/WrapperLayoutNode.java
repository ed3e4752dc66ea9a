/*
 * An ek5 wrapper that answers intrinsic queries from its node's measure policy, measures by
 * running the node's policy y.b, and hit-tests the node's children from last to first. A
 * placeholder ox3 exists from construction when the layout node's j is set, and otherwise is
 * created by V0(). m0 asks it first for alignment lines. nodeState is a gb8 whose j refers back to
 * this wrapper.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

public final class WrapperLayoutNode extends ek5 {
    public static final m65 defaultStyle;
    public ox3 placeholder;
    public final gb8 nodeState;

    static {
        // The shared default style is built once, when the class loads.
        m65 style = k35.c();
        int ignored = v61.h;
        style.p(v61.d);
        style.v(1.0f);
        style.w(1);
        defaultStyle = style;
    }

    public WrapperLayoutNode(oa4 layoutNode) {
        super(layoutNode);
        gb8 tail = new gb8();
        tail.f = 0;
        this.nodeState = tail;
        tail.j = this;
        // When j is null the placeholder stays null until V0 creates it.
        this.placeholder = layoutNode.j != null ? new ox3(this) : null;
    }

    /**
     * Every intrinsic method takes the policy from w.t() and passes it node.H.e, node.m() and
     * size. Q uses e, c uses d, m uses c, and p uses a.
     */
    @Override
    public final int Q(int size) {
        o32 intrinsics = w.t();
        MeasurePolicy policy = intrinsics.X();
        oa4 node = (oa4) intrinsics.d;
        return policy.e((ek5) node.H.e, node.m(), size);
    }

    @Override
    public final void V0() {
        if (this.placeholder != null) {
            return;
        }
        this.placeholder = new ox3(this);
    }

    @Override
    public final void Y(long offset, float value, ka3 block) {
        r1(offset, value, block, null);
        // The measure state's q0 runs after placement only when p is false.
        if (p) {
            return;
        }
        s35 measureState = w.I.p;
        measureState.q0();
    }

    @Override
    public final up4 Y0() {
        return this.placeholder;
    }

    @Override
    public final b85 a1() {
        return this.nodeState;
    }

    @Override
    public final int c(int size) {
        o32 intrinsics = w.t();
        MeasurePolicy policy = intrinsics.X();
        oa4 node = (oa4) intrinsics.d;
        return policy.d((ek5) node.H.e, node.m(), size);
    }

    @Override
    public final void h1(dk5 source, long position, tj3 result, int kind, boolean inLayer) {
        oa4 node = this.w;
        // When source.l rejects the node, no child is visited.
        boolean shouldHitTest = source.l(node);
        boolean hitChildren = false;
        if (shouldHitTest) {
            if (!C1(position)) {
                // Outside the bounds: kind 1 still hits when the distance to the touch target is finite.
                if (kind == 1 && (Float.floatToRawIntBits(S0(position, Z0())) & Integer.MAX_VALUE) < 2139095040) {
                    inLayer = false;
                    hitChildren = true;
                }
            } else {
                hitChildren = true;
            }
        }
        if (hitChildren) {
            // result.e is saved here and restored after the loop, so the child pass leaves it as
            // it found it.
            int savedIndex = result.e;
            df5 children = node.z();
            Object[] items = children.c;
            // Children are visited from last to first, and only those whose J() is true are
            // tested.
            for (int index = children.e - 1; index >= 0; index--) {
                oa4 child = (oa4) items[index];
                if (child.J()) {
                    source.g(child, position, result, kind, inLayer);
                    long hit = result.a();
                    // The loop stops at the first child whose hit value passes the three xlb
                    // checks and for which source.i returns false. Otherwise earlier siblings are
                    // still tested.
                    if (xlb.y(hit) < 0.0f && xlb.D(hit) && !xlb.C(hit) && !source.i(result, child)) {
                        break;
                    }
                }
            }
            result.e = savedIndex;
        }
    }

    @Override
    public final int m(int size) {
        o32 intrinsics = w.t();
        MeasurePolicy policy = intrinsics.X();
        oa4 node = (oa4) intrinsics.d;
        return policy.c((ek5) node.H.e, node.m(), size);
    }

    @Override
    public final int p(int size) {
        o32 intrinsics = w.t();
        MeasurePolicy policy = intrinsics.X();
        oa4 node = (oa4) intrinsics.d;
        return policy.a((ek5) node.H.e, node.m(), size);
    }

    @Override
    public final int m0(ac line) {
        ox3 delegate = this.placeholder;
        if (delegate != null) {
            return delegate.m0(line);
        }
        s35 measureState = w.I.p;
        pa4 lines = measureState.A;
        // Unless o is set, the request is recorded in lines: f while measuring, plus y and z when
        // b is set, or g otherwise.
        if (!measureState.o) {
            if (measureState.h.d == ka4.Measuring) {
                lines.f = true;
                if (lines.b) {
                    measureState.y = true;
                    measureState.z = true;
                }
            } else {
                lines.g = true;
            }
        }
        sp4 innerState = measureState.e();
        boolean previous = innerState.q;
        // q is forced true only for the F() call and then put back to its earlier value.
        innerState.q = true;
        measureState.F();
        innerState.q = previous;
        Integer value = (Integer) lines.i.get(line);
        // A line with no recorded value gives Integer.MIN_VALUE.
        return value != null ? value.intValue() : Integer.MIN_VALUE;
    }

    @Override
    public final p66 r(long constraints) {
        // Constraints are stored first. Each child's I.p.n is then reset to NotUsed before the
        // policy runs, and u1 and l1 apply the result. The wrapper itself is returned as the
        // measurement.
        g0(constraints);
        oa4 node = this.w;
        df5 children = node.A();
        Object[] items = children.c;
        int size = children.e;
        for (int index = 0; index < size; index++) {
            ((oa4) items[index]).I.p.n = ma4.NotUsed;
        }
        u1(node.y.b(this, node.m(), constraints));
        l1();
        return this;
    }
}
