/*
 * Composable UI pieces for choosing one entry from a list: a compact button wrapping content, a
 * row with a section label and a pager between two action buttons, and a selectable title row
 * showing an entry's image, its name and an icon when selected. Each function folds per-argument
 * change flags into a bit mask, then runs or skips its body, then gives the restart scope an
 * object holding the same arguments so the function can be re-run alone. Layout nodes are created
 * or reused, then receive their measure policy, locals, key hash and modifier in that order.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import java.util.Iterator;

public abstract class ComposeListKt {

    /**
     * Built once from 12.0f and shared by every ShowPageTitle call through its modifier chain.
     */
    public static final TextStyleParam DefaultTextSize = c37.a(12.0f);

    public static final void ShowCompactList(final ju3 brush, final DefaultEntry entry, final ObjectFunction onEntryChange, final ia3 content, Composer composer, final int i) {
        composer.startRestartGroup(-1626955205);
        // Each argument owns a three-bit slot: 4, 32, 256 and 2048 mark brush, entry,
        // onEntryChange and content as changed, and 2, 16, 128 and 1024 mark them as unchanged;
        // the caller's flags in i are OR-ed in as well.
        int i2 = i | (composer.changed(brush) ? 4 : 2) | (composer.changed(entry) ? 32 : 16) | (composer.changedInstance(onEntryChange) ? 256 : 128) | (composer.changedInstance(content) ? 2048 : 1024);
        // The mask 1171 keeps bit 0 plus the four unchanged bits. With i = 0 and all arguments
        // unchanged, the result is exactly 1170, so the body may be skipped. A changed brush gives
        // 1168 instead, which forces the body to run.
        if (composer.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            // (i2 >> 9) & 14 moves content's slot down to the first slot of the button call; for
            // example, a changed content gives 2048 >> 9 = 4.
            Buttons.button(content, null, 0L, 0L, 0L, null, ComposableLambdaFactory.composableLambda(-1378355238, new ContentLambda(brush, entry, onEntryChange, (byte) 20), composer), composer, (i2 >> 9) & 14 | 1572864, 62);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope receives a restart object that holds the original arguments and flags,
        // so this function can later be re-run by itself.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CompactListRestart(brush, entry, onEntryChange, content, i);
        }
    }

    public static final void ShowPageSelector(final FilterState state, final ju3 brush, final DefaultEntry entry, final ObjectFunction onEntryChange, final Modifier modifier, Composer composer, final int i) {
        composer.startRestartGroup(-538385176);
        int i3;
        // A slot the caller has already filled (non-zero bits in i) is used as given; only empty
        // slots are filled by asking the composer.
        if ((i & 6) == 0) {
            i3 = (composer.changed(state) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composer.changed(brush) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changed(entry) ? 256 : 128;
        }
        // 24576 sets bits 13 and 14 of the modifier's slot. Against the 9363 mask, bit 13 always
        // matches the expected value, so the modifier never forces a rerun by itself.
        int i4 = ((i & 3072) == 0 ? i3 | (composer.changedInstance(onEntryChange) ? 2048 : 1024) : i3) | 24576;
        Modifier modifier2;
        // 9363 keeps bit 0, the unchanged bits of the first four arguments and bit 13. The body is
        // skipped only when the masked value equals 9362 exactly.
        if (composer.shouldExecute((i4 & 9363) != 9362, i4 & 1)) {
            // position of the selected entry in the list, or -1 when it is absent
            Iterator iterator = brush.iterator();
            int indexOf = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    indexOf = -1;
                    break;
                }
                if (Equality.areEqual(((DefaultEntry) iterator.next()).id, entry.id)) {
                    break;
                }
                indexOf++;
            }
            // The pager starts one page before the selected entry, clamped at 0: index 3 gives
            // page 2, and index 0 or an absent entry (-1) gives page 0.
            int previous = indexOf - 1;
            MotionModel pagerState = MotionModels.remember(previous < 0 ? 0 : previous, 2, composer);
            ModifierFactory modifier3 = ModifierFactory.INSTANCE;
            Modifier withStartPadding = PaddingModifiers.paddingDefault(ComposeSupport.withStartPadding(modifier3), 0.0f, 0.0f, 0.0f, 12.0f, 7);
            MeasurePolicy a2 = RowLayoutFactory.measurePolicy(vy6.e, Alignment3.startAlignment, composer, 0);
            int N = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap n = composer.getCurrentCompositionLocalMap();
            Modifier J = ApplyModifier.materialize(composer, withStartPadding);
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused. The setters below then update it, and endNode closes it after its
            // children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(ComposeNodeUpdateKeys.setMeasurePolicy, composer, a2);
            ComposeUpdater.set(ComposeNodeUpdateKeys.setLocalMap, composer, n);
            Integer keyHash = N;
            ComposeUpdater.set(ComposeNodeUpdateKeys.setKeyHash, composer, keyHash);
            ComposeUpdater.reconcile(composer);
            ComposeUpdater.set(ComposeNodeUpdateKeys.setModifier, composer, J);
            // First child is the section title label; (i4 & 14) passes state's change bits through
            // to it.
            Buttons.label(state, Resources2.stringResource((StringResource) StringKeys.sectionTitle.getValue(), composer, 0), PaddingModifiers.paddingDefault(PaddingModifiers.paddingSymmetricDefault(modifier3, 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 12.0f, 7), 0L, 0, composer, (i4 & 14) | 384, 12);
            boolean pagerChanged = composer.changed(pagerState);
            Object previousAction = composer.rememberedValue();
            Object empty = ComposerEmpty.marker;
            // The first action is remembered and rebuilt only when pagerState changes or nothing
            // is stored yet, so recomposition keeps the same instance.
            if (pagerChanged || previousAction == empty) {
                previousAction = new PagerScrollAction(pagerState, (byte) 12);
                composer.updateRememberedValue(previousAction);
            }
            FeatureFlag.actionButton(0, 1, (ia3) previousAction, composer, null);
            Modifier border = CommonExtensions.withShape(SizeModifiers.fillWidth(new fb4(1.0f, false), 1.0f), ContextCombiner.shape, null);
            // Each test is true only when that argument's slot holds its changed value (32 for
            // brush, 256 for entry, 2048 for onEntryChange); any one of them rebuilds the page
            // callback.
            int argsChanged = ((i4 & 112) == 32 ? 1 : 0) | ((i4 & 896) == 256 ? 1 : 0) | ((i4 & 7168) == 2048 ? 1 : 0);
            Object obj = composer.rememberedValue();
            if (argsChanged != 0 || obj == empty) {
                obj = new LambdaFunction(brush, entry, onEntryChange, (byte) 6);
                composer.updateRememberedValue(obj);
            }
            // The pager sits between the two action buttons and receives the remembered page
            // callback.
            Buttons.pager(border, pagerState, null, null, null, null, false, null, (ObjectFunction) obj, composer, 0, 508);
            boolean pagerChanged2 = composer.changed(pagerState);
            Object nextAction = composer.rememberedValue();
            if (pagerChanged2 || nextAction == empty) {
                nextAction = new PagerScrollAction(pagerState, (byte) 13);
                composer.updateRememberedValue(nextAction);
            }
            FeatureFlag.actionButton(0, 1, (ia3) nextAction, composer, null);
            composer.endNode();
            // When the body ran, the restart object is given ModifierFactory.INSTANCE; when the
            // body was skipped, it keeps the caller's modifier.
            modifier2 = modifier3;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PageSelectorRestart(state, brush, entry, onEntryChange, modifier2, i);
        }
    }

    public static final void ShowPageTitle(final DefaultEntry entry, final boolean z, final ia3 content, Composer composer, final int i) {
        composer.startRestartGroup(-1994784834);
        int i2 = i | (composer.changed(entry) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changedInstance(content) ? 256 : 128);
        // 147 keeps bit 0 plus the unchanged bits of entry, z and content; a masked value of
        // exactly 146 means all three are unchanged and the body may be skipped.
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            long colorPrimary = ((gu) composer.consume(ColorKey.local)).b;
            ModifierFactory companion = ModifierFactory.INSTANCE;
            // When z is true, a modifier built from the primary color at 0.15 alpha is added to
            // the chain; otherwise the plain companion is used. z and content also go to the
            // selectable modifier.
            Modifier modifier = PaddingModifiers.paddingSymmetric(Selectables.selectable(gz8.o(PaddingModifiers.paddingSymmetric(SizeModifiers.fillWidth(companion, 1.0f), 8.0f, 1.0f), DefaultTextSize).then(z ? gz8.h(companion, ColorTokens.withAlpha(colorPrimary, 0.15f), IconButtonHelper.shape) : companion), z, new SemanticRole(3), null, content, 10), 7.0f, 4.0f);
            VerticalAlign centerVertically = Alignment3.centerAlignment;
            RowPolicy a2 = ColumnPolicies.measurePolicy(new Border(4.0f, true, new CornerShape((byte) 8)), centerVertically, composer, 54);
            int N3 = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap n = composer.getCurrentCompositionLocalMap();
            Modifier J = ApplyModifier.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(ComposeNodeUpdateKeys.setMeasurePolicy, composer, a2);
            ComposeUpdater.set(ComposeNodeUpdateKeys.setLocalMap, composer, n);
            Integer keyHash = N3;
            ComposeUpdater.set(ComposeNodeUpdateKeys.setKeyHash, composer, keyHash);
            ComposeUpdater.reconcile(composer);
            ComposeUpdater.set(ComposeNodeUpdateKeys.setModifier, composer, J);
            FilterKt.entryImage(entry, SizeModifiers.size(PaddingModifiers.padding(companion, 5.0f), 40.0f), null, composer, (i2 & 14) | 48, 4);
            String textName = entry.name;
            long textColor;
            // Each branch opens and closes a replace group with its own key. A selected row uses
            // the primary color for its text; an unselected row uses the color from the typography
            // local.
            if (z) {
                composer.startReplaceGroup(2010327048);
                composer.endReplaceGroup();
                textColor = colorPrimary;
            } else {
                composer.startReplaceGroup(2010328269);
                textColor = ((ContentColors) composer.consume(TypographyKey.local)).textColor;
                composer.endReplaceGroup();
            }
            long constructor3 = TextUnits.sp(16);
            lj8.b(textName, PaddingModifiers.padding(new fb4(1.0f, true), 5.0f), textColor, constructor3, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241640);
            // The trailing icon is emitted only for a selected row; the unselected branch still
            // opens an empty group, so both branches have the same group structure.
            if (z) {
                composer.startReplaceGroup(-2104074621);
                IconViews.icon(PainterFactory.painterResource((DrawableResource) TextStyles.selectedIcon.getValue(), composer, 0), null, PaddingModifiers.paddingDefault(companion, 0.0f, 0.0f, 5.0f, 0.0f, 11), colorPrimary, composer, 440, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2103852320);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PageTitleRestart(entry, z, content, i, (byte) 3);
        }
    }
}
