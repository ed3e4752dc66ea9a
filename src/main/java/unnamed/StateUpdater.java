/*
 * Applies one of three updates to an owning wd8, picked by the kind byte. Kind 0 appends a
 * restyled copy of the owner's current layout result to a given list. Kind 1 puts new text into
 * the owner's vd8 state, either refreshing its mc5 cache or creating both state and cache. Every
 * other kind writes a boolean flag into existing state. Kind 1 and the flag path end by passing
 * the owner to uo0.y, CollectionUtils.N and JsonUtils.Y, in that order.
 */
package unnamed;

// Semantics actions of a wd8 node, selected by kind.
public final class StateUpdater implements ka3 {
    public final byte kind;
    public final wd8 owner;

    public StateUpdater(final wd8 workflow, final byte kind) {
        this.kind = kind;
        this.owner = workflow;
    }

    @Override
    public final Object invoke(final Object newValue) {
        switch (kind) {
            default:
                {
                // A null or non-Boolean value throws here, before any state is read.
                final boolean show = (Boolean) newValue;
                vd8 state = owner.H;
                if (state != null) {
                    // The callback sees the state before the flag changes. owner.H is read again
                    // afterwards, so if the callback cleared it the write is skipped but true is
                    // still returned.
                    ka3 onAction = owner.D;
                    if (onAction != null) {
                        onAction.invoke(state);
                    }
                    state = owner.H;
                    if (state != null) {
                        state.c = show;
                    }
                    uo0.y (owner);
                    CollectionUtils.N (owner);
                    JsonUtils.Y (owner);
                    return true;
                }
                // With no state, nothing runs, including the three owner helpers.
                return false;
            }
            case 0:
                {
                    java.util.List list = (java.util.List)newValue;
                    oj8 layoutResult = owner.f1().o;
                    oj8 result = null;
                    // When owner.f1().o is null the list is left untouched and false is returned.
                    if (layoutResult != null) {
                        nj8 input = layoutResult.a;
                        y61 color = owner.B;

                        // The copy keeps every input field except the second, which comes from
                        // ik8.f given owner.r and the colour from owner.B, or v61.g when B is
                        // null.
                        nj8 styledInput = new nj8(input.a,

                                                ik8.f(owner.r, color != null ? color.a() : v61.g,
                                                                                               0L,null,0L,0,0L,16777214),
                                                                                               input.c,input.d,input.e,input.f,
                                                                                               input.g,input.h,input.i,input.j);

                        long size = layoutResult.c;
                        result = new oj8(styledInput,layoutResult.b,size);
                        list.add(result);
                    }

                    return result != null;
                }
            case 1:
                {
                    lp text = (lp) newValue;
                    vd8 state = owner.H;
                    yi2 emptyList = yi2.c;
                    if (state != null) {
                        // Equal text, as judged by s24.R, leaves state and cache alone, yet the
                        // helpers below still run and true is returned.
                        if (!s24.R(text, state.b)) {
                            state.b = text;
                            mc5 cache = state.d;
                            if (cache != null) {
                                ik8 style =
                                        owner.r;

                                n63 resolver = owner.s;
                                int overflow = owner.u,maxLines = owner.w,minLines = owner.x;
                                boolean softWrap = owner.v;
                                p60 sizing = owner.C;

                                cache.a = text;
                                cache.f(style);
                                cache.b = resolver;
                                cache.c = overflow;
                                cache.d = softWrap;
                                cache.e = maxLines;
                                cache.f = minLines;
                                cache.g = emptyList;
                                cache.h = sizing;
                                // s is shifted left two bits with bit 1 set, so 1 becomes 6 and 0
                                // becomes 2; m, o and r are then cleared and p and q set to -1.
                                cache.s = cache.s << 2 | 2L;
                                cache.m = null;
                                cache.o = null;
                                cache.q = -1;
                                cache.p = -1;
                                cache.r = null;
                            }
                        }
                    } else {
                        // Without state, the cache is built from the owner's current settings and
                        // the empty yi2.c, given owner.f1().k, and only then stored in owner.H.
                        vd8 created = new vd8(owner.q, text);
                        mc5 cache = new mc5(text, owner.r, owner.s, owner.u, owner.v,
                                                    owner.w, owner.x, emptyList, owner.C);
                        cache.d(owner.f1().k);
                        created.d = cache;
                        owner.H = created;
                    }

                    uo0.y(owner);
                    CollectionUtils.N(owner);
                    JsonUtils.Y(owner);
                    return true;
                }
        }
    }
}
