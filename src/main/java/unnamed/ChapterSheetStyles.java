/*
 * Builds the header area of a chapters sheet as Compose functions that all work through the
 * runtime Composer. ChaptersSheetBody hands its state to xv1.b, keyed on selectionActive.
 * SheetHeader lays out either Scrim or the read/total count next to DropdownMenu. StatsPanel lays
 * out a selection toolbar from IconLabel, AnimatedLabel and AnimatedBar. Each composable packs
 * per-argument change flags into ints, asks shouldExecute whether to run or to skipToGroupEnd, and
 * registers a restart lambda holding its arguments so the runtime can recompose that call alone.
 * Static state is limited to the shared shapes, progressSpec and the enter/exit pair built once in
 * the static initializer.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
// dsheet:
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import com.prinonor.core.model.ChapterSortOrder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composables for the chapters sheet: header, selection toolbar, sort controls
 * and their enter/exit transitions.
 */
public abstract class ChapterSheetStyles {

    /**
     * Built once at class load and passed to xv1.b by ChaptersSheetBody, so every recomposition
     * hands over the same instance.
     */
    public static final om0 cornerShape = new om0((byte) 6);
    /**
     * Passed to cn.b in SortDirectionIcon as the spec for the flip value that moves between 1 and
     * -1; sharing one instance keeps that argument identical across passes.
     */
    public static final ow7 progressSpec = v4a.C(0.75F, 400.0F, null, 4);
    public static final om0 chipShape = new om0((byte) 7);

    /**
     * Both are assigned once in the static block below and used only by AnimatedLabel; AnimatedBar
     * builds its own variants because its delays depend on index.
     */
    public static final EnterTransition enterTransition;
    public static final ExitTransition exitTransition;

    static {
        // Each half gets its own v4a.F spec: the enter side uses 250 and 180 as first arguments,
        // and the exit side uses the smaller 180 and 120.
        EnterTransition slideIn = dk2.i(
                v4a.F(250, 0, null, 6),
                0.0F,
                0L,
                6);
        EnterTransition fadeIn = dk2.g(
                v4a.F(180, 0, null, 6),
                2);
        // plus merges the two enter parts into one EnterTransition, so both run together whenever
        // AnimatedLabel turns visible.
        enterTransition = slideIn.plus(fadeIn);

        ExitTransition slideOut = dk2.j(
                v4a.F(180, 0, null, 6),
                0.0F,
                0L,
                6);
        ExitTransition fadeOut = dk2.h(
                v4a.F(120, 0, null, 6),
                2);
        exitTransition = slideOut.plus(fadeOut);
    }

    /**
     * Renders a clickable item through xv1.h, with a content lambda holding label and icon. Slot
     * layout: icon in bits 1-3, label in 4-6, onClick in 7-9. The fourth slot is set to 0xc00
     * without comparing enabled, so that argument never marks the call as changed by itself.
     */
    public static final void IconLabel(int changed, ia3 onClick, Composer composer, ImageVector icon, StringResource label, boolean enabled) {
        composer.startRestartGroup(-1758226698);
        // Change flags: bit pairs per parameter, "changed" (4/32/256) or "unchanged" (2/16/128)
        int dirty = (composer.changed(icon) ? 4 : 2) | changed | (composer.changed(label) ? 32 : 16);
        // onClick is compared only when the caller left its slot (mask 0x180) empty.
        // ChaptersHeader passes 384, which is 0x180, so its remembered callback counts as
        // unchanged with no changedInstance call.
        int dirty1 = ((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty) | 0xc00;
        // Skip rule used throughout this class: 0x493 selects bit 0 plus the low bit of the first
        // four slots. 1170 (0x492) means all four read 'same' (2/16/128) or 'static' and no run
        // was forced. A 'different' value such as 4, 32 or 256 clears that low bit, so the body
        // executes.
        if (composer.shouldExecute((dirty1 & 0x493) != 1170, dirty1 & 1)) {
            // dirty1 >> 6 & 0xe moves onClick's slot from bits 7-9 down to bits 1-3, the first
            // slot of xv1.h, whose first argument is onClick.
            xv1.h(onClick, null, true, null, null, null, uoa.E(-1996663532, new v4(label, icon, (byte) 12), composer),
                    composer, dirty1 >> 6 & 0xe | 0x180180, 58);
            // enabled becomes true only when the body runs. That value is the one the restart
            // lambda below captures for the next recomposition.
            enabled = true;
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it returns a scope, ActionInvoker is built from
        // the same arguments and the caller's original changed flags, so a restarted call sees the
        // same inputs.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ActionInvoker(changed, onClick, icon, label, enabled));
        }
    }

    /**
     * Shows content from a v9 lambda (icon, label, onClick) inside hn9.i, which also gets visible
     * and the shared transitions. visible is slot 1, so dirty & 0xe forwards its change state
     * directly. 0x30d80 marks hn9.i's third, fourth and sixth slots (enterTransition,
     * exitTransition, content) as static, since the two transitions are fixed fields.
     */
    public static final void AnimatedLabel(int changed, ia3 onClick, Composer composer, ImageVector icon, StringResource label,
            boolean visible) {
        composer.startRestartGroup(-1923377760);
        int dirty = (composer.changed(visible) ? 4 : 2) | changed | (composer.changed(icon) ? 32 : 16)
                | (composer.changed(label) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ComposableLambda content = uoa.E(-576291384, new v9(icon, label, onClick, (byte) 5), composer);
            hn9.i(visible, null, enterTransition, exitTransition, null, content, composer, dirty & 0xe | 0x30d80, 18);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ja(changed, onClick, icon, label, visible));
        }
    }

    /**
     * Wraps content in hn9.i, with enter and exit transitions rebuilt from index on every executed
     * pass. Worked example from StatsPanel: index 2 gives an enter delay of 100 and an exit delay
     * of 50; index 1 gives 50 and 0.
     */
    public static final void AnimatedBar(boolean visible, int index, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(-1063646423);
        // Only visible is compared here. StatsPanel passes 432 (0x180 | 0x30), which marks index
        // and content as static, so the mask 0x93 checks just bit 0 and the first two slots.
        int dirty = (composer.changed(visible) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Each bar is staggered by 50 ms per index
            int enterDelay = index * 50;
            // The slide spec and the fade spec below share enterDelay, so both parts of the enter
            // transition start at the same moment.
            bz8 slideInSpec = v4a.F(250, enterDelay, null, 4);
            om0 initialOffset = new om0((byte) 8);
            TwoWayConverter converter = dk2.a;
            ck2 enterOffset = new ck2(initialOffset, (byte) 1);
            EnterTransition enter = ik2.of(new ow8(null, new gp7(enterOffset, slideInSpec), null, null, null, 125))
                    .plus(dk2.g(v4a.F(180, enterDelay, null, 4), 2));
            // Exit delays run one step behind enter delays: (index - 1) * 50. For index 1 the exit
            // starts at once, while its enter waited 50.
            int exitDelay = (index - 1) * 50;
            bz8 slideOutSpec = v4a.F(180, exitDelay, null, 4);
            om0 targetOffset = new om0((byte) 9);
            ck2 exitOffset = new ck2(targetOffset, (byte) 3);
            // visible sits in slot 1, so dirty & 0xe passes its change state straight to hn9.i.
            // 0x30000 marks the content lambda's slot as static, while the freshly built
            // transitions get no flags.
            hn9.i(visible, null, enter,
                    qn2.of(new ow8(null, new gp7(exitOffset, slideOutSpec), null, null, null, 125))
                    .plus(dk2.h(v4a.F(120, exitDelay, null, 4), 2)), null,
                    uoa.E(-442335231, new yu(content, (byte) 1), composer), composer,
                    dirty & 0xe | 0x30000, 18);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ka(visible, index, content, changed));
        }
    }

    /**
     * Maps option.ordinal() 0-3 to an icon from ue2 and a label from i08, then draws them through
     * ButtonSurface with a remembered click callback. option's slot is compared by ordinal, so
     * only a different constant counts as a change.
     */
    public static final void SortOptionItem(SortOption option, ka3 onSelect, Composer composer, int changed) {
        composer.startRestartGroup(265476179);
        int dirty = ((changed & 6) == 0 ? (composer.changed(option.ordinal()) ? 4 : 2) | changed : changed)
                | (composer.changedInstance(onSelect) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // xf captures both onSelect and option. It is rebuilt when either slot reads
            // 'different' (32 for onSelect, 4 for option) or no value is stored yet. Otherwise the
            // earlier instance is reused, and ButtonSurface sees an unchanged onClick.
            int invalid = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object cached = composer.rememberedValue();
            if (invalid != 0 || cached == dc1.a) {
                cached = new xf(onSelect, option, (byte) 23);
                composer.updateRememberedValue(cached);
            }
            ia3 onClick = (ia3) cached;
            DrawableResource iconResource;
            // This switch and the label switch below must stay in step: ordinal 2, for example,
            // picks ue2.m for the icon and i08.e for the text. Any ordinal outside 0-3 calls
            // bn9.i() and returns at once.
            switch (option.ordinal()) {
                case 0: {
                    iconResource = (DrawableResource) ue2.c.getValue();
                    break;
                }
                case 1: {
                    iconResource = (DrawableResource) ue2.i.getValue();
                    break;
                }
                case 2: {
                    iconResource = (DrawableResource) ue2.m.getValue();
                    break;
                }
                case 3: {
                    iconResource = (DrawableResource) ue2.l.getValue();
                    break;
                }
                default: {
                    bn9.i();
                    return;
                }
            }
            ImageVector icon = at3.b(iconResource, composer, 0);
            StringResource label;
            switch (option.ordinal()) {
                case 0: {
                    label = (StringResource) i08.f.getValue();
                    break;
                }
                case 1: {
                    label = (StringResource) i08.h.getValue();
                    break;
                }
                case 2: {
                    label = (StringResource) i08.e.getValue();
                    break;
                }
                case 3: {
                    label = (StringResource) i08.g.getValue();
                    break;
                }
                default: {
                    bn9.i();
                    return;
                }
            }
            // modifier goes in as null and changed as 0, so ButtonSurface compares onClick, icon
            // and label itself.
            ButtonSurface(null, onClick, icon, label, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new z00(option, onSelect, changed, (byte) 1));
        }
    }

    /**
     * Draws ej.b with a text lambda for label and a leading-icon lambda for icon, wired to
     * onClick. The | 6 marks the modifier slot as static. When the body runs, Modifier.Companion
     * is used instead of the argument; on a skip, the incoming modifier is kept for the restart
     * lambda.
     */
    public static final void ButtonSurface(Modifier modifier, ia3 onClick, ImageVector icon, StringResource label, Composer composer, int changed) {
        composer.startRestartGroup(1580292469);
        int dirty = changed | 6 | (composer.changedInstance(onClick) ? 32 : 16) | (composer.changed(icon) ? 256 : 128)
                | (composer.changed(label) ? 2048 : 1024);
        Modifier resolvedModifier;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            ComposableLambda text = uoa.E(-281948859, new cc0(label, (byte) 2), composer);
            ComposableLambda leadingIcon = uoa.E(-252637176, new ky0(icon, (byte) 0), composer);
            Modifier.Companion defaultModifier = Modifier.Companion;
            // onClick is the second argument of both methods, so dirty & 0x70 passes its slot
            // through unchanged. 0xd86 marks ej.b's first, third and fourth slots (text,
            // defaultModifier, leadingIcon) as static.
            ej.b(text, onClick, defaultModifier, leadingIcon, null, false, null, null, composer, dirty & 0x70 | 0xd86, 496);
            resolvedModifier = defaultModifier;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new z10(resolvedModifier, onClick, icon, label, changed));
        }
    }

    /**
     * Emits one row node. When selectionMode is true it holds Scrim for controller; otherwise it
     * holds the ChapterCount.Text count placed with the sortTrigger modifier. DropdownMenu, with
     * the lastChip modifier, follows in both cases. Each of the ten arguments is compared only
     * when the caller left its slot empty, so flags forwarded by a parent are taken as given.
     */
    public static final void SheetHeader(lw3 controller, boolean expanded, boolean selectionMode, int readCount,
            int totalCount, ChapterSortOrder sortOrder, Integer selectedValue, ia3 onSortClick, qn transitionScope,
            ka3 onEvent, Composer composer, int changed) {
        composer.startRestartGroup(2053394988);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(controller) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(expanded) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(selectionMode) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(readCount) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(totalCount) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(sortOrder.ordinal()) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(selectedValue) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onSortClick) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(transitionScope) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 536870912 : 268435456;
        }
        // 0x12492493 selects bit 0 plus the low bit of all ten slots. 306783378 (0x12492492) is
        // the pattern in which every slot reads unchanged.
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378, dirty & 1)) {
            // Each eh8.c call gets its own replace group with a distinct key, so the slot table
            // keeps the true and false results apart across passes.
            composer.startReplaceGroup(1922606110);
            Modifier sortTrigger = eh8.c(transitionScope, true, composer);
            composer.endReplaceGroup();
            composer.startReplaceGroup(1922608479);
            Modifier lastChip = eh8.c(transitionScope, false, composer);
            composer.endReplaceGroup();
            Modifier rowModifier = mm1.W(bp7.e(Modifier.Companion, 1.0F), 4.0F, 0.0F, 16.0F, 0.0F, 10);
            // xh.g depends on no input, so it is stored once with no key and reused on every later
            // pass.
            Object cached = composer.rememberedValue();
            if (cached == dc1.a) {
                cached = xh.g;
                composer.updateRememberedValue(cached);
            }
            MeasurePolicy rowNode = (MeasurePolicy) cached;
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = cw0.J(composer, rowModifier);
            xb1.w1.getClass();
            // Node emission order matters. startReusableNode comes first, then createNode on first
            // insertion or useNode on reuse. Next the policy, locals, key hash and materialized
            // modifier are applied through ne8.e, and endNode closes the row after its children. A
            // missing endNode would leave the composer inside this node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, rowNode);
            ne8.e(db8.h, composer, locals);
            Integer compositeKey = hashCode;
            ne8.e(db8.j, composer, compositeKey);
            ne8.d(composer);
            ne8.e(db8.g, composer, modifier2);
            // The two branches use different replace-group keys, so toggling selectionMode removes
            // one child and inserts the other instead of reusing its slots.
            if (selectionMode) {
                composer.startReplaceGroup(1497237480);
                Scrim(controller, composer, dirty & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-830217955);
                // dirty >> 9 & 0x7e shifts readCount (bits 10-12) and totalCount (bits 13-15) into
                // bits 1-6, the first two slots of ChapterCount.Text.
                ChapterCount.Text(readCount, totalCount, mm1.W(sortTrigger, 12.0F, 0.0F, 0.0F, 0.0F, 14), composer,
                        dirty >> 9 & 0x7e);
                composer.endReplaceGroup();
            }
            int shifted = dirty >> 9;
            // Flag mapping, traced: dirty >> 3 & 0x7e moves expanded and selectionMode to slots
            // 1-2. dirty >> 9 brings sortOrder, selectedValue and onSortClick from bits 16-24 to
            // bits 7-15. dirty >> 12 & 0x70000 moves onEvent from bits 28-30 to 16-18. The
            // modifier slot receives no flags, so DropdownMenu compares lastChip itself.
            DropdownMenu(expanded, selectionMode, sortOrder, selectedValue, onSortClick, onEvent, lastChip, composer,
                    dirty >> 3 & 0x7e | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000 | dirty >> 12 & 0x70000);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new yx0(controller, expanded, selectionMode, readCount, totalCount, sortOrder, selectedValue,
                    onSortClick, transitionScope, onEvent, changed));
        }
    }

    /**
     * Sizes the area with bp7.e(…, 1.0F) and bp7.f(…, 56.0F), then hands it with cornerShape to
     * xv1.b, keyed on selectionActive under the label "chaptersSheetHeader". The fy0 content
     * receives every argument except modifier and selectionActive. changed covers slots 1-10
     * (modifier through selectedCount), changed1 covers allSelected, actionsExpanded, onSortClick
     * and onEvent, and bits 0 and 1 of defaults mark modifier and controller as omitted.
     */
    public static final void ChaptersSheetBody(Modifier modifier, lw3 controller, boolean expanded, boolean selectionMode,
            boolean selectionActive, int readCount, int totalCount, ChapterSortOrder sortOrder, Integer selectedValue,
            int selectedCount, boolean allSelected, boolean actionsExpanded, ia3 onSortClick, ka3 onEvent,
            Composer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(-362174858);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier resolvedModifier;
        // A defaulted modifier gets slot value 6 (static) and is not compared, because its real
        // value is filled in further down.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        }
        int controllerFlag;
        lw3 resolvedController;
        // A defaulted controller gets 16 ('same') here. Once defaults are resolved, its slot is
        // cleared with ~0x70, since the value then comes from an7.b rather than from the caller.
        if ((defaults & 2) == 0) {
            resolvedController = controller;
            if (composer.changed(controller)) {
                controllerFlag = 32;
            } else {
                controllerFlag = 16;
            }
        } else {
            resolvedController = controller;
            controllerFlag = 16;
        }
        int dirty1 = dirty | controllerFlag;
        if ((changed & 0x180) == 0) {
            dirty1 |= composer.changed(expanded) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty1 |= composer.changed(selectionMode) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty1 |= composer.changed(selectionActive) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty1 |= composer.changed(readCount) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty1 |= composer.changed(totalCount) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty1 |= composer.changed(sortOrder.ordinal()) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty1 |= composer.changed(selectedValue) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty1 |= composer.changed(selectedCount) ? 536870912 : 268435456;
        }
        int dirty2;
        if ((changed1 & 6) == 0) {
            dirty2 = changed1 | (composer.changed(allSelected) ? 4 : 2);
        } else {
            dirty2 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty2 |= composer.changed(actionsExpanded) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty2 |= composer.changedInstance(onSortClick) ? 256 : 128;
        }
        int dirty3 = (changed1 & 0xc00) == 0 ? dirty2 | (composer.changedInstance(onEvent) ? 2048 : 1024) : dirty2;
        // The body is skipped only when both words report no change: dirty1 over its ten slots and
        // dirty3 over its four.
        if (composer.shouldExecute((dirty1 & 0x12492493) != 306783378 || (dirty3 & 0x493) != 1170, dirty1 & 1)) {
            composer.startDefaults();
            // Bit 0 of changed set while defaults are still valid means they were resolved on an
            // earlier pass. skipToGroupEnd then keeps them instead of calling an7.b again.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty1 &= ~0x70;
                }
            } else {
                // Defaults are filled only on this branch. Defaults bit 0 selects Modifier.Companion for
                // modifier, and bit 1 takes the controller from an7.b.
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                }
                if ((defaults & 2) != 0) {
                    resolvedController = an7.b(composer);
                    dirty1 &= ~0x70;
                }
            }
            composer.endDefaults();
            Modifier headerModifier = bp7.f(bp7.e(resolvedModifier, 1.0F), 56.0F);
            Boolean targetState = selectionActive;
            ComposableLambda content = uoa.E(-26241095, new fy0(selectedCount, allSelected, actionsExpanded, onEvent,
                    resolvedController, expanded, selectionMode, readCount, totalCount, sortOrder, selectedValue,
                    onSortClick), composer);
            // dirty1 >> 12 & 0xe moves selectionActive's slot (bits 13-15) down to slot 1,
            // matching targetState as xv1.b's first argument. 0x186180 supplies fixed flags for
            // the remaining arguments.
            xv1.b(targetState, headerModifier, cornerShape, null, "chaptersSheetHeader", null, content, composer,
                    dirty1 >> 12 & 0xe | 0x186180, 40);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures resolvedModifier and resolvedController along with the
            // original defaults bits, so a restarted call repeats the same default handling.
            scope.updateScope(new hy0(resolvedModifier, resolvedController, expanded, selectionMode, selectionActive, readCount,
                    totalCount, sortOrder, selectedValue, selectedCount, allSelected, actionsExpanded, onSortClick,
                    onEvent, changed, changed1, defaults));
        }
    }

    /**
     * Builds a modifier from bp7.e(…, 0.5F), bp7.c(…, 0.4F), mm1.W with 12.0F and a value from the
     * gl7.a local, then draws an7.a with a click handler tied to controller. Only controller is
     * tracked, so the skip test (dirty & 3) != 2 covers bit 0 and one slot.
     */
    public static final void Scrim(lw3 controller, Composer composer, int changed) {
        composer.startRestartGroup(1176337852);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(controller) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int one = 1;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier iconModifier = gz8.o(mm1.W(bp7.c(bp7.e(Modifier.Companion, 0.5F), 0.4F), 12.0F, 0.0F, 0.0F, 0.0F, 14),
                    ((fl7) composer.consume(gl7.a)).b);
            // zx0 captures controller, so it is rebuilt when controller's slot reads 4
            // ('different') or no value is stored yet.
            int invalid = (dirty & 0xe) != 4 ? 0 : one;
            Object cached = composer.rememberedValue();
            if (invalid != 0 || cached == dc1.a) {
                cached = new zx0(controller, (byte) 0);
                composer.updateRememberedValue(cached);
            }
            ia3 onClick = (ia3) cached;
            v61[] defaultColors = an7.a;
            an7.a(vy6.t(xm0.s(iconModifier, new ym7((byte) 0)), new ed2(onClick, 0.3F, (byte) 4)), 0L, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ay0(controller, changed, (byte) 0));
        }
    }

    /**
     * Draws a row sized with bp7.f(…, 40.0F), holding an icon (cf2.D) and a text label. enabled
     * and onClick go into hwa.l, and onPositioned feeds three remembered objects: two sq variants
     * and the oy0 measure policy. The modifier slot is forced static with 0x30000, and
     * Modifier.Companion replaces the argument when the body runs.
     */
    public static final void LabelText(boolean enabled, long backgroundColor, Integer count, ia3 onPositioned,
            ia3 onClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1214758016);
        int dirty = changed | (composer.changed(enabled) ? 4 : 2) | (composer.changed(backgroundColor) ? 32 : 16)
                | (composer.changed(count) ? 256 : 128) | (composer.changedInstance(onPositioned) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192) | 0x30000;
        Modifier resolvedModifier;
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            String label;
            // A null count selects the plain i08.L text. Any number, including 0, selects i08.D
            // formatted with count as its only argument.
            if (count == null) {
                composer.startReplaceGroup(848658444);
                label = hwa.e0((StringResource) i08.L.getValue(), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(848660198);
                label = hwa.f0((StringResource) i08.D.getValue(), new Object[]{count}, composer);
                composer.endReplaceGroup();
            }
            Modifier.Companion defaultModifier = Modifier.Companion;
            Modifier sized = bp7.f(defaultModifier, 40.0F);
            // callbackFlags isolates onPositioned's slot (bits 10-12). 2048 means 'different', and
            // that, or an empty slot on first run, is the only case that rebuilds the sq and oy0
            // objects below.
            int callbackFlags = dirty & 0x1c00;
            int callbackChanged = callbackFlags == 2048 ? 1 : 0;
            Object cached = composer.rememberedValue();
            Object empty = dc1.a;
            if (callbackChanged != 0 || cached == empty) {
                cached = new sq(onPositioned, (byte) 5);
                composer.updateRememberedValue(cached);
            }
            Modifier rowModifier = hwa.l(gz8.h(xm0.s(sized, (ka3) cached), backgroundColor, f14.k), enabled, null,
                    new b27(0), onClick, 10);
            int policyChanged = callbackFlags == 2048 ? 1 : 0;
            Object cachedPolicy = composer.rememberedValue();
            if (policyChanged != 0 || cachedPolicy == empty) {
                cachedPolicy = new oy0(onPositioned, (byte) 0);
                composer.updateRememberedValue(cachedPolicy);
            }
            MeasurePolicy rowPolicy = (MeasurePolicy) cachedPolicy;
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = cw0.J(composer, rowModifier);
            xb1.w1.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, rowPolicy);
            ne8.e(db8.h, composer, locals);
            Integer compositeKey = hashCode;
            ne8.e(db8.j, composer, compositeKey);
            ne8.d(composer);
            ne8.e(db8.g, composer, materialized);
            Modifier iconModifier = bp7.k(defaultModifier, 22.0F);
            // The same label string is the icon's second argument and the text below, so both
            // switch together when count moves between null and a number.
            vr3.b(at3.a((DrawableResource) cf2.D.getValue(), composer, 0), label, iconModifier, 0L, composer, 392, 8);
            int textChanged = callbackFlags == 2048 ? 1 : 0;
            Object cachedText = composer.rememberedValue();
            if (textChanged != 0 || cachedText == empty) {
                cachedText = new sq(onPositioned, (byte) 6);
                composer.updateRememberedValue(cachedText);
            }
            lj8.b(label, xm0.s(defaultModifier, (ka3) cachedText), 0L, tc8.n(16), l73.f, 0L, null, 0L, 2, false, 1, 0,
                    null, composer, 1597440, 24960, 241580);
            composer.endNode();
            resolvedModifier = defaultModifier;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new iy0(enabled, backgroundColor, count, onPositioned, onClick, resolvedModifier, changed));
        }
    }

    /**
     * Holds its own menuOpen state and animates progress toward 1 or 0 with cn.b under the label
     * "dropdownProgress". The by0 content receives both, together with the chosen colours and
     * callbacks. highlighted is true only when expanded is true and selectionMode is false. It
     * then reads colours from the kv.a local; otherwise it reads them from d71.a and passes each
     * through v61.b with 0.1F.
     */
    public static final void DropdownMenu(boolean expanded, boolean selectionMode, ChapterSortOrder sortOrder,
            Integer selectedValue, ia3 onSortClick, ka3 onEvent, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1843080671);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(expanded) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selectionMode) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(sortOrder.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(selectedValue) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSortClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            Object cached = composer.rememberedValue();
            Object empty = dc1.a;
            // mm1.Q(Boolean.FALSE) is stored without keys, so the menu state survives
            // recomposition and starts false only on first insertion.
            if (cached == empty) {
                cached = mm1.Q(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState menuOpen = (MutableState) cached;
            // The target switches between 1.0 and 0.0 as menuOpen flips. Reading menuOpen here
            // subscribes this scope, so each toggle recomposes DropdownMenu and restarts the
            // animation toward the new target.
            State progress = cn.b(((Boolean) menuOpen.getValue()).booleanValue() ? 1.0F : 0.0F,
                    v4a.F(220, 0, lg2.a, 2), "dropdownProgress", composer, 3072, 20);
            boolean highlighted;
            if (expanded && !selectionMode) {
                highlighted = true;
            } else {
                highlighted = false;
            }
            long providedColor;
            long accentColor;
            // The highlighted and plain branches wrap their reads in replace groups with different
            // keys, so switching branches does not reuse the other branch's slots.
            if (highlighted) {
                composer.startReplaceGroup(-2053008808);
                CompositionLocal colorsLocal = kv.a;
                accentColor = ((gu) composer.consume(colorsLocal)).b;
                composer.endReplaceGroup();
                composer.startReplaceGroup(760022738);
                providedColor = ((gu) composer.consume(colorsLocal)).c;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2053007260);
                CompositionLocal colorsLocal = d71.a;
                accentColor = v61.b(((b71) composer.consume(colorsLocal)).q, 0.1F);
                composer.endReplaceGroup();
                composer.startReplaceGroup(760024572);
                providedColor = v61.b(((b71) composer.consume(colorsLocal)).s, 0.1F);
                composer.endReplaceGroup();
            }
            Object cachedPolicy = composer.rememberedValue();
            if (cachedPolicy == empty) {
                cachedPolicy = xh.h;
                composer.updateRememberedValue(cachedPolicy);
            }
            MeasurePolicy boxPolicy = (MeasurePolicy) cachedPolicy;
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = cw0.J(composer, modifier);
            xb1.w1.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, boxPolicy);
            ne8.e(db8.h, composer, locals);
            Integer compositeKey = hashCode;
            ne8.e(db8.j, composer, compositeKey);
            ne8.d(composer);
            ne8.e(db8.g, composer, materialized);
            // providedColor goes through wr5.j with lh1.a and is passed to mm1.c along with the
            // content lambda, inside the box node opened above.
            mm1.c(wr5.j(providedColor, lh1.a), uoa.E(-678999400,
                    new by0(highlighted, accentColor, selectedValue, onSortClick, onEvent, sortOrder, progress, menuOpen),
                    composer), composer, 56);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new cy0(expanded, selectionMode, sortOrder, selectedValue, onSortClick, onEvent, modifier, changed));
        }
    }

    /**
     * Draws a box modified by re, which is built from two values derived from fraction. Inside it
     * puts an icon whose label follows menuOpen (i08.j when open, i08.k otherwise) and an ej.a
     * child driven by menuOpen and onToggle, with v9 content holding sortOrder, onSortClick and
     * onEvent. The modifier slot is forced static with 0x6000000 and replaced by
     * Modifier.Companion.
     */
    public static final void ProgressButton(boolean enabled, long backgroundColor, float fraction, boolean menuOpen,
            ChapterSortOrder sortOrder, ia3 onSortClick, ia3 onToggle, ka3 onEvent, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-254877895);
        int dirty = changed | (composer.changed(enabled) ? 4 : 2) | (composer.changed(backgroundColor) ? 32 : 16)
                | (composer.changed(fraction) ? 256 : 128) | (composer.changed(menuOpen) ? 2048 : 1024)
                | (composer.changed(sortOrder.ordinal()) ? 16384 : 8192) | (composer.changedInstance(onSortClick) ? 131072 : 65536)
                | (composer.changedInstance(onEvent) ? 8388608 : 4194304) | 0x6000000;
        Modifier resolvedModifier;
        if (composer.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            // startWidth and endWidth come from a49.r applied to fraction with the endpoint pairs
            // (6, 20) and (60, 20). Both feed the re object below.
            float startWidth = a49.r(6.0F, 20.0F, fraction);
            float endWidth = a49.r(60.0F, 20.0F, fraction);
            StringResource label = menuOpen ? (StringResource) i08.j.getValue() : (StringResource) i08.k.getValue();
            Modifier.Companion defaultModifier = Modifier.Companion;
            Modifier sized = bp7.k(defaultModifier, 40.0F);
            // These two floats are compared directly with composer.changed rather than through
            // slots. The non-short-circuit | makes both comparisons run, so both values are
            // recorded on every pass.
            boolean widthsChanged = composer.changed(startWidth) | composer.changed(endWidth);
            Object cached = composer.rememberedValue();
            Object empty = dc1.a;
            if (widthsChanged || cached == empty) {
                cached = new re(startWidth, endWidth, (byte) 1);
                composer.updateRememberedValue(cached);
            }
            Modifier boxModifier = hwa.l(gz8.h(xm0.s(sized, (ka3) cached), backgroundColor, f14.k), enabled, null,
                    new b27(0), onToggle, 10);
            MeasurePolicy boxPolicy = tl0.c(mp3.h, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = cw0.J(composer, boxModifier);
            xb1.w1.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, boxPolicy);
            ne8.e(db8.h, composer, locals);
            Integer compositeKey = hashCode;
            ne8.e(db8.j, composer, compositeKey);
            ne8.d(composer);
            ne8.e(db8.g, composer, materialized);
            // fraction's slot is bits 7-9, and 256 marks it 'different'. That, or an empty slot,
            // rebuilds the se object that receives fraction.
            int fractionChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object cachedIcon = composer.rememberedValue();
            if (fractionChanged != 0 || cachedIcon == empty) {
                cachedIcon = new se(fraction, (byte) 1);
                composer.updateRememberedValue(cachedIcon);
            }
            Modifier iconModifier = xm0.s(defaultModifier, (ka3) cachedIcon);
            vr3.b(at3.a((DrawableResource) ue2.e.getValue(), composer, 0), hwa.e0(label, composer, 0), iconModifier, 0L, composer, 8, 8);
            // dirty >> 9 & 0xe moves menuOpen's slot (bits 10-12) to slot 1, since menuOpen is
            // ej.a's first argument. 0x30 marks onToggle's slot as static.
            ej.a(menuOpen, onToggle, null, null, null, null, 0L, 0.0F,
                    uoa.E(-1627204626, new v9(sortOrder, onSortClick, onEvent, (byte) 6), composer), composer,
                    dirty >> 9 & 0xe | 0x30, 2044);
            composer.endNode();
            resolvedModifier = defaultModifier;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new jy0(enabled, backgroundColor, fraction, menuOpen, sortOrder, onSortClick, onToggle, onEvent,
                    resolvedModifier, changed));
        }
    }

    /**
     * Keeps its own menuOpen state. The IconLabel callback (e5 with code 11) and the dismiss
     * callback (e5 with code 12) both capture it, and ej.a opens from its current value with ey0
     * content that receives onEvent and the same state. Both callbacks depend only on that one
     * state object, so each is remembered once without keys.
     */
    public static final void ChaptersHeader(ka3 onEvent, Composer composer, int changed) {
        composer.startRestartGroup(792704980);
        int dirty = (composer.changedInstance(onEvent) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object cached = composer.rememberedValue();
            Object empty = dc1.a;
            if (cached == empty) {
                cached = mm1.Q(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableState menuOpen = (MutableState) cached;
            MeasurePolicy boxPolicy = tl0.c(mp3.d, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = cw0.J(composer, Modifier.Companion);
            xb1.w1.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, boxPolicy);
            ne8.e(db8.h, composer, locals);
            Integer compositeKey = hashCode;
            ne8.e(db8.j, composer, compositeKey);
            ne8.d(composer);
            ne8.e(db8.g, composer, materialized);
            ImageVector icon = at3.b((DrawableResource) cf2.x.getValue(), composer, 0);
            StringResource label = (StringResource) i08.i.getValue();
            Object cachedOpen = composer.rememberedValue();
            if (cachedOpen == empty) {
                cachedOpen = new e5(menuOpen, (byte) 11);
                composer.updateRememberedValue(cachedOpen);
            }
            // 384 marks IconLabel's onClick slot as static, which fits a callback that is created
            // once and never replaced.
            IconLabel(384, (ia3) cachedOpen, composer, icon, label, false);
            // Reading the state value here subscribes this scope, so toggling menuOpen recomposes
            // ChaptersHeader and passes the new value to ej.a.
            boolean isOpen = (Boolean) menuOpen.getValue();
            Object cachedDismiss = composer.rememberedValue();
            if (cachedDismiss == empty) {
                cachedDismiss = new e5(menuOpen, (byte) 12);
                composer.updateRememberedValue(cachedDismiss);
            }
            ej.a(isOpen, (ia3) cachedDismiss, null, null, null, null, 0L, 0.0F,
                    uoa.E(-709391489, new ey0(onEvent, menuOpen, (byte) 0), composer), composer, 48, 2044);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new b5(onEvent, changed, (byte) 10));
        }
    }

    /**
     * Emits an outer row with a leading group (close button and selected count), a weighted gap,
     * and a trailing group (optional label, three staggered bars and a select-all button).
     * transitionScope is read twice through eh8.c to give the modifiers of the two groups. Slots:
     * selectedCount, allSelected, actionsExpanded, transitionScope and onEvent, in bits 1-15.
     */
    public static final void StatsPanel(int selectedCount, boolean allSelected, boolean actionsExpanded,
            qn transitionScope, ka3 onEvent, Composer composer, int changed) {
        composer.startRestartGroup(428563072);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selectedCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(allSelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(actionsExpanded) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(transitionScope) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onEvent) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            composer.startReplaceGroup(-467741070);
            Modifier leadingModifier = eh8.c(transitionScope, true, composer);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-467738669);
            Modifier trailingModifier = eh8.c(transitionScope, false, composer);
            composer.endReplaceGroup();
            // hasSelection drives the bars and gates the extra label. With selectedCount 0, all
            // three bars and the label are hidden, while the close button, the count and the
            // select-all button remain.
            boolean hasSelection = selectedCount > 0;
            Modifier.Companion defaultModifier = Modifier.Companion;
            Modifier rowModifier = mm1.U(bp7.d(defaultModifier, 1.0F), 4.0F, 0.0F, 2);
            Alignment.Vertical verticalAlignment = mp3.n;
            Arrangement.Horizontal arrangement = vy6.c;
            MeasurePolicy rowPolicy = k37.a(arrangement, verticalAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = cw0.J(composer, rowModifier);
            xb1.w1.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = db8.i;
            ne8.e(setPolicy, composer, rowPolicy);
            Function2 setLocals = db8.h;
            ne8.e(setLocals, composer, locals);
            Integer compositeKey = hashCode;
            Function2 setKey = db8.j;
            ne8.e(setKey, composer, compositeKey);
            ne8.d(composer);
            Function2 setModifier = db8.g;
            ne8.e(setModifier, composer, materialized);
            // The leading group is a nested node that reuses nodeFactory and the setters captured
            // for the outer row. a71.l takes the place of the separate key call the outer row
            // made.
            MeasurePolicy leadingPolicy = k37.a(arrangement, verticalAlignment, composer, 48);
            int leadingHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap leadingLocals = composer.getCurrentCompositionLocalMap();
            Modifier leadingMaterialized = cw0.J(composer, leadingModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ne8.e(setPolicy, composer, leadingPolicy);
            ne8.e(setLocals, composer, leadingLocals);
            a71.l(leadingHash, composer, setKey, composer);
            ne8.e(setModifier, composer, leadingMaterialized);
            ImageVector closeIcon = at3.b((DrawableResource) cf2.i.getValue(), composer, 0);
            StringResource closeLabel = (StringResource) i08.n.getValue();
            // eventFlags holds onEvent's slot (bits 13-15), and 16384 marks it 'different'. Each
            // w4 callback (codes 28, 29 and 22) is rebuilt in that case or when its slot is still
            // empty.
            int eventFlags = dirty & 0xe000;
            int closeChanged = eventFlags == 16384 ? 1 : 0;
            Object cached = composer.rememberedValue();
            Object empty = dc1.a;
            if (closeChanged != 0 || cached == empty) {
                cached = new w4(onEvent, (byte) 28);
                composer.updateRememberedValue(cached);
            }
            IconLabel(0, (ia3) cached, composer, closeIcon, closeLabel, false);
            Modifier countModifier = mm1.W(defaultModifier, 4.0F, 0.0F, 0.0F, 0.0F, 14);
            // The count is shown as String.valueOf(selectedCount), so 3 appears as "3", coloured
            // from the g field of the d71.a local.
            lj8.b(String.valueOf(selectedCount), countModifier, ((b71) composer.consume(d71.a)).g, tc8.n(16), l73.h, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
            composer.endNode();
            // The weighted element (weight 1.0, fill true) sits between the two groups and takes
            // the leftover width, pushing the trailing group to the end of the row.
            m27.t(composer, new LayoutWeightElement(1.0F, true));
            MeasurePolicy trailingPolicy = k37.a(arrangement, verticalAlignment, composer, 48);
            int trailingHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap trailingLocals = composer.getCurrentCompositionLocalMap();
            Modifier trailingMaterialized = cw0.J(composer, trailingModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ne8.e(setPolicy, composer, trailingPolicy);
            ne8.e(setLocals, composer, trailingLocals);
            a71.l(trailingHash, composer, setKey, composer);
            ne8.e(setModifier, composer, trailingMaterialized);
            // The extra label is visible only when something is selected and actionsExpanded is
            // also true.
            boolean showMoreLabel = hasSelection && actionsExpanded;
            ImageVector moreIcon = at3.b((DrawableResource) ue2.d.getValue(), composer, 0);
            StringResource moreLabel = (StringResource) i08.d.getValue();
            int moreChanged = eventFlags == 16384 ? 1 : 0;
            Object cachedMore = composer.rememberedValue();
            if (moreChanged != 0 || cachedMore == empty) {
                cachedMore = new w4(onEvent, (byte) 29);
                composer.updateRememberedValue(cachedMore);
            }
            AnimatedLabel(0, (ia3) cachedMore, composer, moreIcon, moreLabel, showMoreLabel);
            // Bars are emitted with indexes 2, 1, 0 in that order. 432 (0x1b0) marks index and
            // content as static for AnimatedBar, so only hasSelection is compared.
            AnimatedBar(hasSelection, 2, uoa.E(1410123729, new b5(onEvent, (byte) 11), composer), composer, 432);
            AnimatedBar(hasSelection, 1, uoa.E(989367432, new b5(onEvent, (byte) 8), composer), composer, 432);
            AnimatedBar(hasSelection, 0, uoa.E(-1245677367, new b5(onEvent, (byte) 9), composer), composer, 432);
            // allSelected swaps the icon between ue2.a and ue2.b, while the label i08.m stays the
            // same.
            ImageVector selectIcon = at3.b(allSelected ? (DrawableResource) ue2.a.getValue() : (DrawableResource) ue2.b.getValue(), composer, 0);
            StringResource selectLabel = (StringResource) i08.m.getValue();
            int selectChanged = eventFlags == 16384 ? 1 : 0;
            Object cachedSelect = composer.rememberedValue();
            if (selectChanged != 0 || cachedSelect == empty) {
                cachedSelect = new w4(onEvent, (byte) 22);
                composer.updateRememberedValue(cachedSelect);
            }
            IconLabel(0, (ia3) cachedSelect, composer, selectIcon, selectLabel, false);
            // The two endNode calls close the trailing group and then the outer row; the leading
            // group was closed before the weighted element.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new xx0(selectedCount, allSelected, actionsExpanded, transitionScope, onEvent, changed));
        }
    }

    /**
     * Renders ej.b with a text lambda holding sortOrder and an icon lambda holding the flip State,
     * wired to onClick. sortOrder is compared by ordinal, and the modifier slot is forced to 0x180
     * (static), with Modifier.Companion used in place of the argument.
     */
    public static final void SortDirectionIcon(ChapterSortOrder sortOrder, ia3 onClick, Modifier modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(815536640);
        int dirty = (composer.changed(sortOrder.ordinal()) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16) | 0x180;
        Modifier resolvedModifier;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Flips the icon vertically for ascending order
            State flip = cn.b(sortOrder == ChapterSortOrder.ASC ? -1.0F : 1.0F, progressSpec, "sortFlip", composer, 3120, 20);
            ComposableLambda text = uoa.E(1121694768, new h0(sortOrder, (byte) 5), composer);
            ComposableLambda icon = uoa.E(1977102477, new h0(flip, (byte) 6), composer);
            Modifier.Companion defaultModifier = Modifier.Companion;
            // dirty & 0x70 forwards onClick's slot as ej.b's second slot. The icon lambda receives
            // the State object itself rather than its current float.
            ej.b(text, onClick, defaultModifier, icon, null, false, null, null, composer, dirty & 0x70 | 0xd86, 496);
            resolvedModifier = defaultModifier;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new i5((byte) 7, changed, sortOrder, onClick, resolvedModifier));
        }
    }

}
