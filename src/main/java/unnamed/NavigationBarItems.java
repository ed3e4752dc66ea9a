package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Layout and animation constants plus two composables for bottom-bar items. Both composables track
 * changes to their parameters in three-bit slots of an int. A true check sets 4 in a slot and a
 * false check sets 2. A slot that is already non-zero in changed is kept as the caller gave it.
 */
public abstract class NavigationBarItems {
    public static final b37 indicatorShape = c37.a;
    public static final float iconSize;
    public static final float labelTopPadding;
    public static final long labelTextSize;
    public static final long labelMinTextSize;
    /**
     * Used by both the indicator scale and the indicator alpha animations in NavigationTab, so the
     * two follow one spec.
     */
    public static final ow7 indicatorSpring;

    static {
        iconSize = 24.0F;
        labelTopPadding = 2.0F;
        // Upper bound of the label auto-size range. NavigationTab also starts the label font size
        // here.
        labelTextSize = tc8.n(12);
        // Lower bound of the label auto-size range.
        labelMinTextSize = tc8.n(8);
        indicatorSpring = v4a.C(1.0F, 200.0F, null, 4);
    }

    /**
     * Lays out a full-width box with a gradient background built from the colour read from d71.a.
     * It adds a pointer-input layer and hosts content in a child that receives the indicator
     * height, brush, item, colours and dirty bits.
     */
    public static final void NavigationItemLayout(ju3 brush, jh5 item, ka3 content, Modifier modifier, float indicatorHeight, na1 itemColors, Composer composer, int changed, int defaultFlags) {
        brush.getClass();
        content.getClass();
        composer.startRestartGroup(4563288);
        int dirty;
        // Bit 8 of changed chooses which of two composer checks compares brush. Item below uses
        // bit 0x40 the same way.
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
        // Bit 0x10 of defaultFlags means indicatorHeight was not passed. Its slot is then marked
        // 0x6000, and the height becomes 2.0 once the body runs.
        int indicatorHeightDefault = defaultFlags & 0x10;
        if (indicatorHeightDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(indicatorHeight) ? 16384 : 8192;
        }
        // Bit 0x20 means itemColors was not passed. In that case colors becomes yf1.e inside the
        // body.
        int itemColorsDefault = defaultFlags & 0x20;
        na1 colors;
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
            // Defaults are applied only in this branch, so the skip path keeps the caller's
            // values.
            if (indicatorHeightDefault != 0) {
                indicatorHeight = 2.0F;
            }
            if (itemColorsDefault != 0) {
                colors = yf1.e;
            }
            long primaryColor = ((b71) composer.consume(d71.a)).p;
            boolean primaryColorChanged = composer.changed(primaryColor);
            Object gradientState = composer.rememberedValue();
            Object empty = dc1.a;
            // Gradient from transparent to 80% opaque primary colour
            if (primaryColorChanged || gradientState == empty) {
                // Rebuilt only when the colour differs from the remembered one or the slot is
                // still empty. Otherwise the stored brush is reused.
                dz5[] stops = new dz5[2];
                Float startFraction = 0.0F;
                long startColorValue = v61.b(primaryColor, 0.0F);
                v61 startColor = new v61(startColorValue);
                stops[0] = new dz5(startFraction, startColor);
                Float endFraction = 1.0F;
                long endColorValue = v61.b(primaryColor, 0.8F);
                v61 endColor = new v61(endColorValue);
                stops[1] = new dz5(endFraction, endColor);
                gradientState = mp3.w(stops, 0.0F, 0.0F, 14);
                composer.updateRememberedValue(gradientState);
            }
            tn0 gradient = (tn0) gradientState;
            Modifier backgroundModifier = gz8.g(bp7.e(modifier, 1.0F), gradient);
            MeasurePolicy measurePolicy = tl0.c(mp3.d, false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = cw0.J(composer, backgroundModifier);
            xb1.w1.getClass();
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
            yl0 boxScope = yl0.a;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier touchAreaModifier = mm1.W(boxScope.b(modifierCompanion), 0.0F, 12.0F, 0.0F, 0.0F, 13);
            // Stored on first composition and never replaced, because only an empty slot triggers
            // the store.
            Object pointerHandlerState = composer.rememberedValue();
            if (pointerHandlerState == empty) {
                pointerHandlerState = xt.d;
                composer.updateRememberedValue(pointerHandlerState);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) pointerHandlerState;
            tl0.a(y78.a(touchAreaModifier, s19.a, handler), composer, 0);
            // The child lambda gets dirty, not changed, so it sees the bits computed above.
            xlb.c(mm1.S(iub.E(boxScope.a(modifierCompanion, mp3.h)), 12.0F), uoa.E(-1955070200, new vt(indicatorHeight, brush, item, colors, content, dirty), composer), composer, 48,
                    0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda gets the caller's original changed and defaultFlags, not dirty. It
        // also gets the already defaulted indicatorHeight and colors.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new wt(brush, item, content, modifier, indicatorHeight, colors, changed, defaultFlags));
        }
    }

    /**
     * Selectable tab. The indicator scale, indicator alpha and content colour all animate from one
     * transition on selected. The label is emitted only when alwaysShowLabel is true, which is the
     * default.
     */
    public static final void NavigationTab(jh5 item, boolean selected, long selectedColor, long unselectedColor, na1 icon, ia3 onClick, Modifier modifier, boolean alwaysShowLabel, Composer composer, int changed,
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
        // Bit 0x80 of defaultFlags means alwaysShowLabel was not passed, and it then becomes true.
        int alwaysShowLabelDefault = defaultFlags & 0x80;
        if (alwaysShowLabelDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(alwaysShowLabel) ? 8388608 : 4194304;
        }
        // False only when bit 0 is clear and all eight slots hold their 2-bit: dirty masked with
        // 0x492493 equals 0x492492 (4793490). The body is then skipped.
        if (composer.shouldExecute((dirty & 0x492493) != 4793490, dirty & 1)) {
            if (alwaysShowLabelDefault != 0) {
                alwaysShowLabel = true;
            }
            Boolean selectedState = selected;
            // Shifting by 3 moves selected's slot (0x70) into the first slot (0xe) for aoa.P. The
            // same shift puts selectedColor's slot (0x380) at 0x70 for the rebuild check further
            // down.
            int shiftedDirty = dirty >> 3;
            pw8 transition = aoa.P(selectedState, "navigationTab", composer, shiftedDirty & 0xe | 0x30, 0);
            b8a transitionState = transition.a;
            ez8 floatConverter = gua.q;
            boolean seeking = transition.h();
            Object empty = dc1.a;
            // Indicator scale follows the selection transition
            Object scaleCurrentState;
            // While transition.h() is false, the current value is read once in a snapshot context
            // and remembered until the transition object changes. While it is true, the value is
            // read fresh on every pass.
            if (!seeking) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                scaleCurrentState = composer.rememberedValue();
                if (transitionChanged || scaleCurrentState == empty) {
                    lr7 snapshot = xm0.o();
                    ka3 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.e();
                    } else {
                        readObserver = null;
                    }
                    lr7 previousSnapshot = xm0.x(snapshot);
                    // The finally restores the previous snapshot even if reading the state throws.
                    try {
                        scaleCurrentState = transitionState.A();
                    } finally {
                        xm0.D(snapshot, previousSnapshot, readObserver);
                    }
                    composer.updateRememberedValue(scaleCurrentState);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1666827533);
                composer.endReplaceGroup();
                scaleCurrentState = transitionState.A();
            }
            boolean scaleCurrentSelected = (Boolean) scaleCurrentState;
            composer.startReplaceGroup(-1261760386);
            // The indicator is at half size when not selected: 0.5 versus 1.0.
            float initialScaleValue = scaleCurrentSelected ? 1.0F : 0.5F;
            composer.endReplaceGroup();
            Float initialScale = initialScaleValue;
            boolean scaleTargetChanged = composer.changed(transition);
            Object scaleTargetState = composer.rememberedValue();
            if (scaleTargetChanged || scaleTargetState == empty) {
                // Remembered per transition object and rebuilt only when the transition changes or
                // the slot is empty.
                scaleTargetState = as7.b(new zt(transition, (byte) 2));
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
                scaleSegmentState = as7.b(new zt(transition, (byte) 3));
                composer.updateRememberedValue(scaleSegmentState);
            }
            ((hw8) ((State) scaleSegmentState).getValue()).getClass();
            composer.startReplaceGroup(1209032835);
            composer.endReplaceGroup();
            ow7 spring = NavigationBarItems.indicatorSpring;
            jw8 indicatorScale = aoa.s(transition, initialScale, targetScale, spring, floatConverter, composer, 196608);
            // Indicator alpha follows the selection transition
            Object alphaCurrentState;
            if (!transition.h()) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                alphaCurrentState = composer.rememberedValue();
                if (transitionChanged || alphaCurrentState == empty) {
                    lr7 snapshot = xm0.o();
                    ka3 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.e();
                    } else {
                        readObserver = null;
                    }
                    lr7 previousSnapshot = xm0.x(snapshot);
                    try {
                        alphaCurrentState = transitionState.A();
                    } finally {
                        xm0.D(snapshot, previousSnapshot, readObserver);
                    }
                    composer.updateRememberedValue(alphaCurrentState);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1666827533);
                composer.endReplaceGroup();
                alphaCurrentState = transitionState.A();
            }
            boolean alphaCurrentSelected = (Boolean) alphaCurrentState;
            composer.startReplaceGroup(-343495958);
            // Alpha is 0 when not selected and 1 when selected, so a tab that is not selected
            // draws an invisible indicator.
            float initialAlphaValue = alphaCurrentSelected ? 1.0F : 0.0F;
            composer.endReplaceGroup();
            Float initialAlpha = initialAlphaValue;
            boolean alphaTargetChanged = composer.changed(transition);
            Object alphaTargetState = composer.rememberedValue();
            if (alphaTargetChanged || alphaTargetState == empty) {
                alphaTargetState = as7.b(new zt(transition, (byte) 4));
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
                alphaSegmentState = as7.b(new zt(transition, (byte) 5));
                composer.updateRememberedValue(alphaSegmentState);
            }
            ((hw8) ((State) alphaSegmentState).getValue()).getClass();
            composer.startReplaceGroup(2127297263);
            composer.endReplaceGroup();
            jw8 indicatorAlpha = aoa.s(transition, initialAlpha, targetAlpha, spring, floatConverter, composer, 196608);
            // For selectedColor's slot after the shift: 0x20 forces a rebuild on its own. 0x10
            // gives (0x10 ^ 0x30) = 32, which is not above 32, so composer.g is never consulted. A
            // change to either animation object also forces a rebuild.
            boolean indicatorChanged = composer.changed(indicatorScale) | composer.changed(indicatorAlpha) | ((shiftedDirty & 0x70 ^ 0x30) > 32 && composer.changed(selectedColor) || (shiftedDirty & 0x30) == 32);
            Object indicatorState = composer.rememberedValue();
            if (indicatorChanged || indicatorState == empty) {
                // The indicator fill is selectedColor at 15% alpha.
                long indicatorColor = v61.b(selectedColor, 0.15F);
                indicatorState = new ih5(indicatorScale, indicatorAlpha, indicatorColor);
                composer.updateRememberedValue(indicatorState);
            }
            ih5 indicator = (ih5) indicatorState;
            boolean targetSelected = (Boolean) transition.d.getValue();
            composer.startReplaceGroup(-291964829);
            long targetColorValue = targetSelected ? selectedColor : unselectedColor;
            composer.endReplaceGroup();
            // The converter is keyed on the target colour's colour space, so moving to a colour in
            // another space rebuilds it.
            e71 colorSpace = v61.e(targetColorValue);
            boolean colorSpaceChanged = composer.changed(colorSpace);
            Object converterState = composer.rememberedValue();
            if (colorSpaceChanged || converterState == empty) {
                en colorToVector = en.n;
                hn vectorToColor = new hn(colorSpace, (byte) 2);
                ez8 converter = new ez8(colorToVector, vectorToColor);
                composer.updateRememberedValue(converter);
                converterState = converter;
            }
            ez8 colorConverter = (ez8) converterState;
            Object colorCurrentState;
            if (!transition.h()) {
                composer.startReplaceGroup(1666573488);
                boolean transitionChanged = composer.changed(transition);
                colorCurrentState = composer.rememberedValue();
                if (transitionChanged || colorCurrentState == empty) {
                    lr7 snapshot = xm0.o();
                    ka3 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.e();
                    } else {
                        readObserver = null;
                    }
                    lr7 previousSnapshot = xm0.x(snapshot);
                    try {
                        colorCurrentState = transitionState.A();
                    } finally {
                        xm0.D(snapshot, previousSnapshot, readObserver);
                    }
                    composer.updateRememberedValue(colorCurrentState);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1666827533);
                composer.endReplaceGroup();
                colorCurrentState = transitionState.A();
            }
            boolean colorCurrentSelected = (Boolean) colorCurrentState;
            composer.startReplaceGroup(-291964829);
            long initialColorValue = colorCurrentSelected ? selectedColor : unselectedColor;
            composer.endReplaceGroup();
            v61 initialColor = new v61(initialColorValue);
            boolean colorTargetChanged = composer.changed(transition);
            Object colorTargetState = composer.rememberedValue();
            if (colorTargetChanged || colorTargetState == empty) {
                colorTargetState = as7.b(new zt(transition, (byte) 0));
                composer.updateRememberedValue(colorTargetState);
            }
            boolean colorTargetSelected = (Boolean) ((State) colorTargetState).getValue();
            composer.startReplaceGroup(-291964829);
            long animatedTargetColorValue = colorTargetSelected ? selectedColor : unselectedColor;
            composer.endReplaceGroup();
            v61 targetColor = new v61(animatedTargetColorValue);
            boolean colorSegmentChanged = composer.changed(transition);
            Object colorSegmentState = composer.rememberedValue();
            if (colorSegmentChanged || colorSegmentState == empty) {
                colorSegmentState = as7.b(new zt(transition, (byte) 1));
                composer.updateRememberedValue(colorSegmentState);
            }
            hw8 colorSegment = (hw8) ((State) colorSegmentState).getValue();
            composer.startReplaceGroup(-781456724);
            // The content colour uses its own spec, separate from indicatorSpring.
            ow7 colorSpec = v4a.C(0.0F, 0.0F, null, 7);
            composer.endReplaceGroup();
            jw8 contentColor = aoa.s(transition, initialColor, targetColor, colorSpec, colorConverter, composer, 196608);
            Modifier clippedModifier = gz8.o(modifier, NavigationBarItems.indicatorShape);
            clippedModifier.getClass();
            indicator.getClass();
            Modifier indicatorModifier = vy6.r(clippedModifier, new e0(indicator, (byte) 14));
            Object interactionSource = composer.rememberedValue();
            Modifier tabModifier = mm1.U(hzb.G(indicatorModifier, selected, (xd5) (interactionSource == empty ? wr5.i(composer) : interactionSource), null, false, new b27(4), onClick, 8), 8.0F,
                    0.0F, 2);
            qh0 horizontalAlignment = mp3.q;
            MeasurePolicy measurePolicy = k71.a(vy6.f, horizontalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = cw0.J(composer, tabModifier);
            xb1.w1.getClass();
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
            // Each branch of the alwaysShowLabel check below closes this group with exactly one
            // s(false).
            composer.startReplaceGroup(-1496826640);
            ii9.e(uoa.E(-800491505, new st(icon, item, dirty), composer), null, uoa.E(-1464483823, new tt((byte) 0, item, contentColor, selected), composer),
                    composer, 390);
            // Without alwaysShowLabel, no label text is emitted at all, not even an empty one.
            if (!alwaysShowLabel) {
                composer.endReplaceGroup();
            } else {
                Modifier labelModifier = mm1.W(Modifier.Companion, 0.0F, NavigationBarItems.labelTopPadding, 0.0F, 0.0F, 13);
                String label = item.a(composer);
                // autoSize gets 8 and 12 as its bounds and 0.25 as its step. fontSize starts at
                // the 12 upper bound.
                long stepSize = tc8.m(0.25);
                long minTextSize = NavigationBarItems.labelMinTextSize;
                long maxTextSize;
                long fontSize = maxTextSize = NavigationBarItems.labelTextSize;
                p60 autoSize = new p60(minTextSize, maxTextSize, stepSize);
                boolean contentColorChanged = composer.changed(contentColor);
                Object colorProducerState = composer.rememberedValue();
                // Rebuilt only when the contentColor animation object changes, so the label colour
                // keeps following that same animation.
                if (contentColorChanged || colorProducerState == empty) {
                    colorProducerState = new yt(contentColor, (byte) 0);
                    composer.updateRememberedValue(colorProducerState);
                }
                y61 labelColor = (y61) colorProducerState;
                xza.c(label, labelModifier,
                        ik8.a(((vz8) composer.consume(xz8.a)).n, 0L, 0L, l73.g, null, 0L, null, fontSize, new di4(17, ai4.b, 0), 15564795),
                        2, false, 1, 0, labelColor, autoSize, composer, 1597488, 168);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // As in NavigationItemLayout, the restart lambda gets the original changed and
        // defaultFlags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ut(item, selected, selectedColor, unselectedColor, icon, onClick, modifier, alwaysShowLabel, changed, defaultFlags));
        }
    }
}
