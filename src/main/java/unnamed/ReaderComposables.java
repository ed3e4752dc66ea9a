/*
 * Builds a reader screen from a view model's state. ReaderScreen collects the ui state, keeps
 * per-screen helpers and an intent callback, and passes a derived slice of that state to
 * ReaderContent. ReaderContent emits a root box holding animated bars, a loading indicator, an
 * error section, a bottom header column and a sheet host. ReaderTopBarActions always runs from
 * ReaderScreen, while ReaderOrientation (which calls ReaderSpacer) and ReaderSnackbar run only
 * under conditions. Every function here opens a restart group, folds per-argument change flags
 * into $dirty, skips its body when nothing changed, and registers a lambda that calls it again
 * with the same arguments.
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
import org.jetbrains.compose.resources.StringResource;
import java.util.WeakHashMap;

/**
 * Has only static members and no instances of its own; every composable here is a static method.
 */
public abstract class ReaderComposables {
    public static final int DefaultPosition;
    /**
     * Assigned in the static initializer instead of as a compile-time constant, because its value
     * comes from the gd5.M call.
     */
    public static final long LoadingDelayMillis;

    static {
        DefaultPosition = 0;
        db8 d = wf2.d;
        LoadingDelayMillis = gd5.M(600, ag2.MILLISECONDS);
    }

    /**
     * Lays out one reader page. uiState drives every branch, load goes only to ProgressPanel,
     * onAction is wrapped into cached callbacks, sheet goes to the sheet host, and content is
     * composed first inside the root box with barsVisible as its argument.
     */
    public static final void ReaderContent(ReaderUiState uiState, rq7 load, ka3 onAction, Modifier modifier, ReaderSheet sheet, na1 content, Composer $composer, int $changed) {
        sh0 indicatorAlign = mp3.h;
        sh0 barsAlign = mp3.e;
        boolean isLoading = uiState.isLoading;
        ReaderSettings readerSettings = uiState.readerSettings;
        $composer.startRestartGroup(1810528088);
        // Each argument has a three-bit slot above bit 0; 4 in a slot means the composer saw a
        // change and 2 means equal. load and content are not compared here, so their flags come
        // only from the caller's $changed. sheet is compared by ordinal with -1 standing for null,
        // so switching between null and any sheet counts as a change.
        int $dirty = $changed | ($composer.changed(uiState) ? 4 : 2) | ($composer.changedInstance(onAction) ? 256 : 128) | ($composer.changed(modifier) ? 2048 : 1024)
                | ($composer.changed(sheet == null ? -1 : sheet.ordinal()) ? 16384 : 8192);
        // The mask keeps bit 0 and the low bit of each slot. The body is skipped only when the
        // result is 0x12492, meaning no forced recomposition and every slot reporting unchanged. A
        // single changed argument, for example uiState giving 4 in its slot, makes the result
        // differ and runs the body.
        if ($composer.shouldExecute((0x12493 & $dirty) != 74898, $dirty & 1)) {
            // Transition that drives the visibility of the reader bars
            pw8 transition = aoa.P(uiState.showBars, "readerBars", $composer, 48, 0);
            // The visibility callback captures the transition object, so it is rebuilt whenever
            // aoa.P hands back a different transition instance.
            boolean changed = $composer.changed(transition);
            Object value = $composer.rememberedValue();
            Object empty = dc1.a;
            if (changed || value == empty) {
                value = new TransitionLambda(transition, (byte) 1);
                $composer.updateRememberedValue(value);
            }
            // This same callback is passed to content and is read again further down to decide
            // whether the bottom panel gets insets.
            ia3 barsVisible = (ia3) value;
            yd0 lifecycle = uiState.lifecycle;
            Object value1 = $composer.rememberedValue();
            // Created once from mm1.Q(null) and never rebuilt. The pages slot and the
            // scroll-request callback given to the sheet host therefore share one holder across
            // recompositions.
            if (value1 == empty) {
                value1 = mm1.Q(null);
                $composer.updateRememberedValue(value1);
            }
            MutableState pendingScrollState = (MutableState) value1;
            ik8 textStyle = tk6.a;
            fg9 status = gg9.a($composer);
            // Both status checks must hold. The result decides where the pages slot appears and
            // whether the bottom panel always gets insets.
            boolean largeScreen = status.b() && status.c();
            // One slot instance is used in two places: inside ReaderBarsLambda and, on small
            // screens only, again below the header.
            na1 pagesSlot = uoa.E(1803549312, new PagesLambda(lifecycle, uiState, onAction, pendingScrollState, (byte) 7), $composer);
            // Only this root node gets the caller's modifier; every child below starts from
            // Modifier.Companion.
            Modifier redundantCompanion = gz8.h(bp7.d(modifier, 1.0F), v61.b, f14.k);
            MeasurePolicy measurementPolicy = tl0.c(mp3.d, false);
            int $composer$cached2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap data$iv = $composer.getCurrentCompositionLocalMap();
            Modifier fromNodeCompanion = cw0.J($composer, redundantCompanion);
            xb1.w1.getClass();
            // Emits the root node. It is created when the composer is inserting and reused
            // otherwise, and its measure policy, composition locals, key hash and modifier are set
            // in that order before any child is composed.
            $composer.startReusableNode();
            boolean inserting = $composer.getInserting();
            qy3 getDefault = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer.createNode(getDefault);
            } else {
                $composer.useNode();
            }
            za1 setMeasurePolicy = db8.i;
            ne8.e(setMeasurePolicy, $composer, measurementPolicy);
            za1 setLocalMap = db8.h;
            ne8.e(setLocalMap, $composer, data$iv);
            Integer keyHash = $composer$cached2;
            wb1 setKeyHash = db8.j;
            ne8.e(setKeyHash, $composer, keyHash);
            ne8.d($composer);
            za1 setModifier = db8.g;
            ne8.e(setModifier, $composer, fromNodeCompanion);
            // Moves sheet's flags from bits 12-14 down to the lowest slot so they can be handed on
            // to the sheet host at the end.
            int sheetBits = $dirty >> 12;
            // Composed before any other child, so every bar, indicator and column below follows it
            // in the root's child order.
            content.invoke(barsVisible, $composer, Integer.valueOf(48));
            SessionState supplement = uiState.supplement;
            // The top bars need a supplement, no pending restore prompt and no open sheet. For
            // example, opening any sheet turns showTopBars off even while a supplement exists.
            boolean showTopBars = supplement != null && uiState.pendingRestoreProgress == null && sheet == null;
            boolean showSheetScrim = supplement != null && supplement.titleExpanded;
            mn5 layout = readerSettings.layout;
            // Isolates onAction's slot. A value of 256 means a new onAction instance arrived,
            // which forces every callback below that captures onAction to be rebuilt; otherwise
            // the same callback objects are kept across recompositions.
            int actionBits = $dirty & 0x380;
            Object value2 = $composer.rememberedValue();
            if (actionBits == 256 || value2 == empty) {
                value2 = new ActionCallback(onAction, (byte) 15);
                $composer.updateRememberedValue(value2);
            }
            ia3 onSettingsOpen = (ia3) value2;
            Object value3 = $composer.rememberedValue();
            if (actionBits == 256 || value3 == empty) {
                value3 = new ActionCallback(onAction, (byte) 16);
                $composer.updateRememberedValue(value3);
            }
            ia3 onNavigateBack = (ia3) value3;
            Object value4 = $composer.rememberedValue();
            if (actionBits == 256 || value4 == empty) {
                value4 = new ActionForwarder(onAction, (byte) 2);
                $composer.updateRememberedValue(value4);
            }
            ReaderSheets.ReaderTopBar(showTopBars, showSheetScrim, layout, onSettingsOpen, onNavigateBack, (ka3) value4, null, $composer, 0);
            boolean keepScreenOn = readerSettings.keepScreenOn;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            yl0 boxAlign = yl0.a;
            // The two branches use replace groups with different keys, so toggling keepScreenOn
            // discards the remembered lambda of the branch that was left rather than mixing slots.
            if (keepScreenOn) {
                $composer.startReplaceGroup(-345642121);
                ik2 enterSpec = dk2.g(v4a.F(400, 0, null, 6), 2);
                qn2 exitSpec = dk2.h(v4a.F(400, 0, null, 6), 2);
                Modifier boxScopeModifier$iv = boxAlign.a(modifierCompanion, barsAlign);
                Object value5 = $composer.rememberedValue();
                if (value5 == empty) {
                    value5 = new ConstantLambda((byte) 16);
                    $composer.updateRememberedValue(value5);
                }
                // Uses the same transition as the bars element below, so both follow
                // uiState.showBars together; only this branch uses its own locally built enter and
                // exit specs.
                hn9.h(transition, (ka3) value5, boxScopeModifier$iv, enterSpec, exitSpec, uoa.E(360358928, new LifecycleLambda(lifecycle, (byte) 12), $composer), $composer, 224304, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-345342940);
                $composer.endReplaceGroup();
            }
            // These specs are declared outside the keepScreenOn branch because the bottom pages
            // slot reuses them, giving the bars and that slot the same enter and exit specs.
            ik2 enterSpec = ik2.b;
            qn2 exitSpec = qn2.b;
            Modifier boxScopeModifier$iv2 = boxAlign.a(modifierCompanion, barsAlign);
            Object value6 = $composer.rememberedValue();
            if (value6 == empty) {
                value6 = new ConstantLambda((byte) 18);
                $composer.updateRememberedValue(value6);
            }
            // ReaderBarsLambda receives largeScreen and pagesSlot together, so on large screens
            // this is the only route by which the pages slot is composed.
            hn9.h(transition, (ka3) value6, boxScopeModifier$iv2, enterSpec, exitSpec, uoa.E(334861045, new ReaderBarsLambda(uiState, lifecycle, onAction, largeScreen, pagesSlot), $composer), $composer, 196656, 0);
            // The error section below also requires !isLoading, so the indicator and the error
            // section are never composed in the same pass, even though both sit at indicatorAlign.
            if (isLoading) {
                $composer.startReplaceGroup(-344489262);
                String title = hwa.e0((StringResource) ReaderStrings.loading.getValue(), $composer, 0);
                long onSurface = v61.c;
                Modifier boxScopeModifier2 = boxAlign.a(modifierCompanion, indicatorAlign);
                // Keyed on the resolved text, so the lambda is rebuilt when the loading string
                // resolves to a different value.
                boolean changed2 = $composer.changed(title);
                Object value7 = $composer.rememberedValue();
                if (changed2 || value7 == empty) {
                    value7 = new TextLambda(title, (byte) 24);
                    $composer.updateRememberedValue(value7);
                }
                af6.a(nd7.b(boxScopeModifier2, false, (ka3) value7), onSurface, 0.0F, 0L, 0, 0.0F, $composer, 48, 60);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-344164444);
                $composer.endReplaceGroup();
            }
            Integer pendingScroll = uiState.pendingScroll;
            // All four conditions must hold: the s24.R check on errorKind against
            // NetworkError.INSTANCE, no pages, not loading, and a non-null pendingScroll that the
            // retry callback binds.
            if (s24.R(uiState.errorKind, NetworkError.INSTANCE) && uiState.pages.isEmpty() && !isLoading && pendingScroll != null) {
                $composer.startReplaceGroup(-343897131);
                boolean errorRes = uiState.isOffline;
                // The retry callback is rebuilt when onAction changed or pendingScroll changed.
                // For example, moving from 3 to 5 yields a new callback bound to 5.
                boolean changed3 = actionBits == 256 | $composer.changed(pendingScroll);
                Object value8 = $composer.rememberedValue();
                if (changed3 || value8 == empty) {
                    value8 = new BoundCallback(onAction, pendingScroll, (byte) 23);
                    $composer.updateRememberedValue(value8);
                }
                ia3 onClick$iv = (ia3) value8;
                Modifier drawBackground$iv = boxAlign.a(modifierCompanion, indicatorAlign);
                ReaderWidgets.ErrorSection(errorRes, onClick$iv, drawBackground$iv, $composer, 0, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-343636700);
                $composer.endReplaceGroup();
            }
            // Opens a full-size column, aligned through boxAlign, that carries the header panel
            // and, on small screens, the pages slot.
            Modifier fillMaxSize$iv = bp7.e(boxAlign.a(modifierCompanion, mp3.k), 1.0F);
            jw top = vy6.e;
            MeasurePolicy columnMeasure$iv = k71.a(top, mp3.p, $composer, 0);
            int $i$f$columnMeasurementHelper = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap data$iv2 = $composer.getCurrentCompositionLocalMap();
            Modifier boxScopeModifier$iv4 = cw0.J($composer, fillMaxSize$iv);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(getDefault);
            } else {
                $composer.useNode();
            }
            ne8.e(setMeasurePolicy, $composer, columnMeasure$iv);
            ne8.e(setLocalMap, $composer, data$iv2);
            // a71.l takes the key hash and setKeyHash, standing in for the two separate key-hash
            // calls used on the root node.
            a71.l($i$f$columnMeasurementHelper, $composer, setKeyHash, $composer);
            ne8.e(setModifier, $composer, boxScopeModifier$iv4);
            qh0 centerAlign = mp3.q;
            Modifier fillWidth = bp7.e(modifierCompanion, 1.0F);
            Modifier bottomModifier = modifierCompanion;
            // No insets are added only when the bars are visible on a small screen. With the bars
            // hidden, or on any large screen, the panel gets the navigation insets plus
            // ReaderWidgets.BottomPadding.
            if ((Boolean) barsVisible.invoke() && !largeScreen) {
                $composer.startReplaceGroup(1214650300);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1214655987);
                WeakHashMap insetsHolders = ag9.w;
                um navigationInsets = e59.b($composer).g;
                // Keep the bottom panel clear of the navigation bar insets
                bottomModifier = mm1.W(xlb.T(modifierCompanion, new th4(navigationInsets, 32)), 0.0F, 0.0F, 0.0F, ReaderWidgets.BottomPadding, 7);
                $composer.endReplaceGroup();
            }
            // Full width always comes first, and the inset padding, when present, is chained after
            // it.
            Modifier boxScopeModifier3 = fillWidth.B(bottomModifier);
            MeasurePolicy innerMeasure$iv = k71.a(top, centerAlign, $composer, 48);
            int $i$f$innerMeasurementHelper = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap data$iv3 = $composer.getCurrentCompositionLocalMap();
            Modifier boxScopeModifier$iv5 = cw0.J($composer, boxScopeModifier3);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(getDefault);
            } else {
                $composer.useNode();
            }
            ne8.e(setMeasurePolicy, $composer, innerMeasure$iv);
            ne8.e(setLocalMap, $composer, data$iv3);
            a71.l($i$f$innerMeasurementHelper, $composer, setKeyHash, $composer);
            ne8.e(setModifier, $composer, boxScopeModifier$iv5);
            // Receives the rq7 that ReaderScreen keeps for the whole screen, so progress survives
            // recomposition.
            ReaderWidgets.ProgressPanel(load, null, $composer, 6);
            ReaderWidgets.HeaderText(uiState.header, null, $composer, 0);
            // Closes the inner centered column; the next endNode closes the full-size column and
            // the final one the root node.
            $composer.endNode();
            // On small screens the pages slot sits under the header and animates with the same
            // transition as the bars; on large screens it appears only through ReaderBarsLambda.
            if (!largeScreen) {
                $composer.startReplaceGroup(-1000116578);
                Object value9 = $composer.rememberedValue();
                if (value9 == empty) {
                    value9 = new ConstantLambda((byte) 18);
                    $composer.updateRememberedValue(value9);
                }
                hn9.h(transition, (ka3) value9, null, enterSpec, exitSpec, uoa.E(1626066566, new SlotLambda(pagesSlot, (byte) 4), $composer), $composer, 196656, 2);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-999762930);
                $composer.endReplaceGroup();
            }
            $composer.endNode();
            Object value10 = $composer.rememberedValue();
            if (value10 == empty) {
                // Created once and reading the shared pendingScrollState, so the sheet host can
                // request scrolls that the pages slot observes.
                value10 = new StateLambda(pendingScrollState, (byte) 11);
                $composer.updateRememberedValue(value10);
            }
            ia3 scrollRequest = (ia3) value10;
            boolean expandSheet = readerSettings.expandSheet;
            mn5 sheetLayout = readerSettings.layout;
            Object value11 = $composer.rememberedValue();
            if (actionBits == 256 || value11 == empty) {
                value11 = new ActionForwarder(onAction, (byte) 1);
                $composer.updateRememberedValue(value11);
            }
            // Flags example: a changed sheet puts 16384 in $dirty, which shifts down to 4 and
            // stays 4 after masking with 0xe. Or-ing 0x30 gives 0x34 for the call.
            cw0.n(sheet, scrollRequest, largeScreen, expandSheet, sheetLayout, (ka3) value11, null, $composer, sheetBits & 0xe | 0x30);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        // When the composer returns a scope, the registered lambda calls ReaderContent again with
        // the original arguments and $changed, so a later invalidation recomposes only this
        // function.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ReaderContentRestart(uiState, load, onAction, modifier, sheet, content, $changed));
        }
    }

    /**
     * ReaderScreen passes the read threshold, showBars, navigateChaptersAtEnds, and whether a
     * supplement exists with its title collapsed, under the parameter names used here.
     */
    public static final void ReaderOrientation(ReadThreshold density, boolean isInChapterBoundary, boolean showSizeSlider, boolean showSlider, Composer $composer, int $changed) {
        $composer.startRestartGroup(-901279657);
        // Four compared arguments fill slots one to four; a value of 4, 32, 256 or 2048 marks the
        // matching argument as changed.
        int $dirty = ($composer.changed(density) ? 4 : 2) | $changed | ($composer.changed(isInChapterBoundary) ? 32 : 16)
                | ($composer.changed(showSizeSlider) ? 256 : 128) | ($composer.changed(showSlider) ? 2048 : 1024);
        // Skipped only when the masked flags equal 0x492, meaning nothing forced and all four
        // arguments unchanged.
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // Only density's own slot is forwarded, so ReaderSpacer can skip when the threshold
            // object is unchanged.
            ReaderSpacer(density, $composer, $dirty & 0xe);
            // Both branches open a replace group with distinct keys and share the single
            // endReplaceGroup after them, so SheetWindowEffect's slots are dropped when showSlider
            // turns false.
            if (showSlider) {
                $composer.startReplaceGroup(1453649515);
                ReaderWindowEffects.SheetWindowEffect(0, $composer);
            } else {
                $composer.startReplaceGroup(2113481227);
            }
            $composer.endReplaceGroup();
            // Gets the negation of the second argument; as called from ReaderScreen, this is true
            // whenever the bars are hidden.
            ReaderWindowEffects.SystemBarsEffect(0, $composer, !isInChapterBoundary);
            ReaderWindowEffects.WindowEffect(0, $composer);
            // Portrait when showSizeSlider is true, otherwise User. From ReaderScreen this follows
            // readerSettings.navigateChaptersAtEnds.
            ReaderWindowEffects.OrientationEffect(showSizeSlider ? ScreenOrientation.Portrait : ScreenOrientation.User, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new OrientationRestart(density, isInChapterBoundary, showSizeSlider, showSlider, $changed));
        }
    }

    /**
     * Builds one ViewModelLambda around the view model and hands it to yh3.a, rebuilding the
     * lambda only when the view model changes.
     */
    public static final void ReaderSnackbar(ReaderViewModel viewModel, Composer $composer, int $changed) {
        $composer.startRestartGroup(-602183831);
        int $dirty;
        // When the caller left the slot's bits 1-2 clear, the composer compares viewModel itself:
        // by equality normally, or by instance when bit 3 is set. ReaderScreen always sets bit 3,
        // so its calls take the instance comparison here.
        if (($changed & 6) == 0) {
            $dirty = ((($changed & 8) == 0 ? $composer.changed(viewModel) : $composer.changedInstance(viewModel)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Skips only when viewModel's slot reports unchanged and bit 0 is clear.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            // Reuses a slot value of 4 when present; otherwise, with bit 3 set, asks
            // changedInstance again, which decides whether the remembered lambda is replaced.
            boolean changedInstance = ($dirty & 0xe) == 4 || (($dirty & 8) != 0 && $composer.changedInstance(viewModel));
            Object value = $composer.rememberedValue();
            if (changedInstance || value == dc1.a) {
                value = new ViewModelLambda(viewModel, (byte) 8);
                $composer.updateRememberedValue(value);
            }
            yh3.a((ka3) value, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ViewModelRestart(viewModel, $changed, (byte) 5));
        }
    }

    /**
     * Wraps every callback and the online flag with mm1.e0, and the cached lambdas and effects
     * capture those holders instead of the raw values, so they are rebuilt only when a holder
     * object changes.
     */
    public static final void ReaderTopBarActions(ka3 onBack, ka3 onMenu, ia3 onShare, ia3 onInfo, Composer $composer, int $changed) {
        $composer.startRestartGroup(64479128);
        // Each of the four callbacks is compared by instance; a new instance puts 4, 32, 256 or
        // 2048 into $dirty.
        int $dirty = ($composer.changedInstance(onBack) ? 4 : 2) | $changed | ($composer.changedInstance(onMenu) ? 32 : 16)
                | ($composer.changedInstance(onShare) ? 256 : 128) | ($composer.changedInstance(onInfo) ? 2048 : 1024);
        if ($composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            boolean isOnline = gg9.a($composer).a();
            MutableState color = mm1.e0(isOnline, $composer);
            MutableState color2 = mm1.e0(onBack, $composer);
            MutableState color3 = mm1.e0(onMenu, $composer);
            MutableState color4 = mm1.e0(onShare, $composer);
            MutableState color5 = mm1.e0(onInfo, $composer);
            // The first lambda depends on the onBack, online and onShare holders and is rebuilt if
            // any of those holder objects differs.
            boolean changed = $composer.changed(color2) | $composer.changed(color) | $composer.changed(color4);
            Object value = $composer.rememberedValue();
            Object empty = dc1.a;
            if (changed || value == empty) {
                value = new StatesLambda(color2, color, color4, (byte) 27);
                $composer.updateRememberedValue(value);
            }
            vy6.b(null, (ka3) value, $composer, 6);
            Boolean color6 = isOnline;
            boolean changed2 = $composer.changed(color3) | $composer.changed(isOnline);
            Object value2 = $composer.rememberedValue();
            if (changed2 || value2 == empty) {
                // Restarted through m27.j whenever isOnline flips, because the boolean is passed
                // both as the cache key and as the effect key.
                value2 = new BooleanEffect(isOnline, color3, null);
                $composer.updateRememberedValue(value2);
            }
            m27.j((ya3) value2, $composer, color6);
            fh4 focusManager = (fh4) $composer.consume(hm4.a);
            // Keyed on the onInfo holder and the focus manager read from hm4.a, so a different
            // focus manager instance rebuilds the lambda given to m27.e.
            boolean changed3 = $composer.changed(color5) | $composer.changedInstance(focusManager);
            Object value3 = $composer.rememberedValue();
            if (changed3 || value3 == empty) {
                value3 = new StatePairLambda(focusManager, color5, (byte) 18);
                $composer.updateRememberedValue(value3);
            }
            m27.e(focusManager, (ka3) value3, $composer);
            boolean changed4 = $composer.changed(color5);
            Object value4 = $composer.rememberedValue();
            if (changed4 || value4 == empty) {
                // Reads the onInfo holder only, so na8.b keeps one lambda while that holder stays
                // the same.
                value4 = new StateLambda(color5, (byte) 13);
                $composer.updateRememberedValue(value4);
            }
            na8.b((ia3) value4, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CallbacksRestart(onBack, onMenu, onShare, onInfo, $changed, (byte) 17));
        }
    }

    /**
     * Entry composable for the screen. It collects state, keeps long-lived helpers, runs side
     * effects, then emits a root box with ReaderContent and ReaderOverlays, followed by an
     * optional supplement dialog outside that box.
     */
    public static final void ReaderScreen(ReaderViewModel viewModel, ReaderRoute route, ReaderEvents events, ReaderActions actions, Modifier modifier, Composer $composer, int $changed) {
        $composer.startRestartGroup(1978083457);
        // 0x6000 fills modifier's slot with flags that pass the skip check, so modifier alone
        // never forces the body to run; the other four arguments are compared by instance.
        int $dirty = $changed | ($composer.changedInstance(viewModel) ? 4 : 2) | ($composer.changedInstance(route) ? 32 : 16) | ($composer.changedInstance(events) ? 256 : 128)
                | ($composer.changedInstance(actions) ? 2048 : 1024) | 0x6000;
        Modifier modifier2;
        if ($composer.shouldExecute(($dirty & 0x2493) != 9362, $dirty & 1)) {
            // Each later getValue call on this holder returns the latest collected state, which is
            // why the function reads it repeatedly instead of once.
            MutableState uiStateHolder$delegate = f14.j(viewModel.uiState, $composer);
            int viewModelBits = $dirty & 0xe;
            // The method reference to handleIntent is rebuilt only for a different view model, and
            // every intent callback below is keyed on it.
            boolean changedInstance = viewModelBits == 4 || $composer.changed(viewModel);
            Object value2 = $composer.rememberedValue();
            Object empty = dc1.a;
            if (changedInstance || value2 == empty) {
                IntentReference $this$reflAnonInterface$iv = new IntentReference(1, viewModel, ReaderViewModel.class, "handleIntent",
                        "handleIntent(Lcom/prinonor/ui/reader/contract/ReaderIntent;)V", 0, (byte) 14);
                $composer.updateRememberedValue($this$reflAnonInterface$iv);
                value2 = $this$reflAnonInterface$iv;
            }
            t64 handleIntent = (t64) value2;
            Object value3 = $composer.rememberedValue();
            // The scope, load state, navigator and settings holder are remembered without keys, so
            // they persist across recompositions and are not recreated even when viewModel
            // changes.
            if (value3 == empty) {
                value3 = m27.J($composer);
                $composer.updateRememberedValue(value3);
            }
            zk1 coroutineScope = (zk1) value3;
            Object value4 = $composer.rememberedValue();
            if (value4 == empty) {
                value4 = new rq7();
                $composer.updateRememberedValue(value4);
            }
            rq7 loadState = (rq7) value4;
            Object value5 = $composer.rememberedValue();
            if (value5 == empty) {
                value5 = new in6();
                $composer.updateRememberedValue(value5);
            }
            in6 readerNavigator = (in6) value5;
            Object value6 = $composer.rememberedValue();
            if (value6 == empty) {
                value6 = new mz4();
                $composer.updateRememberedValue(value6);
            }
            mz4 readerSettingsHolder$delegate = (mz4) value6;
            PendingReaderSettings pendingSettings = ((ReaderUiState) uiStateHolder$delegate.getValue()).pendingReaderSettings;
            vv5 chapterInfo2 = ((ReaderUiState) uiStateHolder$delegate.getValue()).currentChapterInfo;
            // Null when there is no current chapter; otherwise gd5.x's result goes into a holder
            // that the pages slot reads.
            MutableState chapterInfo = mm1.e0(chapterInfo2 != null ? gd5.x(chapterInfo2) : null, $composer);
            Boolean autoMarkAsRead;
            Float autoMarkAsReadThreshold;
            if (pendingSettings != null) {
                autoMarkAsRead = pendingSettings.autoMarkAsRead;
                autoMarkAsReadThreshold = pendingSettings.autoMarkAsReadThreshold;
            } else {
                autoMarkAsRead = null;
                autoMarkAsReadThreshold = null;
            }
            // The keys are the boxed auto-mark values, so the threshold object is rebuilt only
            // when either of them changes or pendingSettings goes to null.
            boolean value5Changed = $composer.changed(autoMarkAsRead) | $composer.changed(autoMarkAsReadThreshold);
            Object value7 = $composer.rememberedValue();
            if (value5Changed || value7 == empty) {
                // -1 when no threshold applies
                float threshold = pendingSettings != null && pendingSettings.autoMarkAsRead ? pendingSettings.autoMarkAsReadThreshold : -1.0F;
                // For example, autoMarkAsRead true with a threshold of 0.9 gives
                // ReadThreshold(0.9). With autoMarkAsRead false, the stored threshold is ignored.
                value7 = new ReadThreshold(threshold);
                $composer.updateRememberedValue(value7);
            }
            ReadThreshold readThreshold = (ReadThreshold) value7;
            Object value8 = $composer.rememberedValue();
            if (value8 == empty) {
                // Starts false. Its only other holder is the StatePairLambda built below, which in
                // turn goes only to the events collector.
                value8 = mm1.Q(Boolean.FALSE);
                $composer.updateRememberedValue(value8);
            }
            State showSettingsSidebar = (MutableState) value8;
            MutableState routeState = mm1.e0(route, $composer);
            // Rebuilt when mm1.e0 hands back a different route holder.
            boolean routeChanged = $composer.changed(routeState);
            Object value9 = $composer.rememberedValue();
            if (routeChanged || value9 == empty) {
                value9 = new StatePairLambda(showSettingsSidebar, routeState, (byte) 17);
                $composer.updateRememberedValue(value9);
            }
            ka3 func = (ka3) value9;
            ReaderUiState readerUiState = (ReaderUiState) uiStateHolder$delegate.getValue();
            ReaderSheet sheet = readerUiState.sheet;
            boolean isFirstLaunch;
            // The flag is read from the dd1.u local only when a sheet is set, the bars show,
            // loading is done, pages exist and no restore or supplement prompt is pending; in
            // every other case it is false.
            if (sheet != null && readerUiState.showBars && !readerUiState.isLoading && !readerUiState.pages.isEmpty()
                    && readerUiState.pendingRestoreProgress == null && readerUiState.pendingSupplement == null) {
                $composer.startReplaceGroup(394191359);
                isFirstLaunch = ((hf4) (qe9) $composer.consume(dd1.u)).b();
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-664968522);
                $composer.endReplaceGroup();
                isFirstLaunch = false;
            }
            Object value10 = $composer.rememberedValue();
            if (value10 == empty) {
                value10 = mm1.Q(Boolean.FALSE);
                $composer.updateRememberedValue(value10);
            }
            // Starts false and is handed only to the two effects below, so only they can turn it
            // on.
            MutableState tipState = (MutableState) value10;
            Boolean valueOf = isFirstLaunch;
            boolean changed = $composer.changed(isFirstLaunch);
            Object value11 = $composer.rememberedValue();
            if (changed || value11 == empty) {
                // Restarted whenever isFirstLaunch changes, since the same boolean is both the
                // cache key and the effect key.
                value11 = new FlagEffect(isFirstLaunch, tipState, null);
                $composer.updateRememberedValue(value11);
            }
            m27.j((ya3) value11, $composer, valueOf);
            Boolean valueOf2 = sheet == null;
            boolean changed2 = $composer.changed(sheet == null ? -1 : sheet.ordinal());
            Object value12 = $composer.rememberedValue();
            if (changed2 || value12 == empty) {
                // Keyed on the sheet's ordinal, with -1 for null, and restarted when the sheet
                // goes from present to absent or back.
                value12 = new SheetEffect(sheet, tipState, null, (byte) 19);
                $composer.updateRememberedValue(value12);
            }
            m27.j((ya3) value12, $composer, valueOf2);
            // The sheet reaches ReaderContent only while tipState is true; otherwise ReaderContent
            // sees no sheet at all.
            if (!(Boolean) tipState.getValue()) {
                sheet = null;
            }
            SessionState currentSupplement = ((ReaderUiState) uiStateHolder$delegate.getValue()).supplement;
            SessionState supplement;
            // While a restore prompt is pending or a sheet remains, ReaderContent gets a copy made
            // by SessionState.copy with fixed arguments instead of the current supplement.
            if (currentSupplement != null) {
                supplement = ((ReaderUiState) uiStateHolder$delegate.getValue()).pendingRestoreProgress != null || sheet != null
                        ? SessionState.copy(currentSupplement, 0.0F, true, 1) : currentSupplement;
            } else {
                supplement = null;
            }
            // Orientation and snackbar effects run only while the settings sidebar flag is false.
            if (!(Boolean) showSettingsSidebar.getValue()) {
                $composer.startReplaceGroup(2134734082);
                ReaderOrientation(readThreshold, ((ReaderUiState) uiStateHolder$delegate.getValue()).showBars,
                        ((ReaderUiState) uiStateHolder$delegate.getValue()).readerSettings.navigateChaptersAtEnds,
                        supplement != null && !supplement.titleExpanded, $composer, 0);
                // The snackbar also needs no restore prompt and no sheet; bit 8 is passed so
                // ReaderSnackbar compares viewModel by instance.
                if (((ReaderUiState) uiStateHolder$delegate.getValue()).pendingRestoreProgress == null && sheet == null) {
                    $composer.startReplaceGroup(-1732240100);
                    int stable = ReaderViewModel.$stable;
                    ReaderSnackbar(viewModel, $composer, 8 | viewModelBits);
                } else {
                    $composer.startReplaceGroup(2135157697);
                }
                $composer.endReplaceGroup();
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(2135163649);
                $composer.endReplaceGroup();
            }
            // Each intent callback depends only on handleIntent, so all of them are replaced
            // together when the view model changes.
            boolean changed3 = $composer.changed(handleIntent);
            Object value13 = $composer.rememberedValue();
            if (changed3 || value13 == empty) {
                value13 = new IntentLambda(handleIntent, (byte) 4);
                $composer.updateRememberedValue(value13);
            }
            ka3 onHideNavigationMenu = (ka3) value13;
            boolean changed4 = $composer.changed(handleIntent);
            Object value14 = $composer.rememberedValue();
            if (changed4 || value14 == empty) {
                value14 = new IntentLambda(handleIntent, (byte) 5);
                $composer.updateRememberedValue(value14);
            }
            ka3 onOrientationChanged = (ka3) value14;
            boolean changed5 = $composer.changed(handleIntent);
            Object value15 = $composer.rememberedValue();
            if (changed5 || value15 == empty) {
                value15 = new IntentAction(handleIntent, (byte) 6);
                $composer.updateRememberedValue(value15);
            }
            ia3 lifecycle = (ia3) value15;
            // Binds both handleIntent and the view model, so it is rebuilt when either changes.
            boolean changedInstance3 = $composer.changed(handleIntent) | (viewModelBits == 4 || $composer.changedInstance(viewModel));
            Object value16 = $composer.rememberedValue();
            if (changedInstance3 || value16 == empty) {
                value16 = new BoundCallback(handleIntent, viewModel, (byte) 22);
                $composer.updateRememberedValue(value16);
            }
            ReaderTopBarActions(onHideNavigationMenu, onOrientationChanged, lifecycle, (ia3) value16, $composer, 0);
            boolean changed6 = $composer.changed(handleIntent);
            Object value17 = $composer.rememberedValue();
            if (changed6 || value17 == empty) {
                value17 = new IntentAction(handleIntent, (byte) 7);
                $composer.updateRememberedValue(value17);
            }
            hwa.a(false, (ia3) value17, $composer, 0, 1);
            String fallbackError = hwa.e0((StringResource) ReaderStrings.fallbackError.getValue(), $composer, 0);
            fq6 eventFlow = viewModel.events;
            // Keyed on func, the scope, the fallback text and handleIntent. The navigator and load
            // state are not keys because they are remembered once.
            boolean changed7 = $composer.changed(func) | $composer.changed(coroutineScope) | $composer.changed(fallbackError) | $composer.changed(handleIntent);
            Object value18 = $composer.rememberedValue();
            if (changed7 || value18 == empty) {
                value18 = new ReaderEventsCollector(func, coroutineScope, readerNavigator, loadState, fallbackError, handleIntent, null);
                $composer.updateRememberedValue(value18);
            }
            // Hands the view model's events flow and the collector to na8.a.
            na8.a(eventFlow, (ya3) value18, $composer, 0);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fillMaxSize = bp7.d(modifierCompanion, 1.0F);
            MeasurePolicy measurementPolicy = tl0.c(mp3.d, false);
            int $composer$cached2 = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap data$iv = $composer.getCurrentCompositionLocalMap();
            Modifier fromNodeCompanion = cw0.J($composer, fillMaxSize);
            xb1.w1.getClass();
            // Opens the full-size root box; the setters run in the same order as for
            // ReaderContent's root node.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer.useNode();
            }
            ne8.e(db8.i, $composer, measurementPolicy);
            ne8.e(db8.h, $composer, data$iv);
            Integer keyHash = $composer$cached2;
            ne8.e(db8.j, $composer, keyHash);
            ne8.d($composer);
            ne8.e(db8.g, $composer, fromNodeCompanion);
            ReaderUiState contentState = (ReaderUiState) uiStateHolder$delegate.getValue();
            Modifier redundantCompanion;
            // While a restore prompt is pending, the content gets a modifier from nd7.a with a
            // constant lambda; otherwise it gets a plain Modifier.Companion.
            if (((ReaderUiState) uiStateHolder$delegate.getValue()).pendingRestoreProgress != null) {
                $composer.startReplaceGroup(1114300914);
                Object value19 = $composer.rememberedValue();
                if (value19 == empty) {
                    value19 = new ConstantLambda((byte) 17);
                    $composer.updateRememberedValue(value19);
                }
                redundantCompanion = nd7.a(modifierCompanion, (ka3) value19);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1114301827);
                $composer.endReplaceGroup();
                redundantCompanion = modifierCompanion;
            }
            // The same handleIntent reference serves as onAction for both the content and the
            // overlays.
            ka3 onAction = (ka3) handleIntent;
            // ReaderPagesSlot captures the pending settings, chapter holder, navigator, adjusted
            // supplement, handleIntent, events and the state holder, so the pages slot reads the
            // same shared objects.
            ReaderContent(contentState, loadState, onAction, redundantCompanion, sheet,
                    uoa.E(1853942131, new ReaderPagesSlot(pendingSettings, viewModel, chapterInfo, readerSettingsHolder$delegate, readerNavigator, supplement, handleIntent, events, uiStateHolder$delegate), $composer),
                    $composer, 196656);
            RestoreProgressPrompt pendingRestoreProgress = ((ReaderUiState) uiStateHolder$delegate.getValue()).pendingRestoreProgress;
            la1 pageLoader = viewModel.pageLoader;
            boolean changed8 = $composer.changed(readThreshold);
            Object value20 = $composer.rememberedValue();
            if (changed8 || value20 == empty) {
                value20 = new ThresholdLambda(readThreshold, (byte) 1);
                $composer.updateRememberedValue(value20);
            }
            // Rebuilt only when a different ReadThreshold is created, which happens when the
            // auto-mark values change.
            ka3 onThresholdChanged = (ka3) value20;
            // The shift moves actions' flags from bits 10-12 into the sixth slot at bits 16-18.
            // For example, a changed actions (2048) becomes 0x20000, which survives the 0x70000
            // mask.
            ReaderOverlays.Overlays(pendingRestoreProgress, pendingSettings, pageLoader, onAction, onThresholdChanged, actions, $composer, 0x70000 & $dirty << 6);
            // Closes the root box, so the supplement dialog below is emitted outside it.
            $composer.endNode();
            SupplementPrompt pendingSupplement = ((ReaderUiState) uiStateHolder$delegate.getValue()).pendingSupplement;
            // The two branches use adjacent group keys, so a prompt appearing or going away swaps
            // the group instead of reusing its slots.
            if (pendingSupplement == null) {
                $composer.startReplaceGroup(2139293995);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(2139293996);
                String message = pendingSupplement.message;
                // Bits 7-9 are the events slot, so 256 means events changed. The confirm action is
                // rebuilt when events, the prompt instance or the view model changes.
                boolean changed9 = ($dirty & 0x380) == 256 | $composer.changedInstance(pendingSupplement) | (viewModelBits == 4 || $composer.changedInstance(viewModel));
                Object value21 = $composer.rememberedValue();
                if (changed9 || value21 == empty) {
                    value21 = new PromptAction(events, pendingSupplement, viewModel, (byte) 23);
                    $composer.updateRememberedValue(value21);
                }
                ia3 onConfirm = (ia3) value21;
                boolean changed10 = $composer.changed(handleIntent);
                Object value22 = $composer.rememberedValue();
                if (changed10 || value22 == empty) {
                    value22 = new IntentAction(handleIntent, (byte) 5);
                    $composer.updateRememberedValue(value22);
                }
                ReaderWidgets.SupplementDialog(message, onConfirm, (ia3) value22, $composer, 0);
                $composer.endReplaceGroup();
            }
            // After the body runs, the restart lambda receives Modifier.Companion; when skipped,
            // it receives the original modifier.
            modifier2 = modifierCompanion;
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ReaderScreenRestart(viewModel, route, events, actions, modifier2, $changed, (byte) 10));
        }
    }

    /**
     * Feeds the threshold held by density into ThresholdEffect. From ReaderScreen that value is -1
     * unless auto-mark-as-read is enabled, and it is recomposed only when a new ReadThreshold
     * arrives.
     */
    public static final void ReaderSpacer(ReadThreshold density, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1638703988);
        int $dirty = ($composer.changed(density) ? 4 : 2) | $changed;
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            ReaderWindowEffects.ThresholdEffect(density.threshold(), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SpacerUpdate(density, $changed, (byte) 3));
        }
    }
}
