/*
 * Draws Compose list rows. DateHeader builds an outer node holding a weighted part and a trailing
 * StatusIcon picked from the state's flags. The weighted part holds a title line, an optional
 * badge plus the title text, above a label of the number and a day text. DateDivider emits a row
 * with the same outer sizing and shape, filled with three an7.a elements. StatusIcon paints a
 * tinted drawable with a resolved content description. The statics are shared so both rows keep
 * the same shape, spacing and icon sizes, and each function hands its arguments to a restart
 * lambda when the composer returns a scope.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import java.time.temporal.ChronoUnit;
// dsheet:
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.datetime.Instant;
import kotlinx.datetime.TimeZone;

public abstract class DateLabelComponents {
    /**
     * A RoundedCornerShape of 8, applied to both rows through gz8.o so their outlines match.
     */
    public static final RoundedCornerShape defaultPadding = c37.a(8.0F);
    /**
     * Passed to ColumnPolicies.a for the outer node of both rows; titleSpacing is built the same
     * way with 6 instead of 8.
     */
    public static final lw defaultBorder = new lw(8.0F, true, new yl2((byte) 8));
    public static final Modifier statusIconModifier;
    public static final Modifier badgeModifier;
    public static final lw titleSpacing;

    static {
        // Built once here so every composition reuses the same Modifier instances;
        // statusIconModifier serves every StatusIcon call at 15 and badgeModifier the highlight
        // badge at 16.
        Modifier.Companion companion = Modifier.Companion;
        statusIconModifier = SizeModifiers.k(companion, 15.0F);
        badgeModifier = SizeModifiers.k(companion, 16.0F);
        titleSpacing = new lw(6.0F, true, new yl2((byte) 8));
    }

    /**
     * Draws one row for a ListItemState. Argument i has a three-bit slot in changed, 2<<(3*i) for
     * an unchanged value and 4<<(3*i) for a changed one, and bit 0x10 of defaults means modifier
     * was omitted and Modifier.Companion is used.
     */
    public static final void DateHeader(ListItemState state, ia3 onAction, ia3 onClick, ia3 onBadgeClick, Modifier modifier, Composer composer, int changed, int defaults) {
        // getClass serves as a null check: a null state, onAction or onClick throws
        // NullPointerException here, before the restart group opens; onBadgeClick is not checked.
        state.getClass();
        boolean highlighted = state.h;
        boolean available = state.f;
        boolean marked = state.e;
        boolean active = state.d;
        onAction.getClass();
        onClick.getClass();
        composer.startRestartGroup(1299422184);
        // State and onClick are always compared and OR-ed in; the slots for onAction and
        // onBadgeClick are only filled when the caller left them at zero in changed.
        int stateFlags = (composer.changed(state) ? 4 : 2) | changed;
        int flags = ((changed & 0x30) == 0 ? stateFlags | (composer.changedInstance(onAction) ? 32 : 16) : stateFlags) | (composer.changedInstance(onClick) ? 256 : 128);
        if ((changed & 0xc00) == 0) {
            flags |= composer.changedInstance(onBadgeClick) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        int dirty;
        Modifier currentModifier;
        if (modifierDefault != 0) {
            // With modifier defaulted its slot is forced to 0x6000, which sets the 8192 bit the
            // skip test reads, so the omitted argument counts as unchanged.
            dirty = flags | 0x6000;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            dirty = flags | (composer.changed(modifier) ? 16384 : 8192);
        }
        // 0x2493 keeps bit 0 and the unchanged bit of each of the five slots; when all five report
        // unchanged the masked value is 2+16+128+1024+8192 = 9362 and the composer may skip the
        // body, otherwise the body runs.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (modifierDefault != 0) {
                // The default is resolved only in the executing branch; currentModifier is what
                // the restart lambda receives, so a skipped run hands back the caller's value.
                currentModifier = companion;
            }
            long accent = vq.a;
            CompositionLocal localColors = d71.a;
            long secondary = ((b71) composer.consume(localColors)).g;
            // Accent when active, else for a marked item vq.h or vq.i by availability, else the
            // theme's g color. For example active=false, marked=true, available=false gives vq.i.
            long statusColor;
            if (active) {
                statusColor = accent;
            } else if (marked) {
                statusColor = available ? vq.h : vq.i;
            } else {
                statusColor = secondary;
            }
            // Computed before secondary is reassigned below, so the title uses the theme's g color
            // unless the item is active and not highlighted.
            long titleColor = !highlighted && active ? accent : secondary;
            l73 fontWeight;
            if (highlighted) {
                fontWeight = l73.g;
            } else {
                // From here on secondary is the label's color: the theme color when highlighted,
                // the accent otherwise, while the title keeps the value captured above; a null
                // fontWeight leaves both texts at the default weight.
                secondary = accent;
                fontWeight = null;
            }
            Instant date = state.j;
            String dateText;
            // Every branch opens a replace group with its own key, even when it is empty, so the
            // composer can tell which branch produced the stored slots and the remembered date
            // pair stays aligned.
            if (date == null) {
                composer.startReplaceGroup(546838111);
                composer.endReplaceGroup();
                dateText = null;
            } else {
                composer.startReplaceGroup(546838112);
                vl4 dateFormat = DateFormats.a;
                boolean dateChanged = composer.changed(date);
                Object cached = composer.rememberedValue();
                // The pair is recomputed only when date changed or the slot still holds the
                // composer's empty marker dc1.a; otherwise the remembered ObjectPair is reused.
                if (dateChanged || cached == dc1.a) {
                    TimeZone.Companion timeZones = TimeZone.Companion;
                    TimeZone timeZone = hd8.b();
                    tl4 day = od8.i(date, timeZone).a();
                    tl4 today = od8.i(az3.a.f(), timeZone).a();
                    int dateUnits = xl4.c;
                    // Whole days from the date's local day to today's in time zone hd8.b(),
                    // positive for past dates; the long is clamped to the int range before
                    // mapping.
                    long until = day.c.until(today.c, ChronoUnit.DAYS);
                    int days;
                    if (until > 2147483647L) {
                        days = Integer.MAX_VALUE;
                    } else if (until < -2147483648L) {
                        days = Integer.MIN_VALUE;
                    } else {
                        days = (int) until;
                    }
                    // 0 maps to Today, 1 to Yesterday and 2 to DayBeforeYesterday; any other
                    // count, including negative ones for future dates, gives null. For example a
                    // date two local days back yields until = 2 and DayBeforeYesterday.
                    RelativeDay relativeDay = days != 0 ? days != 1 ? days != 2 ? null : RelativeDay.DayBeforeYesterday : RelativeDay.Yesterday : RelativeDay.Today;
                    cached = new ObjectPair(day, relativeDay);
                    composer.updateRememberedValue(cached);
                }
                ObjectPair objectPair = (ObjectPair) cached;
                tl4 cachedDay = (tl4) objectPair.first;
                RelativeDay cachedRelativeDay = (RelativeDay) objectPair.second;
                // A null relative day leaves dateText null so the fallback below formats the day;
                // otherwise e0 resolves the relative day's string resource c.
                if (cachedRelativeDay == null) {
                    composer.startReplaceGroup(-1138210642);
                    composer.endReplaceGroup();
                    dateText = null;
                } else {
                    composer.startReplaceGroup(-1138210641);
                    dateText = Resources2.e0(cachedRelativeDay.c, composer, 0);
                    composer.endReplaceGroup();
                }
                // The fallback through DateFormats.a covers days outside the 0 to 2 range, so
                // dateText is non-null whenever date is.
                if (dateText == null) {
                    cachedDay.getClass();
                    dateText = DateFormats.a.a(cachedDay);
                }
                composer.endReplaceGroup();
            }
            int number = state.a;
            // With a date text the label reads "#" + number + " · " + text, so number 12 gives
            // "#12 · " followed by the day; without a date it comes from yb6.m(number, "#").
            String label = dateText != null ? "#" + number + " \u00b7 " + dateText : yb6.m(number, "#");
            // Same sizing chain as DateDivider's row, SizeModifiers.e at 1.0, ModifierFactory.T at
            // 8 and 4, SizeModifiers.f at 60 and the shared shape, so header and divider rows line
            // up.
            Modifier rowModifier = gz8.o(SizeModifiers.f(ModifierFactory.T(SizeModifiers.e(currentModifier, 1.0F), 8.0F, 4.0F), 60.0F), DateLabelComponents.defaultPadding);
            float progress = state.i;
            long surfaceColor = ((b71) composer.consume(localColors)).A;
            long highlightColor = ((gu) composer.consume(kv.a)).b;
            // vw0 carries progress, both colors and onAction into vy6.s, and Resources2.q then
            // attaches onBadgeClick and onClick before the horizontal padding of 8.
            Modifier clickableModifier = ModifierFactory.U(Resources2.q(vy6.s(rowModifier, new vw0(progress, highlightColor, surfaceColor, onAction)), null, onBadgeClick, onClick, 239), 8.0F, 0.0F, 2);
            Alignment.Vertical alignment4 = Alignment3.n;
            MeasurePolicy rowPolicy = ColumnPolicies.a(DateLabelComponents.defaultBorder, alignment4, composer, 54);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Each node repeats one sequence: compute the policy, composite hash and local map,
            // materialize the modifier, then startReusableNode, create or reuse the node, and set
            // policy, locals, hash and modifier. Every startReusableNode is closed by an endNode
            // at the same nesting level.
            Modifier materialized = ApplyModifier.J(composer, clickableModifier);
            ComposeFunction.w1.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // On first composition the node is created from ComposeUiNode's constructor; on
            // recomposition the existing node is reused and only the updates below apply.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeUpdateKeys.i;
            ComposeUpdater.e(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocalMap = ComposeNodeUpdateKeys.h;
            ComposeUpdater.e(setLocalMap, composer, localMap);
            Integer hashObject = hash;
            Function2 setHash = ComposeNodeUpdateKeys.j;
            ComposeUpdater.e(setHash, composer, hashObject);
            ComposeUpdater.d(composer);
            Function2 setModifier = ComposeNodeUpdateKeys.g;
            ComposeUpdater.e(setModifier, composer, materialized);
            // Weight 1 with fill true lets this inner part take the space left in the outer node
            // after the status icon.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = RowLayoutFactory.a(vy6.e, Alignment3.p, composer, 0);
            int hash1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = ApplyModifier.J(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.e(setMeasurePolicy, composer, columnPolicy);
            ComposeUpdater.e(setLocalMap, composer, localMap1);
            a71.l(hash1, composer, setHash, composer);
            ComposeUpdater.e(setModifier, composer, materialized1);
            // Innermost node: the optional badge and the title text share titleSpacing.
            MeasurePolicy titlePolicy = ColumnPolicies.a(DateLabelComponents.titleSpacing, alignment4, composer, 54);
            int hash2 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = ApplyModifier.J(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.e(setMeasurePolicy, composer, titlePolicy);
            ComposeUpdater.e(setLocalMap, composer, localMap2);
            a71.l(hash2, composer, setHash, composer);
            ComposeUpdater.e(setModifier, composer, materialized2);
            // The badge appears only for highlighted items, tinted vq.h at badgeModifier's size.
            if (highlighted) {
                composer.startReplaceGroup(346666225);
                Painter painter = PainterFactory.a((DrawableResource) TextStyles.D.getValue(), composer, 0);
                long badgeTint = vq.h;
                vr3.b(painter, null, DateLabelComponents.badgeModifier, badgeTint, composer, 440, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(346940668);
                composer.endReplaceGroup();
            }
            // Title text at 16 with titleColor and fontWeight; the endNode below closes the title
            // node, so the label is emitted into the weighted node beneath it.
            lj8.b(state.c, null, titleColor, TextUnits.n(16), fontWeight, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241578);
            composer.endNode();
            // Label at 12 with the reassigned secondary color; the next endNode closes the
            // weighted node, so the status icon lands in the outer node.
            lj8.b(label, null, secondary, TextUnits.n(12), fontWeight, 0L, null, TextUnits.n(1), 2, false, 1, 0, null, composer, 24576, 25008, 239530);
            composer.endNode();
            // Icon priority is g first, then unavailability, then marked but not active, and the
            // first match wins, so an unavailable item with g set shows the n icon with text e.
            // Every icon uses statusColor.
            if (state.g) {
                composer.startReplaceGroup(633328646);
                StatusIcon((DrawableResource) TextStyles.n.getValue(), (StringResource) StatusColors.e.getValue(), statusColor, composer, 0);
                composer.endReplaceGroup();
            } else if (!available) {
                composer.startReplaceGroup(633335616);
                StatusIcon((DrawableResource) TextStyles.v.getValue(), (StringResource) StatusColors.f.getValue(), statusColor, composer, 0);
                composer.endReplaceGroup();
            } else if (marked && !active) {
                composer.startReplaceGroup(633342945);
                StatusIcon((DrawableResource) TextStyles.y.getValue(), (StringResource) StatusColors.g.getValue(), statusColor, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1841021322);
                composer.endReplaceGroup();
            }
            // Closes the outer node; the three endNode calls match the three startReusableNode
            // calls above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when this call can be recomposed; j5 captures the
        // arguments with the resolved modifier.
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new j5(state, onAction, onClick, onBadgeClick, currentModifier, changed, defaults));
        }
    }

    /**
     * Draws one row that needs no ListItemState. OR-ing 6 into changed sets the modifier slot, so
     * (dirty & 3) equals 2 unless bit 0 of changed is set; with changed = 0 the composer decides
     * whether to skip.
     */
    public static final void DateDivider(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-215327403);
        int dirty = changed | 6;
        Modifier currentModifier;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            // Same sizing and shape chain as DateHeader's row modifier, so both kinds of row line
            // up.
            Modifier rowModifier = ModifierFactory.U(gz8.o(SizeModifiers.f(ModifierFactory.T(SizeModifiers.e(companion, 1.0F), 8.0F, 4.0F), 60.0F), DateLabelComponents.defaultPadding), 8.0F, 0.0F, 2);
            Alignment.Vertical alignment4 = Alignment3.n;
            MeasurePolicy rowPolicy = ColumnPolicies.a(defaultBorder, alignment4, composer, 54);
            int hash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ApplyModifier.J(composer, rowModifier);
            ComposeFunction.w1.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNodeUpdateKeys.i;
            ComposeUpdater.e(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocalMap = ComposeNodeUpdateKeys.h;
            ComposeUpdater.e(setLocalMap, composer, localMap);
            Integer hashObject = hash;
            Function2 setHash = ComposeNodeUpdateKeys.j;
            ComposeUpdater.e(setHash, composer, hashObject);
            ComposeUpdater.d(composer);
            Function2 setModifier = ComposeNodeUpdateKeys.g;
            ComposeUpdater.e(setModifier, composer, materialized);
            // The inner node takes weight 1 like DateHeader's weighted part, with SizeModifiers.c
            // at 0.7, and its arrangement uses 4 instead of 8.
            Modifier columnModifier = SizeModifiers.c(new LayoutWeightElement(1.0F, true), 0.7F);
            MeasurePolicy columnPolicy = RowLayoutFactory.a(new lw(4.0F, false, new yl2((byte) 6)), Alignment3.p, composer, 6);
            currentModifier = companion;
            int hash1 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = ApplyModifier.J(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.e(setMeasurePolicy, composer, columnPolicy);
            ComposeUpdater.e(setLocalMap, composer, localMap1);
            a71.l(hash1, composer, setHash, composer);
            ComposeUpdater.e(setModifier, composer, materialized1);
            Modifier firstBar = SizeModifiers.e(currentModifier, 0.7F);
            // Weights 1.3 and 1.0 split the inner node's space between the two bars, 1.3/2.3 ≈
            // 0.57 and 1.0/2.3 ≈ 0.43; a weight above Float.MAX_VALUE would be capped there.
            float firstWeight = 1.3F;
            if (!(1.3F > 0.0)) {
                gx3.a("invalid weight; must be greater than zero");
            }
            Modifier weightedFirstBar = firstBar.then(new LayoutWeightElement(1.3F > Float.MAX_VALUE ? Float.MAX_VALUE : firstWeight, true));
            // Both bars and the trailing square take the local fl7's b shape through gz8.o.
            CompositionLocal localShapes = gl7.a;
            an7.a(gz8.o(weightedFirstBar, ((fl7) composer.consume(localShapes)).b), 0L, composer, 0, 2);
            Modifier secondBar = SizeModifiers.e(currentModifier, 0.2F);
            float secondWeight = 1.0F;
            if (!(1.0F > 0.0)) {
                gx3.a("invalid weight; must be greater than zero");
            }
            an7.a(gz8.o(secondBar.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : secondWeight, true)), ((fl7) composer.consume(localShapes)).b), 0L, composer,
                    0, 2);
            composer.endNode();
            // After the inner node closes, a 15-unit element sits in the outer node, matching
            // statusIconModifier's 15 in DateHeader.
            an7.a(gz8.o(SizeModifiers.k(currentModifier, 15.0F), ((fl7) composer.consume(localShapes)).b), 0L, composer, 0, 2);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            currentModifier = modifier;
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart lambda gets currentModifier: Modifier.Companion when the body ran, the
            // caller's modifier when it was skipped.
            scopeUpdateScope.updateScope(new RowLambda(currentModifier, changed, (byte) 2));
        }
    }

    /**
     * Paints a drawable at statusIconModifier's size with tint and a resolved content description.
     * Slots are icon 4/2, description 32/16 and tint 256/128; masking with 0x93 leaves 2+16+128 =
     * 146 only when all three are unchanged and bit 0 is clear, the one case the composer may
     * skip.
     */
    public static final void StatusIcon(DrawableResource icon, StringResource contentDescription, long tint, Composer composer, int changed) {
        composer.startRestartGroup(1155916436);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed | (composer.changed(contentDescription) ? 32 : 16) | (composer.changed(tint) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // Slot bits are moved into the callees' positions: dirty & 0xe keeps the icon's slot
            // for PainterFactory.a, dirty >> 3 & 0xe shifts the description's slot into first
            // place for e0, and dirty << 3 & 0x1c00 moves tint's 0x380 slot to vr3.b's fourth
            // place, so 256 becomes 2048.
            vr3.b(PainterFactory.a(icon, composer, dirty & 0xe), Resources2.e0(contentDescription, composer, dirty >> 3 & 0xe), DateLabelComponents.statusIconModifier, tint, composer, 0x188 | dirty << 3 & 0x1c00, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ww0(icon, contentDescription, tint, changed));
        }
    }
}
