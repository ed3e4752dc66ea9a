package unnamed;

import java.util.List;

public abstract class SortComponentsKt {
    public static final List PreviewSizes;

    static {
        // Three entries. SizePreview draws one placeholder per entry, in this order, so adding an
        // entry adds a placeholder.
        PreviewSizes = p61.V(new sb2[]{new sb2(72.0f), new sb2(96.0f), new sb2(64.0f)});
    }

    public static final void SizePreview(c85 modifier, cc3 composerImpl, int i) {
        int dirty;
        composerImpl.c0(313968497);
        // Bit 4 or bit 2 is picked by the h result for modifier and ORed into the caller's flags.
        // Bit 0 comes only from i.
        dirty = (composerImpl.h(modifier) ? 4 : 2) | i;
        // The second argument is false only when the low two bits equal 2, meaning the 2 value was
        // chosen and bit 0 of i is clear. Any other combination runs the body.
        if (composerImpl.S(dirty & 1, (dirty & 3) != 2)) {
            c85 modifierCombinedModifier = BoxFactory.shimmer(modifier, composerImpl, 1);
            l37 columnPolicy = k37.a(new lw(8.0f, true, new yl2((byte) 8)), mp3.m, composerImpl, 6);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            n36 compositionLocals = composerImpl.n();
            c85 modifierApplied = cw0.J(composerImpl, modifierCombinedModifier);
            xb1.w1.getClass();
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.m(oa4.U);
            } else {
                composerImpl.n0();
            }
            ne8.e(db8.i, composerImpl, columnPolicy);
            ne8.e(db8.h, composerImpl, compositionLocals);
            Integer hashValue = compositeKeyHash;
            ne8.e(db8.j, composerImpl, hashValue);
            ne8.d(composerImpl);
            ne8.e(db8.g, composerImpl, modifierApplied);
            composerImpl.b0(-2034121974);
            for (sb2 sizeItem : (List<sb2>) PreviewSizes) {
                float size = sizeItem.c;

                BoxFactory.placeholderBox(gz8.o(bp7.f(bp7.o(z75.c, size), Dimens2.chip.height), ((fl7) composerImpl.l(gl7.a)).b), 0L, composerImpl, 0, 2);
            }
            composerImpl.s(false);
            composerImpl.s(true);
        } else {
            composerImpl.V();
        }
        ws6 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            // The restart keeps the caller's original i, not dirty, so the flag computation is
            // repeated on restart.
            scopeUpdateU.d = new RowLambda(modifier, i, (byte) 7);
        }
    }

    /**
     * Each of the ten parameters from chaptersKind to modifier owns a slot in the flags, starting
     * at bit 1: chaptersKind 2/4, sortOrder 16/32, brush 128/256, and so on up to modifier at
     * 268435456/536870912. Bit 512 of i2 means modifier was left at its default.
     */
    public static final void SortDropdown(ChaptersKind chaptersKind, SortOrder sortOrder, ju3 brush, String str, boolean z, ka3 objectFunction, ia3 supplier, ka3 objectFunction2, ia3 supplier2, c85 modifier, cc3 composerImpl, int i, int i2) {
        brush.getClass();
        objectFunction.getClass();
        supplier.getClass();
        objectFunction2.getClass();
        supplier2.getClass();
        composerImpl.c0(-1161788266);
        int order = i;
        // A slot is filled only when the caller left it zero. A slot the caller already set keeps
        // its value.
        if ((order & 6) == 0) {
            order |= composerImpl.f(chaptersKind.ordinal()) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            order |= composerImpl.f(sortOrder.ordinal()) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            order |= composerImpl.h(brush) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            order |= composerImpl.h(str) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            order |= composerImpl.i(z) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            order |= composerImpl.j(objectFunction) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            order |= composerImpl.j(supplier) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            order |= composerImpl.j(objectFunction2) ? 8388608 : 4194304;
        }
        if ((i & 100663296) == 0) {
            order |= composerImpl.j(supplier2) ? 67108864 : 33554432;
        }
        // A defaulted modifier sets both of its slot bits without consulting h: 805306368 =
        // 268435456 + 536870912.
        if ((i2 & 512) != 0) {
            order |= 805306368;
        } else if ((i & 805306368) == 0) {
            order |= composerImpl.h(modifier) ? 536870912 : 268435456;
        }
        c85 modifier22 = modifier;
        // 306783378 is the sum of every slot's low value (2 + 16 + 128 + ... + 268435456), and the
        // mask adds bit 0. The second argument is false only when each slot holds just its low
        // value and bit 0 is clear.
        if (composerImpl.S(order & 1, (order & 306783379) != 306783378)) {
            if ((i2 & 512) != 0) {
                modifier22 = z75.c;
            }
            we4 controller = xe4.a(0, 3, composerImpl);
            boolean language = s24.R(c76.a.B().a().a.getLanguage(), "en");

            String allLabel = hwa.e0((b18) Strings.all.getValue(), composerImpl, 0);
            int textFlags = order & 7168;
            // The cached option list depends on brush, str, the "all" label and language. Any new
            // input to the list below must join this condition, or stale options stay cached.
            boolean optionsChanged = (order & 896) == 256 | textFlags == 2048 | composerImpl.h(allLabel) | composerImpl.i(language);
            Object cachedOptions = composerImpl.N();
            hz2 empty = dc1.a;
            if (optionsChanged || cachedOptions == empty) {
                dj4 list_builder = p61.q();
                // This entry is added before the statuses, but the sort below decides its final
                // position.
                list_builder.add(new CategoryOption("all", allLabel));
                for (ReadingStatus readingStatus : (Iterable<ReadingStatus>) brush) {
                    String str2 = readingStatus.id;
                    String string1 = readingStatus.name;
                    if (language) {
                        // English UI prefers the English name when one is set
                        String englishName = readingStatus.nameEn;
                        // nameEn must be non-null here. An empty nameEn falls back to name.
                        if (englishName.length() != 0) {
                            string1 = englishName;
                        }
                    }
                    list_builder.add(new CategoryOption(str2, string1));
                }
                cachedOptions = mm1.h0((Iterable) o61.c1(p61.i(list_builder), new SortComparator(str, (byte) 2)));
                composerImpl.k0(cachedOptions);
            }
            ju3 options = (ju3) cachedOptions;

            long contentColor = vq.a;
            boolean stateChanged = composerImpl.h(controller);
            Object scrollEffect = composerImpl.N();
            if (stateChanged || scrollEffect == empty) {
                scrollEffect = new WavescoreListing((byte) 9, null, controller);
                composerImpl.k0(scrollEffect);
            }
            m27.j((ya3) scrollEffect, composerImpl, str);
            c85 modifierA = bp7.f(modifier22, 52.0f);
            pv5 padding = new pv5(12.0f, 8.0f, 12.0f, 8.0f);
            lw arrangement = new lw(8.0f, true, new yl2((byte) 8));
            rh0 verticalAlignment = mp3.n;
            // This condition mirrors the ten values captured by SortChipsContent. Keep both lists
            // in step, or the cached content keeps old lambdas or data.
            boolean contentChanged = (order & 14) == 4 | (order & 458752) == 131072 | (order & 112) == 32 | (order & 3670016) == 1048576 | composerImpl.g(contentColor) | (order & 57344) == 16384 | composerImpl.h(options) | (order & 29360128) == 8388608 | textFlags == 2048 | (order & 234881024) == 67108864;
            Object content = composerImpl.N();
            if (contentChanged || content == empty) {
                SortChipsContent chipsContent = new SortChipsContent(z, options, chaptersKind, objectFunction, sortOrder, supplier, contentColor, str, objectFunction2, supplier2);
                composerImpl.k0(chipsContent);
                content = chipsContent;
            }
            nlb.j(modifierA, controller, padding, arrangement, verticalAlignment, null, false, null, (ka3) content, composerImpl, 221568, 456);
        } else {
            composerImpl.V();
        }
        ws6 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            // This passes modifier22, so after defaulting the restart receives z75.c together with
            // the original i and i2.
            scopeUpdateU.d = new SortDropdownRestart(chaptersKind, sortOrder, brush, str, z, objectFunction, supplier, objectFunction2, supplier2, modifier22, i, i2);
        }
    }

    public static final void SortHelpPopup(ChaptersKind chaptersKind, ka3 objectFunction, cc3 composerImpl, int i) {
        composerImpl.c0(840495142);
        // Unlike SortDropdown, both slots are ORed in unconditionally. Mask 19 is bit 0 plus the
        // low values 2 and 16, and the body is skipped only when order & 19 equals 18.
        int order = i | (composerImpl.f(chaptersKind.ordinal()) ? 4 : 2) | (composerImpl.j(objectFunction) ? 32 : 16);
        if (composerImpl.S(order & 1, (order & 19) != 18)) {
            Object obj = composerImpl.N();
            hz2 empty = dc1.a;
            // The state is created once with FALSE and has no key, so the popup starts closed and
            // keeps its state across recompositions.
            if (obj == empty) {
                obj = mm1.Q(Boolean.FALSE);
                composerImpl.k0(obj);
            }
            ze5 state = (ze5) obj;
            t35 measurePolicy = tl0.c(mp3.d, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            n36 compositionLocals = composerImpl.n();
            c85 modifierApplied = cw0.J(composerImpl, z75.c);
            xb1.w1.getClass();
            composerImpl.e0();
            if (composerImpl.S) {
                composerImpl.m(oa4.U);
            } else {
                composerImpl.n0();
            }
            ne8.e(db8.i, composerImpl, measurePolicy);
            ne8.e(db8.h, composerImpl, compositionLocals);
            Integer hashValue = compositeKeyHash;
            ne8.e(db8.j, composerImpl, hashValue);
            ne8.d(composerImpl);
            ne8.e(db8.g, composerImpl, modifierApplied);
            String label = hwa.e0(SortLabels.labelOf(chaptersKind), composerImpl, 0);
            Object openAction = composerImpl.N();
            if (openAction == empty) {
                // Built only when the cache is empty. It captures only state, which is never
                // replaced, so it needs no key.
                openAction = new StateLambda(state, (byte) 21);
                composerImpl.k0(openAction);
            }
            nlb.g(null, label, (ia3) openAction, 0L, 0L, (gf2) TextStyles.dropDownIcon.getValue(), null, null, null, 0, null, true, composerImpl, 384, 384, 3001);
            boolean expanded = (Boolean) state.getValue();
            Object dismissAction = composerImpl.N();
            ze5 state1;
            if (dismissAction == empty) {
                dismissAction = new StateLambda(state1 = state, (byte) 22);
                composerImpl.k0(dismissAction);
            } else {
                state1 = state;
            }
            ej.a(expanded, (ia3) dismissAction, null, null, null, ((fl7) composerImpl.l(gl7.a)).b, ((b71) composerImpl.l(d71.a)).f, 0.0f, uoa.E(-1703707503, new SortMenuContent(objectFunction, state1, (byte) 1), composerImpl), composerImpl, 48, 1852);
            composerImpl.s(true);
        } else {
            composerImpl.V();
        }
        ws6 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            scopeUpdateU.d = new RestartLambda(chaptersKind, objectFunction, i, (byte) 22);
        }
    }

    public static final void SortOrderIcon(SortOrder sortOrder, ia3 supplier, cc3 composerImpl, int i) {
        composerImpl.c0(-1961226053);
        int i2 = i | (composerImpl.f(sortOrder.ordinal()) ? 4 : 2) | (composerImpl.j(supplier) ? 32 : 16);
        if (composerImpl.S(i2 & 1, (i2 & 19) != 18)) {
            // Only ASC targets 180. Every other order animates to 0.
            float f = sortOrder == SortOrder.ASC ? 180.0f : 0.0f;
            ox7 rotation = cn.b(f, v4a.C(0.75f, 400.0f, null, 4), "sortOrderRotation", composerImpl, 3120, 20);
            int ordinal = sortOrder.ordinal();
            b18 value;
            // Ordinal 0 takes the ascending label and ordinal 1 the descending one. Any other
            // ordinal calls bn9.i() and returns before the restart lambda is registered.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    bn9.i();
                    return;
                }
                value = (b18) Strings.sortDescending.getValue();
            } else {
                value = (b18) Strings.sortAscending.getValue();
            }
            String orderLabel = hwa.e0(value, composerImpl, 0);
            String description = hwa.e0((b18) Strings.sortOrder.getValue(), composerImpl, 0);
            gf2 icon = (gf2) SortIcons.orderArrow.getValue();
            boolean labelsChanged = composerImpl.h(description) | composerImpl.h(orderLabel);
            Object semantics = composerImpl.N();
            hz2 empty = dc1.a;
            // Rebuilt only when h flags either label string, or when nothing is cached yet.
            if (labelsChanged || semantics == empty) {
                semantics = new SortOrderSemantics(description, orderLabel, (byte) 0);
                composerImpl.k0(semantics);
            }
            ka3 action = (ka3) semantics;
            c85 semanticsModifier = nd7.b(z75.c, true, action);
            boolean rotationChanged = composerImpl.h(rotation);
            Object rotationAction = composerImpl.N();
            if (rotationChanged || rotationAction == empty) {
                rotationAction = new RotationLambda(rotation, (byte) 3);
                composerImpl.k0(rotationAction);
            }

            // Shifting by 3 moves supplier's slot values 16/32 to 128/256, and mask 896 keeps only
            // that slot for the callee's third parameter.
            nlb.g(semanticsModifier, orderLabel, supplier, 0L, 0L, icon, (ia3) rotationAction, null, null, 0, null, true, composerImpl, (i2 << 3) & 896, 384, 3896);
        } else {
            composerImpl.V();
        }
        ws6 scopeUpdateU = composerImpl.u();
        if (scopeUpdateU != null) {
            scopeUpdateU.d = new RestartLambda(sortOrder, supplier, i, (byte) 23);
        }
    }
}
