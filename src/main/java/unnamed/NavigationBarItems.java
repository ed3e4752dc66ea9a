/*
 * Composable building blocks for a bottom navigation bar. NavigationItemLayout draws a box with a
 * vertical gradient, from transparent to 80% of the primary colour, behind a pointer-input layer
 * and centred content passed in as a restartable lambda. NavigationTab draws one tab: a circular
 * indicator that scales and fades, and a content colour that animates, all driven by one Boolean
 * selection transition. Both methods use the same convention. Each argument has a 3-bit slot in
 * changed, unknown slots are filled by comparing with the slot table, and the body is skipped or
 * run from the result. A restart lambda re-invokes the method with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.RectangleShapeKt;
import kotlin.jvm.internal.FloatCompanionObject;

public abstract class NavigationBarItems {
    /**
     * indicatorShape is the circle shape NavigationTab clips to before drawing its indicator.
     */
    public static final Shape indicatorShape = RoundedCornerShapeKt.getCircleShape();
    public static final float iconSize;
    public static final float labelTopPadding;
    public static final long labelTextSize;
    public static final long labelMinTextSize;
    public static final SpringSpec indicatorSpring;

    static {
        iconSize = 24.0F;
        labelTopPadding = 2.0F;
        labelTextSize = tc8.n(12);
        labelMinTextSize = tc8.n(8);
        // Damping ratio 1 and stiffness 200 are shared by the indicator's scale and alpha
        // animations.
        indicatorSpring = AnimationSpecKt.spring(1.0F, 200.0F, null);
    }

    /**
     * changed slots are brush 0xe, item 0x70, content 0x380, modifier 0x1c00, indicatorHeight
     * 0xe000 and itemColors 0x70000. defaultFlags bit 0x10 makes indicatorHeight default to 2, and
     * bit 0x20 makes the colours default to yf1.e.
     */
    public static final void NavigationItemLayout(Object brush, ItemOwner item, ka3 content, Modifier modifier, float indicatorHeight, Function2 itemColors, Composer composer, int changed, int defaultFlags) {
        brush.getClass();
        content.getClass();
        composer.startRestartGroup(4563288);
        int dirty;
        // When the caller left a slot at 0, it is compared here and set to 4 if changed or 2 if
        // unchanged. The slot's 8 bit selects changedInstance, which compares by identity, instead
        // of changed, which compares by equality.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(brush) : composer.changedInstance(brush)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // A defaulted argument is marked 0x6000 without comparing. That mark includes 0x2000, the
        // unchanged bit that the skip test below checks.
        int indicatorHeightDefault = defaultFlags & 0x10;
        if (indicatorHeightDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(indicatorHeight) ? 16384 : 8192;
        }
        int itemColorsDefault = defaultFlags & 0x20;
        Function2 colors;
        if (itemColorsDefault != 0) {
            dirty |= 0x30000;
            colors = itemColors;
        } else if ((0x30000 & changed) == 0) {
            colors = itemColors;
            dirty |= composer.changedInstance(itemColors) ? 131072 : 65536;
        } else {
            colors = itemColors;
        }
        // The second argument is false only when bit 0 is clear and all six slots carry their
        // 2-bit: dirty masked with 0x12493 equals 0x12492 (74898). The body is then skipped and
        // composer.skipToGroupEnd() is called.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // Defaults are applied only inside the executed body, after the skip test, so a
            // defaulted indicatorHeight is always 2 when the content lambda is built.
            if (indicatorHeightDefault != 0) {
                indicatorHeight = 2.0F;
            }
            if (itemColorsDefault != 0) {
                colors = yf1.e;
            }
            long primaryColor = NavigationBarCompose.primaryColor(composer, 0);
            boolean primaryColorChanged = composer.changed(primaryColor);
            // The Brush is rebuilt only when the primary colour changes or the slot still holds
            // the empty marker dc1.a. Otherwise the remembered gradient is reused across
            // recompositions.
            Object gradientState = composer.rememberedValue();
            Object empty = dc1.a;
            // Gradient from transparent to 80% opaque primary colour
            if (primaryColorChanged || gradientState == empty) {
                Pair[] stops = new Pair[2];
                Float startFraction = 0.0F;
                long startColorValue = NavigationBarCompose.copyAlpha(primaryColor, 0.0F);
                Object startColor = NavigationBarCompose.box(startColorValue);
                stops[0] = new Pair(startFraction, startColor);
                Float endFraction = 1.0F;
                long endColorValue = NavigationBarCompose.copyAlpha(primaryColor, 0.8F);
                Object endColor = NavigationBarCompose.box(endColorValue);
                stops[1] = new Pair(endFraction, endColor);
                gradientState = NavigationBarCompose.verticalGradient(stops);
                composer.updateRememberedValue(gradientState);
            }
            Brush gradient = (Brush) gradientState;
            // The gradient is painted at full alpha with a rectangle shape over the caller's
            // modifier.
            Modifier backgroundModifier = BackgroundKt.background(bp7.e(modifier, 1.0F), gradient, RectangleShapeKt.getRectangleShape(), 1.0F);
            MeasurePolicy measurePolicy = tl0.c(mp3.d, false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = cw0.J(composer, backgroundModifier);
            ComposeUiNode.Companion.getClass();
            // A new layout node is created while inserting, and the existing one is reused
            // otherwise. The ne8 calls then pass the measure policy, composition locals, key hash
            // and materialised modifier, and endNode must close the node after the children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, measurePolicy);
            ne8.e(db8.h, composer, localMap);
            Integer keyHash = compositeKeyHash;
            ne8.e(db8.j, composer, keyHash);
            ne8.d(composer);
            ne8.e(db8.g, composer, materializedModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // matchParentSize sizes the pointer-input layer to the box. Its handler xt.d is
            // remembered once, and pointerInput is keyed on the constant s19.a, so a recomposition
            // alone does not restart the input handling.
            Modifier touchAreaModifier = mm1.W(boxScope.matchParentSize(modifierCompanion), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            Object pointerHandlerState = composer.rememberedValue();
            if (pointerHandlerState == empty) {
                pointerHandlerState = xt.d;
                composer.updateRememberedValue(pointerHandlerState);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) pointerHandlerState;
            tl0.a(SuspendingPointerInputFilterKt.pointerInput(touchAreaModifier, s19.a, handler), composer, 0);
            // The content lambda is remembered by uoa.E under a fixed key. It captures dirty,
            // indicatorHeight, brush, item and the colours, so the inner content sees the same
            // change bits and resolved defaults as this call.
            NavigationBarCompose.contentHost(mm1.S(SelectableGroupKt.selectableGroup(boxScope.align(modifierCompanion, mp3.h)), 12.0F), (Function3) uoa.E(-1955070200, new vt(indicatorHeight, brush, item, colors, content, dirty), composer), composer, 48,
                    0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope is returned, wt re-invokes this method with the original changed
        // and defaultFlags, not the computed dirty bits.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new wt(brush, item, content, modifier, indicatorHeight, colors, changed, defaultFlags));
        }
    }

    /**
     * changed slots are item 0xe, selected 0x70, selectedColor 0x380, unselectedColor 0x1c00, icon
     * 0xe000, onClick 0x70000, modifier 0x380000 and alwaysShowLabel 0x1c00000. defaultFlags bit
     * 0x80 makes alwaysShowLabel default to true.
     */
    public static final void NavigationTab(ItemOwner item, boolean selected, long selectedColor, long unselectedColor, Function2 icon, ia3 onClick, Modifier modifier, boolean alwaysShowLabel, Composer composer, int changed,
            int defaultFlags) {
        item.getClass();
        icon.getClass();
        onClick.getClass();
        composer.startRestartGroup(648596173);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(selectedColor) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(unselectedColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(icon) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        int alwaysShowLabelDefault = defaultFlags & 0x80;
        if (alwaysShowLabelDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(alwaysShowLabel) ? 8388608 : 4194304;
        }
        // This is the same test as in NavigationItemLayout, but over eight slots: 4793490 is
        // 2+16+128+1024+8192+65536+524288+4194304, the unchanged bit of every slot. The first
        // argument is false only when bit 0 is clear and all eight arguments are unchanged.
        if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            if (alwaysShowLabelDefault != 0) {
                alwaysShowLabel = true;
            }
            Boolean selectedState = selected;
            int shiftedDirty = dirty >> 3;
            // Shifting dirty right by 3 moves selected's bits from 0x70 into slot 0 (0xe), the
            // slot updateTransition reads for its target state.
            Transition transition = TransitionKt.updateTransition(selectedState, "navigationTab", composer, shiftedDirty & 0xe | 0x30, 0);
            Transition transitionState = transition;
            TwoWayConverter floatConverter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
            boolean seeking = transition.isSeeking();
            Object empty = dc1.a;
            // Indicator scale follows the selection transition
            Object scaleCurrentState;
            // While transition.isSeeking() is false, the current value is read once in a snapshot context
            // and remembered until the transition object changes. While it is true, the value is
            // read fresh on every pass.
            if (!seeking) {
                // The two branches open replace groups with different keys, so the remembered
                // current state lives in a group that the seeking path never reuses.
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                scaleCurrentState = composer.rememberedValue();
                if (transitionChanged || scaleCurrentState == empty) {
                    Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
                    Function1 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    // The non-observable snapshot stops this read from subscribing the composition
                    // to the transition's current state. The finally block restores the previous
                    // snapshot and read observer even if the read throws.
                    Snapshot previousSnapshot = Snapshot.Companion.makeCurrentNonObservable(snapshot);
                    try {
                        scaleCurrentState = transitionState.getCurrentState();
                    } finally {
                        Snapshot.Companion.restoreNonObservable(snapshot, previousSnapshot, readObserver);
                    }
                    composer.updateRememberedValue(scaleCurrentState);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1666827533);
                composer.endReplaceGroup();
                scaleCurrentState = transitionState.getCurrentState();
            }
            boolean scaleCurrentSelected = (Boolean) scaleCurrentState;
            composer.startReplaceGroup(-1261760386);
            // Scale is 1.0 when selected and 0.5 otherwise, so deselecting animates the indicator
            // from 1.0 down to 0.5.
            float initialScaleValue = scaleCurrentSelected ? 1.0F : 0.5F;
            composer.endReplaceGroup();
            Float initialScale = initialScaleValue;
            boolean scaleTargetChanged = composer.changed(transition);
            Object scaleTargetState = composer.rememberedValue();
            if (scaleTargetChanged || scaleTargetState == empty) {
                // Each derivedStateOf is remembered per transition. The byte tag given to zt
                // differs per use: tags 2, 4 and 0 are read as Boolean targets, and tags 3, 5 and
                // 1 are read as Transition.Segment.
                scaleTargetState = SnapshotStateKt.derivedStateOf(new zt(transition, (byte) 2));
                composer.updateRememberedValue(scaleTargetState);
            }
            boolean scaleTargetSelected = (Boolean) ((State) scaleTargetState).getValue();
            composer.startReplaceGroup(-1261760386);
            float targetScaleValue = scaleTargetSelected ? 1.0F : 0.5F;
            composer.endReplaceGroup();
            Float targetScale = targetScaleValue;
            boolean scaleSegmentChanged = composer.changed(transition);
            Object scaleSegmentState = composer.rememberedValue();
            if (scaleSegmentChanged || scaleSegmentState == empty) {
                scaleSegmentState = SnapshotStateKt.derivedStateOf(new zt(transition, (byte) 3));
                composer.updateRememberedValue(scaleSegmentState);
            }
            ((Transition.Segment) ((State) scaleSegmentState).getValue()).getClass();
            composer.startReplaceGroup(1209032835);
            composer.endReplaceGroup();
            SpringSpec spring = NavigationBarItems.indicatorSpring;
            // The remembered current value and the derived target are the start and end of the
            // scale animation, which uses indicatorSpring with a Float vector converter.
            State indicatorScale = TransitionKt.createTransitionAnimation(transition, initialScale, targetScale, spring, floatConverter, "FloatAnimation", composer, 196608);
            // Indicator alpha follows the selection transition
            Object alphaCurrentState;
            // Alpha repeats the scale steps with its own remembered slots, because every remember
            // call needs its own position in the slot table.
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                alphaCurrentState = composer.rememberedValue();
                if (transitionChanged || alphaCurrentState == empty) {
                    Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
                    Function1 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot previousSnapshot = Snapshot.Companion.makeCurrentNonObservable(snapshot);
                    try {
                        alphaCurrentState = transitionState.getCurrentState();
                    } finally {
                        Snapshot.Companion.restoreNonObservable(snapshot, previousSnapshot, readObserver);
                    }
                    composer.updateRememberedValue(alphaCurrentState);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1666827533);
                composer.endReplaceGroup();
                alphaCurrentState = transitionState.getCurrentState();
            }
            boolean alphaCurrentSelected = (Boolean) alphaCurrentState;
            composer.startReplaceGroup(-343495958);
            // Alpha is 1 when selected and 0 otherwise, so an unselected tab's indicator is fully
            // transparent.
            float initialAlphaValue = alphaCurrentSelected ? 1.0F : 0.0F;
            composer.endReplaceGroup();
            Float initialAlpha = initialAlphaValue;
            boolean alphaTargetChanged = composer.changed(transition);
            Object alphaTargetState = composer.rememberedValue();
            if (alphaTargetChanged || alphaTargetState == empty) {
                alphaTargetState = SnapshotStateKt.derivedStateOf(new zt(transition, (byte) 4));
                composer.updateRememberedValue(alphaTargetState);
            }
            boolean alphaTargetSelected = (Boolean) ((State) alphaTargetState).getValue();
            composer.startReplaceGroup(-343495958);
            float targetAlphaValue = alphaTargetSelected ? 1.0F : 0.0F;
            composer.endReplaceGroup();
            Float targetAlpha = targetAlphaValue;
            boolean alphaSegmentChanged = composer.changed(transition);
            Object alphaSegmentState = composer.rememberedValue();
            if (alphaSegmentChanged || alphaSegmentState == empty) {
                alphaSegmentState = SnapshotStateKt.derivedStateOf(new zt(transition, (byte) 5));
                composer.updateRememberedValue(alphaSegmentState);
            }
            ((Transition.Segment) ((State) alphaSegmentState).getValue()).getClass();
            composer.startReplaceGroup(2127297263);
            composer.endReplaceGroup();
            State indicatorAlpha = TransitionKt.createTransitionAnimation(transition, initialAlpha, targetAlpha, spring, floatConverter, "FloatAnimation", composer, 196608);
            // The indicator is rebuilt when either animated State object changes, or when
            // selectedColor's shifted slot calls for it. ((slot & 0x70) ^ 0x30) > 32 holds when
            // neither low bit is set or 0x40 is set, and then changed() is asked. (slot & 0x30) ==
            // 32 means the slot already says changed. For example, an unchanged slot 0x10 gives
            // 0x10 ^ 0x30 = 32, which is not greater, and 0x10 is not 32, so selectedColor adds
            // nothing.
            boolean indicatorChanged = composer.changed(indicatorScale) | composer.changed(indicatorAlpha) | ((shiftedDirty & 0x70 ^ 0x30) > 32 && composer.changed(selectedColor) || (shiftedDirty & 0x30) == 32);
            Object indicatorState = composer.rememberedValue();
            if (indicatorChanged || indicatorState == empty) {
                // The indicator colour is selectedColor at 15% alpha.
                long indicatorColor = NavigationBarCompose.copyAlpha(selectedColor, 0.15F);
                indicatorState = new ih5(indicatorScale, indicatorAlpha, indicatorColor);
                composer.updateRememberedValue(indicatorState);
            }
            ih5 indicator = (ih5) indicatorState;
            boolean targetSelected = (Boolean) transition.getTargetState();
            composer.startReplaceGroup(-291964829);
            long targetColorValue = targetSelected ? selectedColor : unselectedColor;
            composer.endReplaceGroup();
            // The colour converter is keyed on the target colour's ColorSpace, so it is rebuilt
            // only when that colour space changes.
            ColorSpace colorSpace = NavigationBarCompose.colorSpace(targetColorValue);
            boolean colorSpaceChanged = composer.changed(colorSpace);
            Object converterState = composer.rememberedValue();
            if (colorSpaceChanged || converterState == empty) {
                TwoWayConverter converter = NavigationBarCompose.colorConverter(colorSpace);
                composer.updateRememberedValue(converter);
                converterState = converter;
            }
            TwoWayConverter colorConverter = (TwoWayConverter) converterState;
            Object colorCurrentState;
            // Colour repeats the same current-state, target and segment steps with its own slots
            // and replace-group keys.
            if (!transition.isSeeking()) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                colorCurrentState = composer.rememberedValue();
                if (transitionChanged || colorCurrentState == empty) {
                    Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
                    Function1 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.getReadObserver();
                    } else {
                        readObserver = null;
                    }
                    Snapshot previousSnapshot = Snapshot.Companion.makeCurrentNonObservable(snapshot);
                    try {
                        colorCurrentState = transitionState.getCurrentState();
                    } finally {
                        Snapshot.Companion.restoreNonObservable(snapshot, previousSnapshot, readObserver);
                    }
                    composer.updateRememberedValue(colorCurrentState);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1666827533);
                composer.endReplaceGroup();
                colorCurrentState = transitionState.getCurrentState();
            }
            boolean colorCurrentSelected = (Boolean) colorCurrentState;
            composer.startReplaceGroup(-291964829);
            long initialColorValue = colorCurrentSelected ? selectedColor : unselectedColor;
            composer.endReplaceGroup();
            Object initialColor = NavigationBarCompose.box(initialColorValue);
            boolean colorTargetChanged = composer.changed(transition);
            Object colorTargetState = composer.rememberedValue();
            if (colorTargetChanged || colorTargetState == empty) {
                colorTargetState = SnapshotStateKt.derivedStateOf(new zt(transition, (byte) 0));
                composer.updateRememberedValue(colorTargetState);
            }
            boolean colorTargetSelected = (Boolean) ((State) colorTargetState).getValue();
            composer.startReplaceGroup(-291964829);
            long animatedTargetColorValue = colorTargetSelected ? selectedColor : unselectedColor;
            composer.endReplaceGroup();
            Object targetColor = NavigationBarCompose.box(animatedTargetColorValue);
            boolean colorSegmentChanged = composer.changed(transition);
            Object colorSegmentState = composer.rememberedValue();
            if (colorSegmentChanged || colorSegmentState == empty) {
                colorSegmentState = SnapshotStateKt.derivedStateOf(new zt(transition, (byte) 1));
                composer.updateRememberedValue(colorSegmentState);
            }
            Transition.Segment colorSegment = (Transition.Segment) ((State) colorSegmentState).getValue();
            composer.startReplaceGroup(-781456724);
            // The colour spring has damping 1 and stiffness 1500, far stiffer than
            // indicatorSpring's 200, so the content colour settles faster than the indicator.
            SpringSpec colorSpec = AnimationSpecKt.spring(1.0F, 1500.0F, null);
            composer.endReplaceGroup();
            State contentColor = TransitionKt.createTransitionAnimation(transition, initialColor, targetColor, colorSpec, colorConverter, "ColorAnimation", composer, 196608);
            // clip comes before drawBehind, so whatever e0 draws for the indicator stays inside
            // the circle shape.
            Modifier clippedModifier = ClipKt.clip(modifier, NavigationBarItems.indicatorShape);
            clippedModifier.getClass();
            indicator.getClass();
            Modifier indicatorModifier = DrawModifierKt.drawBehind(clippedModifier, new e0(indicator, (byte) 14));
            Object interactionSource = composer.rememberedValue();
            Modifier tabModifier = mm1.U(NavigationBarCompose.selectableTab(indicatorModifier, selected, (MutableInteractionSource) (interactionSource == empty ? NavigationBarCompose.newInteractionSource(composer) : interactionSource), onClick), 8.0F,
                    0.0F, 2);
            Alignment.Horizontal horizontalAlignment = mp3.q;
            MeasurePolicy measurePolicy = k71.a(vy6.f, horizontalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = cw0.J(composer, tabModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, measurePolicy);
            ne8.e(db8.h, composer, localMap);
            Integer keyHash = compositeKeyHash;
            ne8.e(db8.j, composer, keyHash);
            ne8.d(composer);
            ne8.e(db8.g, composer, materializedModifier);
            composer.startReplaceGroup(-1496826640);
            // Both lambdas are remembered by uoa.E under fixed keys. tt receives the animated
            // contentColor and selected, and st receives icon, item and dirty.
            BadgeKt.BadgedBox((Function3) uoa.E(-800491505, new st(icon, item, dirty), composer), Modifier.Companion, (Function3) uoa.E(-1464483823, new tt((byte) 0, item, contentColor, selected), composer),
                    composer, 390, 0);
            // The replace group opened above is closed on both branches, so the label's remembered
            // values exist only while alwaysShowLabel is true.
            if (!alwaysShowLabel) {
                composer.endReplaceGroup();
            } else {
                Modifier labelModifier = mm1.W(Modifier.Companion, 0.0F, NavigationBarItems.labelTopPadding, 0.0F, 0.0F, 13);
                String label = item.getLabel(composer);
                // label receives three sizes built by tc8: labelMinTextSize from 8, labelTextSize
                // from 12, and stepSize from 0.25, in that argument order.
                long stepSize = tc8.m(0.25);
                long minTextSize = NavigationBarItems.labelMinTextSize;
                long maxTextSize;
                long fontSize = maxTextSize = NavigationBarItems.labelTextSize;
                boolean contentColorChanged = composer.changed(contentColor);
                Object colorProducerState = composer.rememberedValue();
                if (contentColorChanged || colorProducerState == empty) {
                    // The ColorProducer wraps the contentColor State object and is rebuilt only
                    // when that object changes, not on every animated colour value.
                    colorProducerState = new yt(contentColor, (byte) 0);
                    composer.updateRememberedValue(colorProducerState);
                }
                ColorProducer labelColor = (ColorProducer) colorProducerState;
                NavigationBarCompose.label(label, labelModifier, labelColor, minTextSize, fontSize, stepSize, composer, 0);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ReflowAction re-invokes NavigationTab with the same arguments and the original
            // changed and defaultFlags.
            scope.updateScope((Function2) new ReflowAction(item, selected, selectedColor, unselectedColor, icon, onClick, modifier, alwaysShowLabel, changed, defaultFlags));
        }
    }
}
