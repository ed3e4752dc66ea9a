/*
 * One four-argument function object stands in for fifteen composable content bodies plus a
 * factory, chosen by the byte given at construction. Cases 0 through 14 read a scope, one value,
 * the Composer and a change-flag int. They decide from those flags whether to run, then either
 * emit text, icons or a layout node, or tell the composer to skip the group. They return Unit,
 * except on case 2's unreachable path. Any other byte takes the default branch, which treats the
 * four arguments as host, Android context, lifecycle owner and saved-state holder and returns a
 * new TextClassifierHelper.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import android.content.Context;
import kotlin.Unit;

/**
 * The selector is fixed per instance, so a given instance runs the same branch on every call.
 */
public final class ComposableSwitchLambda implements ComposableFunction4 {
    public final byte switchingField;

    public ComposableSwitchLambda(byte b) {
        this.switchingField = b;
    }

    // Each value of switchingField selects one composable body.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Cases 0 through 14 cast obj to a scope, obj2 to the shown value, obj3 to the Composer
        // and obj4 to the Integer change flags; wrong types fail with ClassCastException.
        byte switchingField = this.switchingField;
        // Shared by cases 6 and 13, which create a layout node with it only while the composer is
        // inserting.
        NodeFactory nodeFactory = NodeConstructors.layoutNode;
        Modifier.Companion emptyModifier = Modifier.Companion;
        // Stays null until case 2 finishes, so case 2's unreachable branch returns null rather
        // than Unit.
        Unit result = null;
        // Stored in the value's change bits when Composer.changed reports no change; 32 is stored
        // when it reports a change.
        int notChangedBit = 16;
        Unit unit = Unit.INSTANCE;
        boolean no = false;
        boolean yes = true;
        switch (switchingField) {
            case 0:
                {
                    // getClass on the scope throws NullPointerException when the scope is null, as
                    // in every case through 14.
                    ComposeScope composeScope = (ComposeScope) obj;
                    boolean booleanValue = (Boolean) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    composeScope.getClass();
                    // Bits 0x30 hold the value argument's change state. Zero means unknown, so the
                    // composer is asked and the answer is stored as 32 (changed) or 16
                    // (unchanged).
                    if ((intValue & 0x30) == 0) {
                        intValue |= composer.changed(booleanValue) ? 32 : notChangedBit;
                    }
                    // The mask 0x91 keeps bit 0x80, the unchanged bit 0x10 and the low bit 0x01,
                    // and only 144 (0x80 and 0x10 set, low bit clear) yields false. Example: flags
                    // 0x80 with an unchanged value become 0x90, giving false; a changed value
                    // gives 0xA0, masked to 0x80, giving true.
                    if (composer.shouldExecute((intValue & 0x91) != 144, intValue & 1)) {
                        // Padding comes before the 14-unit size; the same Boolean picks both the
                        // drawable and the tint.
                        Modifier iconModifier = SizeModifiers.size(ModifierFactory.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, 3.0F, 7), 14.0F);
                        Surface.icon(PainterFactory.painter(booleanValue ? (DrawableResource) IconResources.activeIcon.getValue() : (DrawableResource) IconResources.defaultIcon.getValue(), composer, 0), null, iconModifier,
                                booleanValue ? ColorTokens.accent : ColorTokens.content, composer, 440, 0);
                    } else {
                        // Leaves the group's earlier output in place instead of emitting it again.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    LayoutScope layoutScope = (LayoutScope) obj;
                    ((Integer) obj2).getClass();
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    layoutScope.getClass();
                    // No change bits are tracked for the Integer, so the test looks only at bit
                    // 0x80 and the low bit: 128 (0x80 set, low bit clear) yields false.
                    if (composer.shouldExecute((intValue & 0x81) != 128, intValue & 1)) {
                        DateLabelComponents.DateDivider(null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ComposeScope composeScope = (ComposeScope) obj;
                    ThemeVariant themeVariant = (ThemeVariant) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    composeScope.getClass();
                    themeVariant.getClass();
                    if ((intValue & 0x30) == 0) {
                        // Change is tracked through the ordinal rather than through the enum
                        // object.
                        intValue |= composer.changed(themeVariant.ordinal()) ? 32 : notChangedBit;
                    }
                    if (composer.shouldExecute((intValue & 0x91) != 144, intValue & 1)) {
                        int ordinal = themeVariant.ordinal();
                        StringResource value;
                        // Ordinal 0 picks the primary text and 1 the secondary text; any other
                        // ordinal goes to Errors.unreachable.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                Errors.unreachable();
                                return result;
                            }
                            value = (StringResource) TextStyles2.secondaryVariantText.getValue();
                        } else {
                            value = (StringResource) TextStyles2.primaryVariantText.getValue();
                        }
                        BasicText.text(Resources2.stringResource(value, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                                262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    result = unit;
                    return result;
                }
            case 3:
                {
                    ComposeScope composeScope = (ComposeScope) obj;
                    char charValue = (Character) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    composeScope.getClass();
                    if ((intValue & 0x30) == 0) {
                        intValue |= composer.changed(charValue) ? 32 : notChangedBit;
                    }
                    if (composer.shouldExecute((intValue & 0x91) != 144 ? true : no, intValue & 1)) {
                        // The char is shown as a one-character string.
                        String valueOf = String.valueOf(charValue);
                        // Color and style come from composition locals, so they follow whatever
                        // providers surround this call.
                        long color = ((ColorProvider) composer.consume(ColorKey.local)).color;
                        TextStyle headlineMedium = ((AppTypography) composer.consume(ThemeColors3.themeKey)).headlineMedium;
                        // Text that overflows is ellipsized.
                        BasicText.text(valueOf, null, color, 0L, TextOverflow.ellipsis, 0L, null, 0L, 0, false, 0, 0, headlineMedium, composer, 1572864, 0, 131002);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    ComposeScope composeScope = (ComposeScope) obj;
                    boolean booleanValue = (Boolean) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    composeScope.getClass();
                    if ((intValue & 0x30) == 0) {
                        intValue |= composer.changed(booleanValue) ? 32 : notChangedBit;
                    }
                    if (composer.shouldExecute((intValue & 0x91) != 144, intValue & 1)) {
                        float spacing = Dimens.spacing;
                        // true selects the enabled label and false the disabled one.
                        String label = Resources2.stringResource(booleanValue ? (StringResource) TextStyles2.enabledLabel.getValue() : (StringResource) TextStyles2.disabledLabel.getValue(), composer, 0);
                        long fontSize = Dimens.fontSize;
                        long letterSpacing = Dimens.letterSpacing;
                        // Font size and letter spacing come from Dimens, and overflow is
                        // ellipsized.
                        BasicText.text(label, null, 0L, fontSize, TextOverflow.ellipsis, 0L, null, letterSpacing, 0, false, 0, 0, null, composer, 1597440, 48, 260014);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    ComposeScope composeScope = (ComposeScope) obj;
                    SelectionEnum selectionEnum = (SelectionEnum) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    composeScope.getClass();
                    if ((intValue & 0x30) == 0) {
                        // A null selection is reported as -1, so it compares unequal to every
                        // ordinal, since ordinals start at 0.
                        intValue |= composer.changed(selectionEnum == null ? -1 : selectionEnum.ordinal()) ? 32 : notChangedBit;
                    }
                    if (composer.shouldExecute((intValue & 0x91) == 144 ? false : yes, intValue & 1)) {
                        // The two branches open replace groups with different keys, so the
                        // composer keeps their slot contents apart when the selection turns null
                        // or back.
                        if (selectionEnum != null) {
                            composer.startReplaceGroup(-1386316113);
                            // intValue >> 3 & 0xe moves this value's change bits into the callee's
                            // first-parameter position. Example: flags 0xA0 shift to 0x14, which
                            // masks to 4.
                            ComposeHelpers.StatusLabel(selectionEnum, null, composer, intValue >> 3 & 0xe);
                        } else {
                            composer.startReplaceGroup(-26100594);
                        }
                        // Closes whichever group the branch opened, keeping each start paired with
                        // its end.
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    ComposeScope composeScope = (ComposeScope) obj;
                    Boolean bool = (Boolean) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    composeScope.getClass();
                    if ((intValue & 0x30) == 0) {
                        // The Boolean object is compared whole, so null counts as a distinct
                        // value.
                        intValue |= composer.changed(bool) ? 32 : notChangedBit;
                    }
                    if (composer.shouldExecute((intValue & 0x91) != 144, intValue & 1)) {
                        // A null flag emits nothing; a non-null one builds a layout node holding a
                        // label followed by a spacer.
                        if (bool != null) {
                            MeasurePolicy measurePolicy = RowLayoutFactory.measurePolicy(Arrangement.top, Alignment3.start, composer, 0);
                            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ApplyModifier.materialize(composer, emptyModifier);
                            ComposeNodeFactoryHolder.Companion.getClass();
                            // startNode comes first. createNode builds a new node only while
                            // inserting, and otherwise useNode reuses the existing one. The
                            // measure policy, locals, key hash and modifier set below then apply
                            // to that node.
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeUpdater.set(ComposeNodeUpdateKeys.measurePolicy, composer, measurePolicy);
                            ComposeUpdater.set(ComposeNodeUpdateKeys.localMap, composer, context);
                            Integer integer = hashCode;
                            ComposeUpdater.set(ComposeNodeUpdateKeys.compositeKeyHash, composer, integer);
                            ComposeUpdater.updateCompositeKey(composer);
                            ComposeUpdater.set(ComposeNodeUpdateKeys.modifier, composer, materialized);
                            // Label gets the flag, with its change bits shifted into the callee's
                            // first-parameter position as in case 5.
                            OfflineCardKt.Label(intValue >> 3 & 0xe, composer, null, bool);
                            ComposeHelper.spacer(composer, OfflineCardKt.CardPadding);
                            // Must pair with the startNode above, after all children have been
                            // emitted.
                            composer.endNode();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    ComposeScope composeScope = (ComposeScope) obj;
                    UiText uiText = (UiText) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    composeScope.getClass();
                    if ((intValue & 0x30) == 0) {
                        // Composer.changed compares the UiText with its previous value by
                        // equality.
                        intValue |= composer.changed(uiText) ? 32 : notChangedBit;
                    }
                    if (composer.shouldExecute((intValue & 0x91) != 144, intValue & 1)) {
                        // Null still opens and closes a replace group, so the slot structure stays
                        // in step when the text switches between null and non-null.
                        if (uiText == null) {
                            composer.startReplaceGroup(-266140335);
                            composer.endReplaceGroup();
                        } else {
                            String label;
                            // Each variant opens its own replace group key. EmptyText, AltText and
                            // NoText map to fixed string resources, PlainText supplies its own
                            // text and ResourceText is resolved from its resource.
                            if (uiText.equals(EmptyText.INSTANCE)) {
                                composer.startReplaceGroup(1238342772);
                                label = Resources2.stringResource((StringResource) ResourceStrings.emptyLabel.getValue(), composer, 0);
                                composer.endReplaceGroup();
                            } else if (uiText instanceof PlainText) {
                                composer.startReplaceGroup(1238346111);
                                // The group closes at once because PlainText needs no composable
                                // call to get its text.
                                composer.endReplaceGroup();
                                label = ((PlainText) uiText).text;
                            } else if (uiText.equals(AltText.INSTANCE)) {
                                composer.startReplaceGroup(1238347438);
                                label = Resources2.stringResource((StringResource) ResourceStrings.altLabel.getValue(), composer, 0);
                                composer.endReplaceGroup();
                            } else if (uiText.equals(NoText.INSTANCE)) {
                                composer.startReplaceGroup(1238350156);
                                label = Resources2.stringResource((StringResource) ResourceStrings.noneLabel.getValue(), composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                if (!(uiText instanceof ResourceText)) {
                                    // Any other UiText subtype throws, so each new subtype needs
                                    // its own branch here.
                                    throw ComposeError.invalidState(1238340082, composer, false);
                                }
                                composer.startReplaceGroup(1238353030);
                                label = UiTextResolver.resolve(((ResourceText) uiText).resource, composer);
                                composer.endReplaceGroup();
                            }
                            // Every non-null branch assigns label before this single show call.
                            UiTextResolver.show(label, null, composer, 0);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    BoxScope boxScope = (BoxScope) obj;
                    ((Integer) obj2).getClass();
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    boxScope.getClass();
                    if (composer.shouldExecute((intValue & 0x81) != 128 ? true : no, intValue & 1)) {
                        // The modifiers chain padding, then fill-max-size, then requiredSize with
                        // ProgressIndicatorKt.size.
                        BoxFactory.progressIndicator(LayoutModifiers.requiredSize(ComposeHelper.fillMaxSize(ModifierFactory.paddingAll(emptyModifier, ProgressIndicatorKt.padding)), ProgressIndicatorKt.size), 0L, composer, 6, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    BoxScope boxScope = (BoxScope) obj;
                    ((Integer) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    boxScope.getClass();
                    if (composer.shouldExecute((intValue & 0x81) != 128, intValue & 1)) {
                        // Matches case 10's call except for the second int (1 here) and a null
                        // last argument.
                        IconButtonHelper.expandButton(0, 1, composer, null);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 10:
                {
                    LayoutScope layoutScope = (LayoutScope) obj;
                    ((Integer) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    layoutScope.getClass();
                    if (composer.shouldExecute((intValue & 0x81) != 128, intValue & 1)) {
                        // Differs from case 9 by passing 0 as the second int and
                        // EmptyContent.INSTANCE as the last argument.
                        IconButtonHelper.expandButton(0, 0, composer, EmptyContent.INSTANCE);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 11:
                {
                    ComposeScope composeScope = (ComposeScope) obj;
                    boolean booleanValue = (Boolean) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    composeScope.getClass();
                    if ((intValue & 0x30) == 0) {
                        intValue |= composer.changed(booleanValue) ? 32 : notChangedBit;
                    }
                    if (composer.shouldExecute((intValue & 0x91) != 144, intValue & 1)) {
                        // true picks the active label and false the inactive one.
                        String label = Resources2.stringResource(booleanValue ? (StringResource) ButtonTextStyles.activeLabel.getValue() : (StringResource) ButtonTextStyles.inactiveLabel.getValue(), composer, 0);
                        Modifier fullWidth = SizeModifiers.fillMaxWidth(emptyModifier, 1.0F);
                        TextStyle bodySmall = ((AppTypography) composer.consume(ThemeColors3.themeKey)).bodySmall;
                        // The text spans the full width, takes the secondary color from the
                        // TypographyKey local and takes bodySmall from the theme local.
                        BasicText.text(label, fullWidth, ((ContentColors) composer.consume(TypographyKey.local)).secondary, 0L, null, 0L, new DrawModifierHolder(3), 0L, 0, false, 0, 0, bodySmall, composer, 48, 0,
                                130040);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    ComposeScope composeScope = (ComposeScope) obj;
                    boolean booleanValue = (Boolean) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    composeScope.getClass();
                    if ((intValue & 0x30) == 0) {
                        intValue |= composer.changed(booleanValue) ? 32 : notChangedBit;
                    }
                    if (composer.shouldExecute((intValue & 0x91) != 144, intValue & 1)) {
                        Painter painter;
                        // Each branch has its own replace group key, so the painter calls of the
                        // two branches do not share slots.
                        if (booleanValue) {
                            composer.startReplaceGroup(1846056694);
                            painter = PainterFactory.painter((DrawableResource) IconResources.downloadedIcon.getValue(), composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1846059369);
                            painter = PainterFactory.painter((DrawableResource) IconResources.defaultIcon.getValue(), composer, 0);
                            composer.endReplaceGroup();
                        }
                        // Drawn at size 26 with the content tint, whichever painter was chosen.
                        Surface.icon(painter, null, SizeModifiers.size(emptyModifier, 26.0F), ColorTokens.content, composer, 3512, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 13:
                {
                    ComposeScope composeScope = (ComposeScope) obj;
                    boolean booleanValue = (Boolean) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    composeScope.getClass();
                    if ((intValue & 0x30) == 0) {
                        intValue |= composer.changed(booleanValue) ? 32 : notChangedBit;
                    }
                    if (composer.shouldExecute((intValue & 0x91) != 144, intValue & 1)) {
                        // Emits one layout node in the same sequence as case 6, wrapping a title
                        // and a subtitle.
                        MeasurePolicy measurePolicy = RowLayoutFactory.measurePolicy(Arrangement.top, Alignment3.start, composer, 0);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
                        Modifier.Companion baseModifier = Modifier.Companion;
                        Modifier materialized = ApplyModifier.materialize(composer, baseModifier);
                        ComposeNodeFactoryHolder.Companion.getClass();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.set(ComposeNodeUpdateKeys.measurePolicy, composer, measurePolicy);
                        ComposeUpdater.set(ComposeNodeUpdateKeys.localMap, composer, context);
                        Integer integer = hashCode;
                        ComposeUpdater.set(ComposeNodeUpdateKeys.compositeKeyHash, composer, integer);
                        ComposeUpdater.updateCompositeKey(composer);
                        ComposeUpdater.set(ComposeNodeUpdateKeys.modifier, composer, materialized);
                        // The same Boolean picks both the online or offline title and the matching
                        // subtitle.
                        String title = Resources2.stringResource(booleanValue ? (StringResource) ThemeTextStyles.onlineTitle.getValue() : (StringResource) ThemeTextStyles.offlineTitle.getValue(), composer, 0);
                        // themeKey is consumed twice, once for titleMedium and once for bodySmall.
                        ComposeFactory themeKey = ThemeColors3.themeKey;
                        TextStyle titleMedium = ((AppTypography) composer.consume(themeKey)).titleMedium;
                        TextOverflow ellipsis = TextOverflow.ellipsis;
                        long contentColor = ColorTokens.content;
                        BasicText.text(title, null, contentColor, 0L, ellipsis, 0L, null, 0L, 0, false, 0, 0, titleMedium, composer, 1573248, 0, 131002);
                        BasicText.text(Resources2.stringResource(booleanValue ? (StringResource) ThemeTextStyles.onlineSubtitle.getValue() : (StringResource) ThemeTextStyles.offlineSubtitle.getValue(), composer, 0),
                                ModifierFactory.padding(baseModifier, 0.0F, 2.0F, 0.0F, 0.0F, 13), contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((AppTypography) composer.consume(themeKey)).bodySmall, composer, 432, 0, 131064);
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    ComposeScope composeScope = (ComposeScope) obj;
                    String text = (String) obj2;
                    Composer composer = (Composer) obj3;
                    int intValue = (Integer) obj4;
                    composeScope.getClass();
                    // A null string throws NullPointerException here, before any composition work.
                    text.getClass();
                    if ((intValue & 0x30) == 0) {
                        intValue |= composer.changed(text) ? 32 : notChangedBit;
                    }
                    if (composer.shouldExecute((intValue & 0x91) != 144 ? true : no, intValue & 1)) {
                        TextStyle labelMedium = ((AppTypography) composer.consume(ThemeColors3.themeKey)).labelMedium;
                        // The text's change bits are shifted into the callee's first-parameter
                        // position and 0x180 is ORed in. Example: flags 0x90 give 0x12, which
                        // masks to 2 and becomes 0x182.
                        BasicText.text(text, null, ColorTokens.content, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelMedium, composer,
                                intValue >> 3 & 0xe | 0x180, 0, 131066);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Reached for every byte other than 0 to 14, including negative ones. It does
                    // no composition work and returns a new TextClassifierHelper.
                    ComposeHost composeHost = (ComposeHost) obj;
                    Context context = (Context) obj2;
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) obj3;
                    SavedStateHolder savedStateHolder = (SavedStateHolder) obj4;
                    return new TextClassifierHelper(composeHost, context, lifecycleOwner, savedStateHolder);
                }
        }
    }
}
