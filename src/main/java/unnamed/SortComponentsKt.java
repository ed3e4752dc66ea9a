/*
 * Compose functions for the chapter sort controls: a shimmering placeholder column, a row of
 * category options with sort controls, a labelled button that opens a menu, and a sort order
 * button whose icon rotates with the order. Each one runs the same sequence: startRestartGroup,
 * build a mask of which arguments changed, either run the body or call skipToGroupEnd, then
 * endRestartGroup, and if a scope is returned, register a lambda that calls the function again
 * with its original arguments. Values that must outlive one composition live in composer slots
 * read with rememberedValue. These are the option list, lambdas and the popup's open flag. dc1.a
 * marks a slot that was never written, and each value is rebuilt only when the inputs it captures
 * change.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import java.util.List;

public abstract class SortComponentsKt {
    /**
     * Three sb2 entries built from 72, 96 and 64; SizePreview emits one placeholder per entry, in
     * this order.
     */
    public static final List PreviewSizes;

    static {
        PreviewSizes = p61.V(new sb2[]{new sb2(72.0f), new sb2(96.0f), new sb2(64.0f)});
    }

    public static final void SizePreview(Modifier modifier, Composer composerImpl, int i) {
        int dirty;
        composerImpl.startRestartGroup(313968497);
        // Value 4 means modifier changed and value 2 means unchanged, and the caller's bits in i
        // are ORed in. With i = 0 and an unchanged modifier, dirty is 2, (2 & 3) equals 2, and the
        // body may be skipped.
        dirty = (composerImpl.changed(modifier) ? 4 : 2) | i;
        if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The modifier from BoxFactory.shimmer goes to the column node itself, not to each
            // placeholder inside it.
            Modifier modifierCombinedModifier = BoxFactory.shimmer(modifier, composerImpl, 1);
            MeasurePolicy columnPolicy = k37.a(new lw(8.0f, true, new yl2((byte) 8)), mp3.m, composerImpl, 6);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierApplied = cw0.J(composerImpl, modifierCombinedModifier);
            xb1.w1.getClass();
            // Node setup runs in this order: start the reusable node, then create it on first
            // insertion or reuse the existing one. Next it receives the measure policy,
            // composition locals, key hash and modifier. Children are emitted last, before endNode
            // closes the node.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            ne8.e(db8.i, composerImpl, columnPolicy);
            ne8.e(db8.h, composerImpl, compositionLocals);
            Integer hashValue = compositeKeyHash;
            ne8.e(db8.j, composerImpl, hashValue);
            ne8.d(composerImpl);
            ne8.e(db8.g, composerImpl, modifierApplied);
            // The replace group holds the loop's children and must be closed before endNode,
            // because it is nested inside the node.
            composerImpl.startReplaceGroup(-2034121974);
            for (sb2 sizeItem : (List<sb2>) PreviewSizes) {
                float size = sizeItem.c;

                // Each entry's c value and Dimens2.chip.height feed this placeholder's modifier
                // chain, and its last modifier argument is read from the gl7.a composition local,
                // so the three entries give three boxes.
                BoxFactory.placeholderBox(gz8.o(bp7.f(bp7.o(Modifier.Companion, size), Dimens2.chip.height), ((fl7) composerImpl.consume(gl7.a)).b), 0L, composerImpl, 0, 2);
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateU = composerImpl.endRestartGroup();
        // Only when a scope comes back does the RowLambda record modifier and i, so a later
        // recomposition can call SizePreview again with the same inputs.
        if (scopeUpdateU != null) {
            scopeUpdateU.updateScope(new RowLambda(modifier, i, (byte) 7));
        }
    }

    /**
     * Builds the option list from the ReadingStatus entries in brush plus an "all" option, then
     * renders it through nlb.j. The row's content is a SortChipsContent that receives the options
     * together with chaptersKind, sortOrder, str, z and the four callbacks. The tenth parameter,
     * modifier, is optional: bit 512 of i2 marks it as defaulted.
     */
    public static final void SortDropdown(ChaptersKind chaptersKind, SortOrder sortOrder, ju3 brush, String str, boolean z, ka3 objectFunction, ia3 supplier, ka3 objectFunction2, ia3 supplier2, Modifier modifier, Composer composerImpl, int i, int i2) {
        // Each getClass call throws NullPointerException at entry if its argument is null, before
        // any group is started.
        brush.getClass();
        objectFunction.getClass();
        supplier.getClass();
        objectFunction2.getClass();
        supplier2.getClass();
        composerImpl.startRestartGroup(-1161788266);
        int order = i;
        // Each argument k owns a 3-bit slot in order: 4 << 3k means changed and 2 << 3k means
        // unchanged, and a slot the caller already filled in i is kept as it is. For example, str
        // is argument 3, so its slot holds 2048 when changed and 1024 when not.
        if ((order & 6) == 0) {
            order |= composerImpl.changed(chaptersKind.ordinal()) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            order |= composerImpl.changed(sortOrder.ordinal()) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            order |= composerImpl.changed(brush) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            order |= composerImpl.changed(str) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            order |= composerImpl.changed(z) ? 16384 : 8192;
        }
        if ((196608 & i) == 0) {
            order |= composerImpl.changedInstance(objectFunction) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            order |= composerImpl.changedInstance(supplier) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            order |= composerImpl.changedInstance(objectFunction2) ? 8388608 : 4194304;
        }
        if ((i & 100663296) == 0) {
            order |= composerImpl.changedInstance(supplier2) ? 67108864 : 33554432;
        }
        if ((i2 & 512) != 0) {
            // A defaulted modifier sets both bits of its slot (805306368 is 536870912 plus
            // 268435456), so the skip test below treats it as unchanged and Modifier.Companion is
            // substituted.
            order |= 805306368;
        } else if ((i & 805306368) == 0) {
            order |= composerImpl.changed(modifier) ? 536870912 : 268435456;
        }
        Modifier modifier22 = modifier;
        // The mask keeps bit 0 and the unchanged bit of each of the ten slots, and 306783378 is
        // the sum of those ten unchanged codes. The test equals it only when all ten are set and
        // bit 0 is clear, which is the only case in which skipping is offered.
        if (composerImpl.shouldExecute((order & 306783379) != 306783378, order & 1)) {
            if ((i2 & 512) != 0) {
                modifier22 = Modifier.Companion;
            }
            we4 controller = xe4.a(0, 3, composerImpl);
            // True when the value of getLanguage() equals "en" under s24.R; it picks nameEn below
            // and is part of the option cache key.
            boolean language = s24.R(c76.a.B().a().a.getLanguage(), "en");

            String allLabel = hwa.e0((StringResource) Strings.all.getValue(), composerImpl, 0);
            int textFlags = order & 7168;
            // The list is rebuilt when brush changes ((order & 896) == 256 is its changed code) or
            // when str changes (textFlags holds str's slot). It is also rebuilt when the "all"
            // label or the language flag differs from the last composition. str matters because it
            // goes into the SortComparator.
            boolean optionsChanged = (order & 896) == 256 | textFlags == 2048 | composerImpl.changed(allLabel) | composerImpl.changed(language);
            Object cachedOptions = composerImpl.rememberedValue();
            Object empty = dc1.a;
            // Because dc1.a marks an unwritten slot, the first composition always builds the list.
            if (optionsChanged || cachedOptions == empty) {
                dj4 list_builder = p61.q();
                list_builder.add(new CategoryOption("all", allLabel));
                for (ReadingStatus readingStatus : (Iterable<ReadingStatus>) brush) {
                    String str2 = readingStatus.id;
                    String string1 = readingStatus.name;
                    if (language) {
                        // English UI prefers the English name when one is set
                        String englishName = readingStatus.nameEn;
                        // Only a zero-length nameEn falls back to name; a nameEn made of spaces is
                        // not empty and replaces it.
                        if (englishName.length() != 0) {
                            string1 = englishName;
                        }
                    }
                    list_builder.add(new CategoryOption(str2, string1));
                }
                // The built list and a SortComparator made from str and tag 2 go through o61.c1
                // and mm1.h0. That result, not the builder, is what gets remembered and later cast
                // to ju3.
                cachedOptions = mm1.h0((Iterable) o61.c1(p61.i(list_builder), new SortComparator(str, (byte) 2)));
                composerImpl.updateRememberedValue(cachedOptions);
            }
            ju3 options = (ju3) cachedOptions;

            long contentColor = vq.a;
            // The effect object wraps controller and is rebuilt only when controller changes.
            // m27.j receives it together with str, and the same controller is passed to nlb.j, so
            // the effect and the row share one instance.
            boolean stateChanged = composerImpl.changed(controller);
            Object scrollEffect = composerImpl.rememberedValue();
            if (stateChanged || scrollEffect == empty) {
                scrollEffect = new WavescoreListing((byte) 9, null, controller);
                composerImpl.updateRememberedValue(scrollEffect);
            }
            m27.j((ya3) scrollEffect, composerImpl, str);
            Modifier modifierA = bp7.f(modifier22, 52.0f);
            pv5 padding = new pv5(12.0f, 8.0f, 12.0f, 8.0f);
            lw arrangement = new lw(8.0f, true, new yl2((byte) 8));
            rh0 verticalAlignment = mp3.n;
            // Each term compares one argument's slot with its changed code, such as (order & 14)
            // == 4 for chaptersKind or (order & 112) == 32 for sortOrder. brush is covered through
            // options, contentColor is the constant vq.a, and modifier is left out because
            // SortChipsContent does not capture it.
            boolean contentChanged = (order & 14) == 4 | (order & 458752) == 131072 | (order & 112) == 32 | (order & 3670016) == 1048576 | composerImpl.changed(contentColor) | (order & 57344) == 16384 | composerImpl.changed(options) | (order & 29360128) == 8388608 | textFlags == 2048 | (order & 234881024) == 67108864;
            Object content = composerImpl.rememberedValue();
            if (contentChanged || content == empty) {
                // SortChipsContent captures all ten values it uses, so an input missing from
                // contentChanged would keep a stale copy inside the remembered content.
                SortChipsContent chipsContent = new SortChipsContent(z, options, chaptersKind, objectFunction, sortOrder, supplier, contentColor, str, objectFunction2, supplier2);
                composerImpl.updateRememberedValue(chipsContent);
                content = chipsContent;
            }
            nlb.j(modifierA, controller, padding, arrangement, verticalAlignment, null, false, null, (ka3) content, composerImpl, 221568, 456);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateU = composerImpl.endRestartGroup();
        if (scopeUpdateU != null) {
            // This passes modifier22, so after defaulting the restart receives Modifier.Companion together with
            // the original i and i2.
            scopeUpdateU.updateScope(new SortDropdownRestart(chaptersKind, sortOrder, brush, str, z, objectFunction, supplier, objectFunction2, supplier2, modifier22, i, i2));
        }
    }

    /**
     * Shows a button labelled for the current chaptersKind, plus a menu whose visibility is a
     * local boolean that starts false and is created once per call site. The button's action and
     * the menu's dismiss action reach that same state through StateLambda instances tagged 21 and
     * 22.
     */
    public static final void SortHelpPopup(ChaptersKind chaptersKind, ka3 objectFunction, Composer composerImpl, int i) {
        composerImpl.startRestartGroup(840495142);
        // Unlike SortDropdown, the caller's bits in i are not checked first; both changed codes
        // are simply ORed in. Mask 19 keeps bit 0 and the unchanged bits of both slots, and 18 (2
        // plus 16) means both arguments are unchanged.
        int order = i | (composerImpl.changed(chaptersKind.ordinal()) ? 4 : 2) | (composerImpl.changedInstance(objectFunction) ? 32 : 16);
        if (composerImpl.shouldExecute((order & 19) != 18, order & 1)) {
            Object obj = composerImpl.rememberedValue();
            Object empty = dc1.a;
            // This slot has no key, so the state from mm1.Q(Boolean.FALSE) is created once and
            // keeps its value across recompositions.
            if (obj == empty) {
                obj = mm1.Q(Boolean.FALSE);
                composerImpl.updateRememberedValue(obj);
            }
            MutableState state = (MutableState) obj;
            MeasurePolicy measurePolicy = tl0.c(mp3.d, false);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierApplied = cw0.J(composerImpl, Modifier.Companion);
            xb1.w1.getClass();
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            ne8.e(db8.i, composerImpl, measurePolicy);
            ne8.e(db8.h, composerImpl, compositionLocals);
            Integer hashValue = compositeKeyHash;
            ne8.e(db8.j, composerImpl, hashValue);
            ne8.d(composerImpl);
            ne8.e(db8.g, composerImpl, modifierApplied);
            // The label is looked up through SortLabels.labelOf(chaptersKind) on every run, so it
            // follows the chaptersKind passed in.
            String label = hwa.e0(SortLabels.labelOf(chaptersKind), composerImpl, 0);
            Object openAction = composerImpl.rememberedValue();
            if (openAction == empty) {
                openAction = new StateLambda(state, (byte) 21);
                composerImpl.updateRememberedValue(openAction);
            }
            nlb.g(null, label, (ia3) openAction, 0L, 0L, (DrawableResource) TextStyles.dropDownIcon.getValue(), null, null, null, 0, null, true, composerImpl, 384, 384, 3001);
            // The state is read inside the restart group, so a change to it recomposes this
            // function and the new value goes out as the first argument below.
            boolean expanded = (Boolean) state.getValue();
            Object dismissAction = composerImpl.rememberedValue();
            MutableState state1;
            if (dismissAction == empty) {
                dismissAction = new StateLambda(state1 = state, (byte) 22);
                composerImpl.updateRememberedValue(dismissAction);
            } else {
                state1 = state;
            }
            // SortMenuContent gets objectFunction and the same state object, and uoa.E wraps it
            // under key -1703707503.
            ej.a(expanded, (ia3) dismissAction, null, null, null, ((fl7) composerImpl.consume(gl7.a)).b, ((b71) composerImpl.consume(d71.a)).f, 0.0f, uoa.E(-1703707503, new SortMenuContent(objectFunction, state1, (byte) 1), composerImpl), composerImpl, 48, 1852);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateU = composerImpl.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.updateScope(new RestartLambda(chaptersKind, objectFunction, i, (byte) 22));
        }
    }

    public static final void SortOrderIcon(SortOrder sortOrder, ia3 supplier, Composer composerImpl, int i) {
        composerImpl.startRestartGroup(-1961226053);
        int i2 = i | (composerImpl.changed(sortOrder.ordinal()) ? 4 : 2) | (composerImpl.changedInstance(supplier) ? 32 : 16);
        if (composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            // ASC targets 180 and every other order targets 0. cn.b receives this target with the
            // spec from v4a.C and the label "sortOrderRotation", and the resulting State is what
            // the rotation lambda below is keyed on.
            float f = sortOrder == SortOrder.ASC ? 180.0f : 0.0f;
            State rotation = cn.b(f, v4a.C(0.75f, 400.0f, null, 4), "sortOrderRotation", composerImpl, 3120, 20);
            int ordinal = sortOrder.ordinal();
            StringResource value;
            // Ordinal 0 uses Strings.sortAscending and ordinal 1 uses Strings.sortDescending, for
            // both the visible label and the semantics.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    bn9.i();
                    return;
                }
                value = (StringResource) Strings.sortDescending.getValue();
            } else {
                value = (StringResource) Strings.sortAscending.getValue();
            }
            String orderLabel = hwa.e0(value, composerImpl, 0);
            String description = hwa.e0((StringResource) Strings.sortOrder.getValue(), composerImpl, 0);
            DrawableResource icon = (DrawableResource) SortIcons.orderArrow.getValue();
            // The semantics object carries both strings, so it is rebuilt whenever the description
            // or the current order label changes, as happens when sortOrder flips.
            boolean labelsChanged = composerImpl.changed(description) | composerImpl.changed(orderLabel);
            Object semantics = composerImpl.rememberedValue();
            Object empty = dc1.a;
            if (labelsChanged || semantics == empty) {
                semantics = new SortOrderSemantics(description, orderLabel, (byte) 0);
                composerImpl.updateRememberedValue(semantics);
            }
            ka3 action = (ka3) semantics;
            Modifier semanticsModifier = nd7.b(Modifier.Companion, true, action);
            // The key is the State object itself, not the angle it holds, so the lambda is kept
            // while that State instance stays the same.
            boolean rotationChanged = composerImpl.changed(rotation);
            Object rotationAction = composerImpl.rememberedValue();
            if (rotationChanged || rotationAction == empty) {
                rotationAction = new RotationLambda(rotation, (byte) 3);
                composerImpl.updateRememberedValue(rotationAction);
            }

            // (i2 << 3) & 896 moves supplier's slot from bits 4 to 6 into bits 7 to 9, the slot of
            // the third argument, where supplier is passed. A changed supplier gives 32, which
            // becomes 256.
            nlb.g(semanticsModifier, orderLabel, supplier, 0L, 0L, icon, (ia3) rotationAction, null, null, 0, null, true, composerImpl, (i2 << 3) & 896, 384, 3896);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateU = composerImpl.endRestartGroup();
        if (scopeUpdateU != null) {
            scopeUpdateU.updateScope(new RestartLambda(sortOrder, supplier, i, (byte) 23));
        }
    }
}
