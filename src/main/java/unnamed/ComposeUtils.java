/*
 * Builds screens and pieces of them with the Compose runtime, and holds several unrelated helper
 * groups next to them. The screen functions are top bars, item lists and grids, a navigation
 * display with animated scene changes, error and progress states, file rows, and the
 * authentication and download routes. Several screen functions call one another: NavDisplay builds
 * the scene state and passes it to AnimatedSceneHost, StateContent picks ErrorState or
 * ProgressState, and each route feeds its view model's state into its screen. Every composable
 * tracks which arguments changed in an int of per-parameter slots and can skip its body when
 * nothing did. The other groups are length-prefixed Parcel field writers, typed getters over a
 * Map, duration parsing that ends in durationToNanos, null-safe equality and compare helpers, and
 * an abstract element encoder. The only mutable static state is hasNetworkStatePermission, which
 * readDnsStatus fills on its first call.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.EdgeEffect;

import java.lang.annotation.Annotation;
import java.text.ParseException;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import org.koin.core.scope.Scope;

/**
 * Abstract base for an encoder of gj2 and kc1. Subclasses supply encodeElement and the primitive
 * writers g, h, i, j, l, m, o, q and s, plus viewAt and isReady. The static members are
 * independent helpers that use no instance state.
 */
public abstract class ComposeUtils implements gj2, kc1 {
    /**
     * Null until readDnsStatus first checks the permission. After that it holds the result, and no
     * code in this class resets it, so the check runs at most once per loaded class unless two
     * calls race past the null test.
     */
    public static Boolean hasNetworkStatePermission;
    public static final float[] degreeValues = new float[91];
    public static final na1 composableLambda1;
    public static final na1 composableLambda2;
    public static final na1 composableLambda3;
    public static final na1 composableLambda4;
    public static final na1 composableLambda5;
    public static final na1 composableLambda6;
    /**
     * Passed as the first argument to xlb.h in ItemGrid. The single instance is shared by every
     * grid.
     */
    public static final gu0 defaultSpec;
    /**
     * Shared zero-length result that compactArray returns for null or empty input, so callers get
     * a non-null array without a new allocation each time.
     */
    public static final if7[] EMPTY_DESCRIPTOR_ARRAY;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;
    public static final vq3 defaultEntry;

    static {
        // Runs once when the class loads. Each na1 gets a fixed integer key, false, and a content
        // object built from a byte selector. Reusing one instance per constant means every caller
        // gets the same object each time.
        x6 content1 = new x6((byte) 19);
        composableLambda1 = new na1(-1923723856, false, content1);
        x6 content2 = new x6((byte) 20);
        composableLambda2 = new na1(1093369058, false, content2);
        x6 content3 = new x6((byte) 21);
        composableLambda3 = new na1(-2067141212, false, content3);
        va1 content4 = new va1((byte) 20);
        composableLambda4 = new na1(-426544607, false, content4);
        wa1 content5 = new wa1((byte) 27);
        composableLambda5 = new na1(1609468200, false, content5);
        wa1 content6 = new wa1((byte) 28);
        composableLambda6 = new na1(680245711, false, content6);
        defaultSpec = new gu0(330.0F);
        EMPTY_DESCRIPTOR_ARRAY = new if7[0];
        EMPTY_STACK_TRACE = new StackTraceElement[0];
        defaultEntry = new vq3((byte) 23);
    }

    /**
     * Top bar that can switch between search and selection layouts. It checks each argument for
     * changes, then emits one n78.a container whose content is a ku2 holding every argument plus
     * an adjusted mode.
     */
    public static final void AppTopBar(eu2 mode, String title, int count, int selectedCount, ua8 barType, ia3 onBack,
            ka3 onQueryChange, ia3 onSearch, ia3 onClear, ia3 onSelectAll, ka3 onAction, ia3 onClose, Modifier modifier,
            na1 actions, Composer composer, int changed) {
        composer.startRestartGroup(182917955);
        // Each parameter owns a three-bit slot starting at bit 1. The code ORs in 4 shifted into
        // the slot when the composer saw a new value and 2 when it saw the same one. For example,
        // title in slot 1 gives 32 or 16, and onSelectAll in slot 9 gives 536870912 or 268435456.
        int baseDirty = changed | (composer.changed(mode.ordinal()) ? 4 : 2);
        int dirty = baseDirty | (composer.changed(title) ? 32 : 16) | (composer.changed(count) ? 256 : 128)
                | (composer.changed(selectedCount) ? 2048 : 1024)
                | (composer.changed(barType.ordinal()) ? 16384 : 8192) | (composer.changedInstance(onBack) ? 131072 : 65536)
                | (composer.changedInstance(onQueryChange) ? 1048576 : 524288)
                | (composer.changedInstance(onSearch) ? 8388608 : 4194304) | (composer.changedInstance(onClear) ? 67108864 : 33554432)
                | (composer.changedInstance(onSelectAll) ? 536870912 : 268435456);
        // The second flag word covers the parameters past slot 9. The constant 0xd80 presets the
        // modifier and actions slots to both bits set. Those slots then always read as unchanged,
        // so neither argument can force the body to run.
        int dirty1 = 0xd80 | (composer.changedInstance(onAction) ? 4 : 2) | (composer.changedInstance(onClose) ? 32 : 16);
        // 306783378 is 0x12492492, the sum of the "same" bits of slots 0 to 9. The mask adds bit
        // 0, the force flag. For example, if only count changed, its slot holds 256 instead of
        // 128, bit 0x80 is clear, the comparison differs, and the body runs.
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378 || (dirty1 & 0x493) != 1170, dirty & 1)) {
            eu2 effectiveMode;
            // A PersistentSearch bar never shows the separate SEARCH mode, so SEARCH is mapped to
            // DEFAULT here. The original mode is still passed on as the last ku2 argument, so the
            // content can see both values.
            if (barType == ua8.PersistentSearch) {
                eu2 searchMode = eu2.SEARCH;
                effectiveMode = mode;
                if (mode == searchMode) {
                    effectiveMode = eu2.DEFAULT;
                }
            } else {
                effectiveMode = mode;
            }
            // The numeric key 949061662 on uoa.E must stay the same between compositions. If it
            // changes, the content lambda's group no longer matches the previous one.
            n78.a(modifier, null, 0L, 0L, 0.0F, 0.0F, null,
                    uoa.E(949061662, new ku2(effectiveMode, count, barType, onBack, actions, selectedCount, onSearch,
                            onClear, onSelectAll, onAction, onClose, title, onQueryChange, mode), composer),
                    composer, 12582918, 126);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body read state that could trigger
        // recomposition. Otherwise the scope gets a ku2 holding the original arguments and the
        // unmodified changed value.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ku2(mode, title, count, selectedCount, barType, onBack, onQueryChange, onSearch, onClear,
                    onSelectAll, onAction, onClose, modifier, actions, changed));
        }
    }

    /**
     * From API 31, the pull goes to og2.c, and its return value is passed through. Older platforms
     * call EdgeEffect.onPull directly and return the requested delta unchanged, because that API
     * reports no consumed distance.
     */
    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return og2.c(effect, deltaDistance, displacement);
        }
        effect.onPull(deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Shows the items as a single list, or shows an empty-state image and text when items is
     * empty. The list path creates one layout node and installs a scroll hook and click handlers,
     * each remembered in the composer.
     */
    public static final void ItemColumn(float bottomPadding, ju3 items, nu3 state, gh1 imageLoader,
            boolean selectionMode, ka3 onIntent, Composer composer, int changed) {
        composer.startRestartGroup(-1885375356);
        int dirty = changed | (composer.changed(bottomPadding) ? 4 : 2) | (composer.changed(items) ? 32 : 16)
                | (composer.changed(state) ? 256 : 128) | (composer.changed(imageLoader) ? 2048 : 1024)
                | (composer.changed(selectionMode) ? 16384 : 8192) | (composer.changedInstance(onIntent) ? 131072 : 65536);
        ScopeUpdateScope scope;
        t92 updateScope;
        // 74898 is 0x12492, the "same" bits of the six parameter slots, so the body is skipped
        // only when all six arguments are unchanged and the force bit is clear.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            boolean isEmpty = items.isEmpty();
            Modifier.Companion baseModifier = Modifier.Companion;
            // The empty path shows a picture and text through v4a.c, padded at the bottom by
            // bottomPadding. It has its own keyed replace group, so moving between the empty and
            // list layouts replaces the slot contents instead of reusing them.
            if (isEmpty) {
                composer.startReplaceGroup(-1929628033);
                v4a.c((DrawableResource) cf2.w.getValue(), hwa.e0((StringResource) j08.k.getValue(), composer, 0),
                        mm1.W(baseModifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7), composer, 0, 0);
                composer.endReplaceGroup();
                // This path returns early, before the shared tail at the end of the method. It
                // therefore ends the restart group and registers its own t92 here, with selector 1
                // instead of 0. Without this, the scope would not be able to restart.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    updateScope = new t92(bottomPadding, items, state, imageLoader, selectionMode, onIntent, changed,
                            (byte) 1);
                    scope.updateScope(updateScope);
                    return;
                }
                return;
            }
            int unchanged = 0;
            composer.startReplaceGroup(-1929382978);
            composer.endReplaceGroup();
            // The list state is created through lc4.a and kept by the composer. It is also used as
            // the key for the remembered scroll hook below, so a new state instance rebuilds that
            // hook.
            ic4 listState = lc4.a(0, 3, composer);
            Modifier fillModifier = bp7.d(baseModifier, 1.0F);
            MeasurePolicy measurePolicy = k71.a(vy6.e, mp3.p, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = cw0.J(composer, fillModifier);
            // Standard node emission: on first insertion the composer creates a node from the
            // ComposeUiNode constructor; on later passes it reuses the existing node. The ne8.e
            // calls that follow must run in this order on both paths.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // Sets the measure policy, the composition local map and the composite key hash on the
            // node in turn. ne8.d is called before the modifier is set, matching the order used in
            // every other node block in this file.
            ne8.e(db8.i, composer, measurePolicy);
            ne8.e(db8.h, composer, localMap);
            Integer hashKey = compositeKeyHash;
            ne8.e(db8.j, composer, hashKey);
            ne8.d(composer);
            ne8.e(db8.g, composer, materialized);
            // Remembered values are read back by position. The scroll hook, the click handler and
            // the long-click handler must therefore always be requested in this order, and none of
            // these calls may be skipped on any path.
            boolean stateChanged = composer.changed(listState);
            Object cachedScroll = composer.rememberedValue();
            Object emptyValue = dc1.a;
            if (stateChanged || cachedScroll == emptyValue) {
                cachedScroll = new z20(listState, (byte) 2);
                composer.updateRememberedValue(cachedScroll);
            }
            hr1.f(0, 1, (ia3) cachedScroll, composer, null);
            // Isolates the onIntent slot (slot 5). The handlers are rebuilt only when that slot
            // reads 131072, the "changed" pattern, or when the remembered slot is still empty.
            int intentBits = 0x70000 & dirty;
            int clickChanged = intentBits == 131072 ? 1 : 0;
            Object cachedClick = composer.rememberedValue();
            if (clickChanged != 0 || cachedClick == emptyValue) {
                cachedClick = new a5(onIntent, (byte) 13);
                composer.updateRememberedValue(cachedClick);
            }
            ka3 onClick = (ka3) cachedClick;
            int longClickChanged = intentBits == 131072 ? 1 : unchanged;
            Object cachedLongClick = composer.rememberedValue();
            if (longClickChanged != 0 || cachedLongClick == emptyValue) {
                cachedLongClick = new a5(onIntent, (byte) 14);
                composer.updateRememberedValue(cachedLongClick);
            }
            // The shifts move slots into the positions hr1.g expects. For example, dirty >> 3 &
            // 0x380 moves the imageLoader slot from 0x1c00 to 0x380. In the second word, dirty <<
            // 18 & 0x380000 moves the bottomPadding slot from 0xe down to slot 6.
            hr1.g(null, items, imageLoader, false, false, false, selectionMode, onClick, null, listState, null, null,
                    state, (ka3) cachedLongClick, null, bottomPadding, composer,
                    dirty & 0x70 | dirty >> 3 & 0x380 | dirty << 6 & 0x380000, dirty & 0x380 | dirty << 18 & 0x380000,
                    52537);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        updateScope = new t92(bottomPadding, items, state, imageLoader, selectionMode, onIntent, changed, (byte) 0);
        scope.updateScope(updateScope);
    }

    /** Parses a duration such as "1.5s" or "-3s" into nanoseconds. */
    public static long parseDuration(String value) throws ParseException {
        // Parses a leading optional minus sign, decimal seconds, an optional fraction and a
        // required trailing 's'. An empty string or a missing 's' fails here before any parsing.
        // Inputs like "s" or ".5s" leave an empty seconds part, and Long.parseLong then throws
        // NumberFormatException rather than ParseException.
        if (value.isEmpty() || value.charAt(value.length() - 1) != 's') {
            throw new ParseException("Invalid duration string: ".concat(value), 0);
        }
        // The sign is removed before parsing and applied at the end to both seconds and nanos.
        // This keeps the two parts of a negative value with the same sign, which durationToNanos
        // requires.
        int negative;
        if (value.charAt(0) == '-') {
            value = value.substring(1);
            negative = 1;
        } else {
            negative = 0;
        }
        String secondsPart = value.substring(0, value.length() - 1);
        // Splits at the first '.' (character code 46). Everything after it becomes the fractional
        // part, and no dot means a fraction of zero.
        int dot = secondsPart.indexOf(46);
        String nanosPart;
        if (dot != -1) {
            nanosPart = secondsPart.substring(dot + 1);
            secondsPart = secondsPart.substring(0, dot);
        } else {
            nanosPart = "";
        }
        long seconds = Long.parseLong(secondsPart);
        int nanos;
        if (nanosPart.isEmpty()) {
            nanos = 0;
        } else {
            nanos = 0;
            // Reads exactly nine digit positions, padding short fractions with zeros and ignoring
            // digits past the ninth. For example, "1.5s" gives 500000000 nanos, and
            // "0.0000000019s" keeps only the first nine digits, giving 0 nanos.
            for (int digit = 0; digit < 9; digit++) {
                nanos *= 10;
                if (digit < nanosPart.length()) {
                    if (nanosPart.charAt(digit) < '0' || nanosPart.charAt(digit) > '9') {
                        throw new ParseException("Invalid nanoseconds.", 0);
                    }
                    nanos = nanosPart.charAt(digit) - 48 + nanos;
                }
            }
        }
        // A negative value here means a second minus sign got past the first check. For example,
        // "--3s" strips one '-' and parses "-3". The message quotes the string without its first
        // minus sign.
        if (seconds < 0L) {
            throw new ParseException("Invalid duration string: ".concat(value), 0);
        }
        if (negative != 0) {
            seconds = -seconds;
            nanos = -nanos;
        }
        // durationToNanos signals invalid ranges with IllegalArgumentException, which is rethrown
        // as ParseException so callers only deal with ParseException for out-of-range input.
        try {
            return durationToNanos(nanos, seconds);
        } catch (IllegalArgumentException e) {
            throw new ParseException("Duration value is out of range.", 0);
        }
    }

    /**
     * Animates between scenes of an o77 navigation state. It tracks z-order so that pushes stack
     * on top and pops slide underneath, keeps a history of scenes shown, and switches between
     * predictive-back seeking and plain animation.
     */
    public static final void AnimatedSceneHost(o77 navState, eh5 transitionState, Modifier modifier, sh0 contentAlignment,
            ka3 transitionSpec, ka3 popTransitionSpec, ya3 predictivePopTransitionSpec, Composer composer, int changed) {
        composer.startRestartGroup(-303833701);
        int dirty;
        // Each slot is compared only if the caller left it at zero. A caller that already knows a
        // parameter's state passes those bits in changed, and this function trusts them. Slot 4 is
        // always compared against null.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(navState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(transitionState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(contentAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(null) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(transitionSpec) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(popTransitionSpec) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(predictivePopTransitionSpec) ? 8388608 : 4194304;
        }
        boolean trueValue = true;
        // 4793490 is 0x492492, the "same" bits of slots 0 to 7. Any changed parameter or the force
        // bit runs the body.
        if (composer.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // On a restart with valid defaults, the defaults group is skipped. This function
            // computes no default values, so both paths then continue with the arguments as given.
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            k77 currentScene = navState.c;
            ArrayList entries = navState.a;
            // The va7 is created only once, from the scene current at first composition. After
            // that, only the effects below move it, so a later change to navState.c doesn't reset
            // it directly.
            Object cachedSceneState = composer.rememberedValue();
            Object emptyValue = dc1.a;
            if (cachedSceneState == emptyValue) {
                cachedSceneState = new va7(currentScene);
                composer.updateRememberedValue(cachedSceneState);
            }
            va7 sceneState = (va7) cachedSceneState;
            // The transition is labelled "scene". Its a holder gives the currently displayed
            // scene, and its d holder gives the target. Both are read below to pick z-indices.
            pw8 transition = aoa.K(sceneState, "scene", composer, 56);
            k77 peekScene = (k77) o61.Q0(navState.d);
            hh5 backEvent = (hh5) transitionState.a.getValue();
            boolean inPredictiveBack = backEvent instanceof gh5;
            boolean isPredictiveBack;
            // Predictive back needs both a gh5 event and a scene to reveal, taken from navState.d
            // via o61.Q0. With either one missing, the normal animate path is used.
            if (inPredictiveBack && peekScene != null) {
                isPredictiveBack = true;
            } else {
                isPredictiveBack = false;
            }
            // An fh5 event gives progress 0 and swipe edge 2. A gh5 event supplies both values
            // from its a field. Any other event type hands off to bn9.i and returns at once.
            boolean isIdle = backEvent instanceof fh5;
            float progress;
            if (isIdle) {
                progress = 0.0F;
            } else {
                if (!inPredictiveBack) {
                    bn9.i();
                    return;
                }
                progress = ((gh5) backEvent).a.b;
            }
            int swipeEdge;
            if (isIdle) {
                swipeEdge = 2;
            } else {
                if (!inPredictiveBack) {
                    bn9.i();
                    return;
                }
                swipeEdge = ((gh5) backEvent).a.a;
            }
            // Builds the list of entry keys (field b of each rg5) only once and keeps it in a
            // MutableState. The pop check below compares new keys against this list and then
            // replaces it.
            Object cachedKeys = composer.rememberedValue();
            if (cachedKeys == emptyValue) {
                int capacity = p61.o(entries, 10);
                ArrayList keys = new ArrayList<>(capacity);
                int size = entries.size();
                int index = 0;
                while (index < size) {
                    Object element = entries.get(index);
                    index++;
                    keys.add(((rg5) element).b);
                }
                cachedKeys = mm1.Q(keys);
                composer.updateRememberedValue(cachedKeys);
            }
            MutableState previousKeys = (MutableState) cachedKeys;
            // Recomputed only when the entries list changes. The result is remembered, so a later
            // recomposition with the same entries keeps the earlier pop decision instead of
            // comparing the keys again.
            boolean entriesChanged = composer.changed(entries);
            Object cachedPop = composer.rememberedValue();
            if (entriesChanged || cachedPop == emptyValue) {
                List oldKeys = (List) previousKeys.getValue();
                int capacity = p61.o(entries, 10);
                ArrayList newKeys = new ArrayList<>(capacity);
                int size = entries.size();
                int index = 0;
                while (index < size) {
                    Object element = entries.get(index);
                    index++;
                    newKeys.add(((rg5) element).b);
                }
                boolean pop;
                check: {
                    // A pop keeps the same root and a shorter prefix of the old keys
                    if (areEqual(o61.I0(oldKeys), o61.I0(newKeys)) && newKeys.size() <= oldKeys.size()) {
                        // Walks the indices of newKeys while indices.e holds. Each matching key
                        // continues the loop, and the first mismatch is kept. For example, old [A,
                        // B, C] and new [A, B] match at indices 0 and 1, leaving mismatch null,
                        // while new [A, D] stops at index 1.
                        c04 indices = p61.C(newKeys).iterator();
                        while (true) {
                            Object mismatch;
                            if (indices.e) {
                                mismatch = indices.next();
                                int keyIndex = ((Number) mismatch).intValue();
                                if (areEqual(newKeys.get(keyIndex), oldKeys.get(keyIndex))) {
                                    continue;
                                }
                            } else {
                                mismatch = null;
                            }
                            // Counts as a pop only when every shared position matched and the new
                            // list is strictly shorter. For example, [A, B, C] to [A, B] is a pop,
                            // but an identical [A, B, C] is not, because the sizes are equal.
                            if (mismatch == null && newKeys.size() != oldKeys.size()) {
                                pop = true;
                                break check;
                            }
                            break;
                        }
                    }
                    pop = false;
                }
                // Stores the new keys so the next change is compared against this state and not
                // against the first composition's.
                previousKeys.setValue(newKeys);
                cachedPop = pop;
                composer.updateRememberedValue(cachedPop);
            }
            boolean isPop = (Boolean) cachedPop;
            Object cachedHistory = composer.rememberedValue();
            if (cachedHistory == emptyValue) {
                cachedHistory = new fs7();
                composer.updateRememberedValue(cachedHistory);
            }
            fs7 sceneHistory = (fs7) cachedHistory;
            // Maps each scene's zn key to its z-index. It is created once with capacity 6 and
            // updated on every pass, so indices persist across transitions until the cleanup
            // effect changes them.
            Object cachedZIndices = composer.rememberedValue();
            if (cachedZIndices == emptyValue) {
                int defaultCapacity = qm5.a;
                cachedZIndices = new ge5(6);
                composer.updateRememberedValue(cachedZIndices);
            }
            ge5 zIndices = (ge5) cachedZIndices;
            b8a currentHolder = transition.a;
            zz5 targetHolder = transition.d;
            k77 currentValue = (k77) currentHolder.A();
            zn currentKey = new zn(currentValue);
            k77 targetValue = (k77) targetHolder.getValue();
            zn targetKey = new zn(targetValue);
            // A scene seen for the first time gets z 0 and is recorded at once, so the lookups
            // below always find the current key.
            int keyIndex = zIndices.b(currentKey);
            float currentZIndex;
            if (keyIndex >= 0) {
                currentZIndex = zIndices.c[keyIndex];
            } else {
                currentZIndex = 0.0F;
                zIndices.e(currentKey, 0.0F);
            }
            float targetZIndex;
            // Picks the target's z in four cases. A known target that is not navState's current
            // scene keeps its z. The same key as current keeps current's z. A forward move gets
            // current plus 1. A pop or predictive back gets current minus 1. For example, with
            // current at 0, a push gives 1 and a pop gives -1.
            if (!isPredictiveBack && !areEqual(targetHolder.getValue(), currentScene) && zIndices.b(targetKey) >= 0) {
                targetZIndex = zIndices.c(targetKey);
            } else if (currentKey.equals(targetKey)) {
                targetZIndex = currentZIndex;
            } else if (!isPop && !isPredictiveBack) {
                targetZIndex = currentZIndex + 1.0F;
            } else {
                targetZIndex = currentZIndex - 1.0F;
            }
            // Records the target in the scene history and its z in zIndices before the content map
            // is built, so the new scene is already part of the ordering.
            sceneHistory.put(targetKey, targetHolder.getValue());
            sr7 historyEntries = sceneHistory.d;
            zIndices.e(targetKey, targetZIndex);
            ArrayList overlayScenes = navState.b;
            Object cachedOverlayStack = composer.rememberedValue();
            if (cachedOverlayStack == emptyValue) {
                cachedOverlayStack = new ds7();
                composer.updateRememberedValue(cachedOverlayStack);
            }
            ds7 overlayStack = (ds7) cachedOverlayStack;
            // The overlay effect is keyed on the overlay list instance. A new list instance
            // relaunches it with the same remembered overlay stack.
            boolean overlaysChanged = composer.changedInstance(overlayScenes);
            Object cachedOverlayEffect = composer.rememberedValue();
            if (overlaysChanged || cachedOverlayEffect == emptyValue) {
                cachedOverlayEffect = new r5(overlayScenes, overlayStack, null, (byte) 17);
                composer.updateRememberedValue(cachedOverlayEffect);
            }
            m27.j((ya3) cachedOverlayEffect, composer, overlayScenes);
            List historyList = o61.j1(historyEntries);
            f2 overlayList = uo1.v(overlayStack).c;
            String zIndexKey = zIndices.toString();
            // The non-short-circuit | makes sure each composer.changed call runs. With ||, a true
            // first term would skip later calls and shift every remembered slot after it.
            boolean contentChanged = composer.changed(historyList) | composer.changed(overlayList) | composer.changed(zIndexKey);
            Object cachedContentMap = composer.rememberedValue();
            if (contentChanged || cachedContentMap == emptyValue) {
                d15 contentMap = new d15();
                ArrayList distinctScenes = new ArrayList<>();
                // Sorts the history entries with a v51 comparator built on zIndices, then collects
                // their scenes. The loop keeps only the first occurrence of each scene, so a scene
                // stored under two keys appears once.
                Iterable sortedEntries = (Iterable) o61.c1(historyEntries, new v51(zIndices, (byte) 3));
                int capacity = p61.o(sortedEntries, 10);
                ArrayList sortedScenes = new ArrayList<>(capacity);
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedEntries) {
                    sortedScenes.add((k77) entry.getValue());
                }
                int size = sortedScenes.size();
                int index = 0;
                while (index < size) {
                    Object element = sortedScenes.get(index);
                    index++;
                    k77 scene = (k77) element;
                    if (!distinctScenes.contains(scene)) {
                        distinctScenes.add(scene);
                    }
                }
                // The overlay stack is joined with the distinct scenes through o61.V0. The
                // combined list is reversed through o61.Z0 unless the target equals o61.I0 of the
                // distinct scenes.
                boolean targetIsLast = areEqual(targetHolder.getValue(), o61.I0(distinctScenes));
                List orderedScenes = o61.V0(overlayStack, distinctScenes);
                if (!targetIsLast) {
                    orderedScenes = o61.Z0(orderedScenes);
                }
                // For each scene in order, the map records the entry keys of the scenes before it,
                // and only then adds the scene's own keys. The first scene is therefore mapped to
                // an empty set, and each later scene sees every earlier scene's keys.
                Set seenKeys = new LinkedHashSet<>();
                int sceneCount = orderedScenes.size();
                for (int sceneIndex = 0; sceneIndex < sceneCount; sceneIndex++) {
                    k77 scene = (k77) orderedScenes.get(sceneIndex);
                    contentMap.put(new zn(scene), o61.n1(seenKeys));
                    List sceneEntries = scene.b();
                    int entryCapacity = sceneEntries.size();
                    ArrayList sceneKeys = new ArrayList<>(entryCapacity);
                    int entryCount = sceneEntries.size();
                    for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
                        sceneKeys.add(((rg5) sceneEntries.get(entryIndex)).b);
                    }
                    seenKeys.addAll(sceneKeys);
                }
                cachedContentMap = contentMap.b();
                composer.updateRememberedValue(cachedContentMap);
            }
            Map contentByScene = (Map) cachedContentMap;
            k77 displayedScene;
            // Shows whichever of current and target has the higher z. A tie goes to the current
            // scene, so a transition to a scene with equal z keeps showing the current one.
            if (currentZIndex >= targetZIndex) {
                displayedScene = (k77) transition.a.A();
            } else {
                displayedScene = (k77) targetHolder.getValue();
            }
            // Only one of the two effects runs per composition, each in its own keyed replace
            // group. The seek effect is keyed on peekScene and the animate effect on currentScene,
            // so switching modes replaces the other effect's slots.
            if (isPredictiveBack) {
                composer.startReplaceGroup(-2006502809);
                Float boxedProgress = progress;
                boolean seekChanged = composer.changedInstance(sceneState) | composer.changed(progress) | composer.changed(peekScene);
                Object cachedSeek = composer.rememberedValue();
                if (seekChanged || cachedSeek == emptyValue) {
                    mg5 seekEffect = new mg5(sceneState, progress, peekScene, null, (byte) 0);
                    composer.updateRememberedValue(seekEffect);
                    cachedSeek = seekEffect;
                }
                m27.k(peekScene, boxedProgress, (ya3) cachedSeek, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2006246408);
                boolean animateChanged = composer.changedInstance(sceneState) | composer.changed(currentScene) | composer.changed(transition);
                Object cachedAnimate = composer.rememberedValue();
                if (animateChanged || cachedAnimate == emptyValue) {
                    kz0 animateEffect = new kz0(sceneState, currentScene, transition, null, (byte) 8);
                    composer.updateRememberedValue(animateEffect);
                    cachedAnimate = animateEffect;
                }
                m27.j((ya3) cachedAnimate, composer, currentScene);
                composer.endReplaceGroup();
            }
            // Each spec parameter counts as changed when its slot already reads "changed", or when
            // the slot is undecided and composer.changed sees a new value. The scene, swipe edge,
            // pop flag and mode are always compared directly.
            boolean specChanged = composer.changed(isPredictiveBack) | composer.changed(displayedScene) | composer.changed(swipeEdge)
                    | ((dirty & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(predictivePopTransitionSpec)
                            || (dirty & 0xc00000) == 8388608)
                    | composer.changed(isPop)
                    | ((dirty & 0x380000 ^ 0x180000) > 1048576 && composer.changed(popTransitionSpec)
                            || (dirty & 0x180000) == 1048576)
                    | (((dirty & 0x70000 ^ 0x30000) <= 131072 || !composer.changed(transitionSpec))
                            && (dirty & 0x30000) != 131072 ? false : trueValue);
            Object cachedSpec = composer.rememberedValue();
            if (specChanged || cachedSpec == emptyValue) {
                cachedSpec = new kg5(isPredictiveBack, displayedScene, swipeEdge, predictivePopTransitionSpec, isPop,
                        popTransitionSpec, transitionSpec);
                composer.updateRememberedValue(cachedSpec);
            }
            ka3 contentTransform = (ka3) cachedSpec;
            // A new pu6 is created on every pass and goes only into the content lambda. It is not
            // remembered, so nothing stored in it survives recomposition.
            pu6 zIndexHolder = new pu6();
            boolean transformChanged = composer.changed(contentTransform) | composer.changed(targetZIndex) | composer.changedInstance(null);
            Object cachedTransform = composer.rememberedValue();
            // Rebuilt when the content transform or target z changes. The ed2 pairs the chosen
            // transform with the target z, so the z-order travels with each transition.
            if (transformChanged || cachedTransform == emptyValue) {
                cachedTransform = new ed2(contentTransform, targetZIndex, (byte) 2);
                composer.updateRememberedValue(cachedTransform);
            }
            ka3 transitionFactory = (ka3) cachedTransform;
            Object cachedContentKey = composer.rememberedValue();
            if (cachedContentKey == emptyValue) {
                cachedContentKey = new e05((byte) 10);
                composer.updateRememberedValue(cachedContentKey);
            }
            // The flags move the modifier slot from 0x380 to 0x70 (dirty >> 3) and keep the
            // alignment slot at 0x1c00. The constant 0x36000 marks the two lambda slots as static.
            xv1.a(transition, modifier, transitionFactory, contentAlignment, (ka3) cachedContentKey,
                    uoa.E(-1167420988, new lg5(transition, overlayStack, zIndexHolder, contentByScene), composer),
                    composer, dirty >> 3 & 0x70 | 0x36000 | dirty & 0x1c00, 0);
            // The cleanup effect gets the transition together with the history and z-index map, so
            // it runs again whenever the transition object or the z-index map instance changes.
            boolean cleanupChanged = composer.changed(transition) | composer.changedInstance(zIndices);
            Object cachedCleanup = composer.rememberedValue();
            if (cleanupChanged || cachedCleanup == emptyValue) {
                zc4 cleanup = new zc4(transition, sceneHistory, zIndices, null, (byte) 6);
                composer.updateRememberedValue(cleanup);
                cachedCleanup = cleanup;
            }
            m27.j((ya3) cachedCleanup, composer, transition);
            f2 overlays = uo1.v(overlayStack).c;
            int lastIndex = overlays.size() - 1;
            if (lastIndex >= 0) {
                if (overlays.get(lastIndex) == null) {
                    composer.startMovableGroup(43486632, null);
                    aoa.J(areEqual(o61.J0(overlayScenes), null) ? vg4.RESUMED : vg4.STARTED, composer);
                    cg2 localNavState = n77.a;
                    throw null;
                }
                av9.c();
                return;
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Both the executed and skipped paths end here. The qy0 keeps the original changed value,
        // so a restart repeats the same slot checks.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new qy0(navState, transitionState, modifier, contentAlignment, transitionSpec, popTransitionSpec,
                    predictivePopTransitionSpec, changed, (byte) 1));
        }
    }

    /**
     * Returns a click handler for a link, or null when y18.j0 rejects link.b against "http". The
     * result is remembered and rebuilt only when link changes.
     */
    public static final ia3 rememberLinkHandler(b49 link, ka3 onOpen, Composer composer, int changed) {
        MutableState latestOnOpen = mm1.e0(onOpen, composer);
        // True when slot 0 reads "changed" (4), or when it is undecided and composer.changed sees
        // a new link. A caller that reports the link as unchanged never causes a rebuild.
        int linkChanged = (changed & 0xe ^ 6) > 4 && composer.changed(link) || (changed & 6) == 4 ? 1 : 0;
        Object cached = composer.rememberedValue();
        if (linkChanged != 0 || cached == dc1.a) {
            // The handler receives the MutableState from mm1.e0 instead of onOpen itself. The
            // cache key covers only link, so a new onOpen does not rebuild the handler; the
            // handler holds the state object instead.
            if (y18.j0(link.b, "http", false)) {
                cached = new dz4(link, latestOnOpen, (byte) 12);
            } else {
                cached = null;
            }
            composer.updateRememberedValue(cached);
        }
        return (ia3) cached;
    }

    /**
     * Turns a back stack into scenes, tracks the current and previous scenes for predictive back,
     * and hands the result to AnimatedSceneHost. An empty back stack is rejected.
     */
    public static final void NavDisplay(List backStack, Modifier modifier, sh0 contentAlignment, List sceneStrategies,
            List entryDecorators, ka3 transitionSpec, ka3 popTransitionSpec, ya3 predictivePopTransitionSpec,
            ia3 onBack, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1914095277);
        boolean backStackChanged = composer.changedInstance(backStack);
        int backDirty = 4;
        int baseDirty = changed | (backStackChanged ? 4 : 2);
        // Bit 2 of defaults means the caller omitted the modifier. Its slot is then preset to
        // static (0x30) and not compared, and the default is filled in once the defaults group
        // runs.
        int modifierDefault = defaults & 2;
        int withModifier;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            withModifier = baseDirty | 0x30;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            withModifier = baseDirty | (composer.changed(modifier) ? 32 : 16);
        }
        // The alignment slot is always preset to static, so contentAlignment never forces the body
        // to run, and the default from mp3.d replaces it on a fresh composition.
        int withAlignment = withModifier | 0x180;
        int strategyBits;
        List strategies;
        if ((defaults & 8) == 0) {
            strategies = sceneStrategies;
            if (composer.changedInstance(sceneStrategies)) {
                strategyBits = 2048;
            } else {
                strategyBits = 1024;
            }
        } else {
            strategies = sceneStrategies;
            strategyBits = 1024;
        }
        // The transition specs sit in slots 7, 8 and 9 (bits from 0x400000 up). The constant
        // 0x1b6000 presets the slots between them and sceneStrategies as static.
        int dirty = withAlignment | strategyBits | 0x1b6000 | (composer.changedInstance(transitionSpec) ? 8388608 : 4194304)
                | (composer.changedInstance(popTransitionSpec) ? 67108864 : 33554432)
                | (composer.changedInstance(predictivePopTransitionSpec) ? 536870912 : 268435456);
        if (!composer.changedInstance(onBack)) {
            backDirty = 2;
        }
        sh0 resolvedAlignment;
        List decorators;
        // onBack gets its own flag word, backDirty, with 4 for changed and 2 for same. The body
        // runs when any slot in either word reads as changed.
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378 || (backDirty & 3) != 2, dirty & 1)) {
            composer.startDefaults();
            yi2 emptyList = yi2.c;
            // On a restart with valid defaults, the previous arguments are kept. Otherwise the
            // omitted modifier becomes Modifier.Companion and omitted strategies become a single
            // eo7. The alignment becomes mp3.d, and the decorators become yi2.c, whether or not
            // the caller supplied them.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedAlignment = contentAlignment;
                dirty = (defaults & 8) != 0 ? dirty & ~0x1c00 : dirty;
                decorators = entryDecorators;
            } else {
                resolvedModifier = modifierDefault != 0 ? Modifier.Companion : resolvedModifier;
                resolvedAlignment = mp3.d;
                if ((defaults & 8) != 0) {
                    strategies = p61.U(new eo7());
                    dirty &= ~0x1c00;
                }
                decorators = emptyList;
            }
            composer.endDefaults();
            // The message goes to mo9.e, and the method returns before any scene work, because
            // every later step needs at least one entry.
            if (backStack.isEmpty()) {
                mo9.e("NavDisplay entries cannot be empty");
                return;
            }
            int shifted = dirty >> 6;
            // Packs flags for the entry builder: the back stack stays in slot 0, the strategies
            // slot moves to slot 1, slots 2 and 3 become static, and onBack moves to slot 4. Only
            // the slot 0 part reaches gz8.J.
            int entryFlags = dirty & 0xe | shifted & 0x70 | 0xd80 | backDirty << 12 & 0xe000;
            MutableState latestOnBack = mm1.e0(onBack, composer);
            composer.startReplaceGroup(-984503628);
            composer.endReplaceGroup();
            cg2 localNavState = n77.a;
            // The decorator keeps one fs7 of saved states for the life of this composition. It is
            // built only on the first pass, so saved states survive changes to the back stack.
            Object cachedDecorator = composer.rememberedValue();
            Object emptyValue = dc1.a;
            if (cachedDecorator == emptyValue) {
                fs7 savedStates = new fs7();
                wn6 onPop = new wn6(savedStates, (byte) 8);
                yf0 provider = new yf0(savedStates, (byte) 14);
                na1 providerContent = new na1(-1714993007, true, provider);
                cachedDecorator = new m77(onPop, providerContent);
                composer.updateRememberedValue(cachedDecorator);
            }
            m77 stateDecorator = (m77) cachedDecorator;
            MutableState latestBackStack = mm1.e0(backStack, composer);
            na1 entryContent = uoa.E(1077673004, new db0(latestBackStack, (byte) 0), composer);
            e05 fallbackKey = new e05((byte) 11);
            // The decorator array places the state decorator between a null slot and an sg5 whose
            // key is an e05 and whose content reads the latest back stack through db0. Changing
            // this order changes which decorator wraps which.
            ArrayList entries = gz8.J(backStack, ox.E0(new sg5[]{null, stateDecorator, new sg5(fallbackKey, entryContent)}),
                    composer, entryFlags & 0xe);
            // The strategies are passed through o61.j1 before the comparison, and the scenes are
            // rebuilt only when that value or the entries list changes.
            boolean inputsChanged = composer.changed(o61.j1((Iterable) strategies)) | composer.changed(entries);
            Object cachedState = composer.rememberedValue();
            if (inputsChanged || cachedState == emptyValue) {
                nr4 backHandler = new nr4(latestOnBack, (byte) 15);
                s27 sceneCallback = new s27(backHandler, (byte) 28);
                ArrayList scenes = p61.X(new k77[]{v4a.w(sceneCallback, entries, strategies, decorators)});
                o61.P0(scenes);
                List overlays = o61.F0(scenes);
                int overlayCount = overlays.size();
                ArrayList overlayScenes = new ArrayList<>(overlayCount);
                // The overlays list, taken through o61.F0, decides the next step. When it is
                // non-empty, control goes to av9.c and the method returns. Otherwise the single
                // computed scene is the current one.
                if (overlays.size() > 0) {
                    av9.c();
                    return;
                }
                k77 scene = (k77) o61.P0(scenes);
                ArrayList previousScenes = p61.X(new k77[]{scene});
                Collection previousEntries;
                // Repeatedly takes o61.J0 of the list, reads that scene's a() entries and, while
                // they are non-null and non-empty, derives a scene from them and inserts it at
                // index 0. The loop ends on the first null or empty list.
                do {
                    k77 firstScene = (k77) o61.J0(previousScenes);
                    List sceneEntries;
                    if (firstScene != null) {
                        sceneEntries = firstScene.a();
                    } else {
                        sceneEntries = null;
                    }
                    previousEntries = sceneEntries;
                    if (previousEntries != null && !previousEntries.isEmpty()) {
                        previousScenes.add(0, v4a.w(sceneCallback, sceneEntries, strategies, decorators));
                    }
                } while (previousEntries != null && !previousEntries.isEmpty());
                // Once the walk is over, the current scene is removed from the list, so the
                // previous scenes passed to o77 never include it.
                previousScenes.remove(scene);
                cachedState = new o77(entries, overlayScenes, scene, previousScenes);
                composer.updateRememberedValue(cachedState);
            }
            o77 navState = (o77) cachedState;
            k77 currentScene = navState.c;
            l77 currentSceneKey = new l77(currentScene);
            ArrayList previous = navState.d;
            int capacity = previous.size();
            ArrayList previousKeys = new ArrayList<>(capacity);
            int previousCount = previous.size();
            for (int index = 0; index < previousCount; index++) {
                k77 previousScene = (k77) previous.get(index);
                previousKeys.add(new l77(previousScene));
            }
            // The eh5 is created once from the first keys. The w9 effect below updates it when the
            // keys change, instead of replacing the remembered object.
            Object cachedTransitionState = composer.rememberedValue();
            if (cachedTransitionState == emptyValue) {
                cachedTransitionState = new eh5(currentSceneKey, previousKeys);
                composer.updateRememberedValue(cachedTransitionState);
            }
            eh5 transitionState = (eh5) cachedTransitionState;
            // changedInstance compares by identity. Because new l77 objects and a new list are
            // built on every pass, this check may see a change on every recomposition.
            boolean keysChanged = composer.changedInstance(currentSceneKey) | composer.changedInstance(previousKeys) | composer.changedInstance(emptyList);
            Object cachedUpdate = composer.rememberedValue();
            if (keysChanged || cachedUpdate == emptyValue) {
                cachedUpdate = new w9(transitionState, currentSceneKey, previousKeys, (byte) 25);
                composer.updateRememberedValue(cachedUpdate);
            }
            m27.s((ia3) cachedUpdate, composer);
            // The back handling receives the nav state, the transition state and onBack. The
            // onBack slot is moved from backDirty bit 1 up to slot 3 with a shift of 9.
            m27.n(navState, transitionState, null, onBack, composer, backDirty << 9 & 0x1c00);
            // The flags move the modifier and alignment slots up one position (<< 3), and move the
            // three spec slots down two positions (>> 6). For example, transitionSpec moves from
            // 0x1c00000 to 0x70000.
            AnimatedSceneHost(navState, transitionState, resolvedModifier, resolvedAlignment, transitionSpec,
                    popTransitionSpec, predictivePopTransitionSpec, composer,
                    dirty << 3 & 0x1f80 | 0x6000 | shifted & 0x70000 | shifted & 0x380000 | shifted & 0x1c00000);
        } else {
            composer.skipToGroupEnd();
            resolvedAlignment = contentAlignment;
            decorators = entryDecorators;
        }
        // Records the resolved modifier, alignment, strategies and decorators, so a restart uses
        // the values chosen in the defaults step and not the raw arguments.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new jg5(backStack, resolvedModifier, resolvedAlignment, strategies, decorators, transitionSpec,
                    popTransitionSpec, predictivePopTransitionSpec, onBack, changed, defaults));
        }
    }

    /** Drops the stack frames up to and including the last one of the given class. */
    public static void sanitizeStackTrace(RuntimeException throwable, String className) {
        // Scans the whole trace and keeps the index of the last frame whose class name matches, so
        // frames from repeated or nested calls of that class are all dropped.
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int index = 0; index < length; index++) {
            if (className.equals(stackTrace[index].getClassName())) {
                lastIndex = index;
            }
        }
        // With no match, the index goes from -1 to 0 and the trace is kept whole. For example,
        // frames [Util, Util, Caller] give index 1, then 2, leaving only [Caller]. A match in the
        // last frame leaves an empty trace.
        lastIndex++;
        throwable.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
    }

    /**
     * A centred column with a maximum width, an icon, a title, a message, a retry button and an
     * optional secondary button. The icon and message depend on the kind of error.
     */
    public static final void ErrorState(gw5 error, ia3 onRetry, ia3 onSecondary, Composer composer, int changed) {
        composer.startRestartGroup(-1302755561);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(error) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onRetry) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onSecondary) ? 256 : 128;
        }
        // 146 is 0x92, the "same" bits of the error, onRetry and onSecondary slots, so the body is
        // skipped only when all three are unchanged.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            long accentColor = vq.n.b;
            Modifier.Companion baseModifier = Modifier.Companion;
            Modifier columnModifier = mm1.U(bp7.q(baseModifier, 0.0F, 320.0F, 1), 32.0F, 0.0F, 2);
            qh0 horizontalAlignment = mp3.q;
            MeasurePolicy measurePolicy = k71.a(vy6.e, horizontalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = cw0.J(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, measurePolicy);
            ne8.e(db8.h, composer, localMap);
            Integer hashKey = compositeKeyHash;
            ne8.e(db8.j, composer, hashKey);
            ne8.d(composer);
            ne8.e(db8.g, composer, materialized);
            cw5 noConnection = cw5.a;
            // Only an error equal to cw5.a gets the cf2.R icon. Every other error gets ye2.i. The
            // icon is tinted with textColor at 0.7 alpha.
            Painter icon = at3.a(error.equals(noConnection) ? (DrawableResource) cf2.R.getValue() : (DrawableResource) ye2.i.getValue(), composer, 0);
            long textColor = v61.c;
            long iconTint = v61.b(textColor, 0.7F);
            vr3.b(icon, null, bp7.k(baseModifier, 40.0F), iconTint, composer, 3512, 0);
            m27.t(composer, bp7.f(baseModifier, 16.0F));
            String titleText = hwa.e0((StringResource) n08.u.getValue(), composer, 0);
            cg2 localTypography = xz8.a;
            ik8 titleStyle = ((vz8) composer.consume(localTypography)).h;
            lj8.b(titleText, null, textColor, 0L, null, 0L, new qd8(3), 0L, 0, false, 0, 0, titleStyle, composer, 384, 0,
                    130042);
            m27.t(composer, bp7.f(baseModifier, 6.0F));
            String message;
            // Each known error type has its own keyed replace group, so switching types replaces
            // the message slots. A bw5 error puts its a value into a formatted string. An unknown
            // type throws yb6.k.
            if (error.equals(noConnection)) {
                composer.startReplaceGroup(1718602728);
                message = hwa.e0((StringResource) n08.t.getValue(), composer, 0);
                composer.endReplaceGroup();
            } else if (error.equals(ew5.a)) {
                composer.startReplaceGroup(1718605856);
                message = hwa.e0((StringResource) f08.s.getValue(), composer, 0);
                composer.endReplaceGroup();
            } else if (error instanceof bw5) {
                composer.startReplaceGroup(1718608492);
                message = hwa.f0((StringResource) n08.s.getValue(), new Object[]{((bw5) error).a}, composer);
                composer.endReplaceGroup();
            } else if (error.equals(fw5.a)) {
                composer.startReplaceGroup(1718611622);
                message = hwa.e0((StringResource) n08.v.getValue(), composer, 0);
                composer.endReplaceGroup();
            } else {
                if (!(error instanceof dw5)) {
                    throw yb6.k(1718601781, composer, false);
                }
                // Two groups are opened here, the outer one for dw5 and the inner one for custom
                // versus fallback text. Both are closed below, and dropping either endReplaceGroup
                // would leave the group structure unbalanced.
                composer.startReplaceGroup(1737442570);
                message = ((dw5) error).a;
                // A null message, or one r18.B0 flags, falls back to the localized n08.w text, so
                // the screen always shows some message.
                if (message == null || r18.B0(message)) {
                    message = null;
                }
                if (message == null) {
                    composer.startReplaceGroup(1718616194);
                    message = hwa.e0((StringResource) n08.w.getValue(), composer, 0);
                } else {
                    composer.startReplaceGroup(1718614520);
                }
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            long messageColor = v61.b(textColor, 0.7F);
            ik8 messageStyle = ((vz8) composer.consume(localTypography)).l;
            lj8.b(message, null, messageColor, 0L, null, 0L, new qd8(3), 0L, 2, false, 4, 0, messageStyle, composer,
                    384, 24960, 109562);
            m27.t(composer, bp7.f(baseModifier, 20.0F));
            pv5 defaultPadding = dp0.a;
            r24.L(onRetry, null, false, null, dp0.b(v61.b(accentColor, 0.16F), accentColor, composer), null, dp0.b,
                    yf1.f, composer, dirty >> 3 & 0xe | 0x30000000);
            // The secondary button and its spacer appear only when onSecondary is non-null. The
            // empty group in the else branch keeps the group count the same on both paths.
            if (onSecondary != null) {
                composer.startReplaceGroup(1578346785);
                m27.t(composer, bp7.f(baseModifier, 4.0F));
                r24.T(onSecondary, null, false, null, dp0.e(0L, accentColor, 0L, composer, 13), dp0.d, yf1.g, composer,
                        dirty >> 6 & 0xe | 0x30000000, 366);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1579023329);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new i9((byte) 16, changed, error, onRetry, onSecondary));
        }
    }

    /**
     * Builds the message with wr5.p as "lateinit property <name> has not been initialized" and
     * throws it as a g91.
     */
    public static void throwUninitializedProperty(String propertyName) {
        String message = wr5.p("lateinit property ", propertyName, " has not been initialized");
        g91 error = new g91(message, (byte) 11);
        // Removes this class's frames, so the top of the trace is the code that read the property
        // and not this helper.
        sanitizeStackTrace(error, ComposeUtils.class.getName());
        throw error;
    }

    /**
     * Shows a progress indicator with a label, whose visibility is animated by hn9.i. The first
     * visibility value comes from the composition local py3.a, and an effect can then change it.
     */
    public static final void ProgressState(Float progress, Composer composer, int changed) {
        composer.startRestartGroup(1018151530);
        int dirty = (composer.changed(progress) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The local is read on every pass, but mm1.Q runs only once, so later changes to the
            // local do not reach the visibility state.
            Boolean initialVisible = (Boolean) composer.consume(py3.a);
            Object cachedVisible = composer.rememberedValue();
            Object emptyValue = dc1.a;
            if (cachedVisible == emptyValue) {
                cachedVisible = mm1.Q(initialVisible);
                composer.updateRememberedValue(cachedVisible);
            }
            MutableState visible = (MutableState) cachedVisible;
            // The yw5 effect is created once and keyed only on s19.a, so it receives the same
            // visibility state for the life of this composition.
            Object cachedEffect = composer.rememberedValue();
            if (cachedEffect == emptyValue) {
                cachedEffect = new yw5(visible, null, (byte) 0);
                composer.updateRememberedValue(cachedEffect);
            }
            m27.j((ya3) cachedEffect, composer, s19.a);
            long accentColor = vq.n.b;
            String label = hwa.e0((StringResource) n08.x.getValue(), composer, 0);
            // The progress value goes only into the xw5 content, so a null progress still shows
            // the indicator with its label.
            hn9.i((Boolean) visible.getValue(), null, dk2.g(null, 3), null, null,
                    uoa.E(2085612178, new xw5(label, progress, accentColor), composer), composer, 196992, 26);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new h0(progress, changed, (byte) 29));
        }
    }

    /**
     * Copies character by character into a new array of the same length. An empty string gives an
     * empty array.
     */
    public static final char[] toCharArray(String value) {
        int length = value.length();
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = value.charAt(index);
        }
        return chars;
    }

    /**
     * Fills a full-size box with the view for a qw5 state. nw5 and lw5 show progress, mw5 shows an
     * error, and pw5 or ow5.a show nothing. Any other state throws.
     */
    public static final void StateContent(qw5 state, ia3 onRetry, ia3 onSecondary, Modifier modifier, Composer composer,
            int changed, int defaults) {
        composer.startRestartGroup(2106710176);
        int baseDirty = (composer.changed(state) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            baseDirty |= composer.changedInstance(onRetry) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            baseDirty |= composer.changedInstance(onSecondary) ? 256 : 128;
        }
        // Bit 8 of defaults means the caller omitted the modifier. Its slot is then marked static
        // (0xc00) and replaced by Modifier.Companion inside the body.
        int modifierDefault = defaults & 8;
        int dirty;
        if (modifierDefault != 0) {
            dirty = baseDirty | 0xc00;
        } else {
            dirty = baseDirty | (composer.changed(modifier) ? 2048 : 1024);
        }
        Modifier resolvedModifier;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            } else {
                resolvedModifier = modifier;
            }
            Modifier fillModifier = bp7.d(resolvedModifier, 1.0F);
            MeasurePolicy measurePolicy = tl0.c(mp3.h, false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = cw0.J(composer, fillModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, measurePolicy);
            ne8.e(db8.h, composer, localMap);
            Integer hashKey = compositeKeyHash;
            ne8.e(db8.j, composer, hashKey);
            ne8.d(composer);
            ne8.e(db8.g, composer, materialized);
            // lw5 also goes to ProgressState, with a null progress. Only nw5 supplies a value,
            // taken from its a field.
            boolean isProgress = state instanceof nw5;
            ia3 noAction = null;
            Float noProgress = null;
            if (!isProgress && !(state instanceof lw5)) {
                if (state instanceof mw5) {
                    composer.startReplaceGroup(-2016129271);
                    gw5 error = ((mw5) state).a;
                    // The secondary action is dropped when the error equals cw5.a, so ErrorState
                    // hides its second button for that error. dirty & 0x70 forwards the onRetry
                    // slot to ErrorState's slot 1.
                    ErrorState(error, onRetry, !error.equals(cw5.a) ? onSecondary : noAction, composer, dirty & 0x70);
                    composer.endReplaceGroup();
                } else {
                    if (!(state instanceof pw5) && !state.equals(ow5.a)) {
                        throw yb6.k(-2016138924, composer, false);
                    }
                    composer.startReplaceGroup(-2016117730);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-2016133151);
                nw5 progressState;
                if (isProgress) {
                    progressState = (nw5) state;
                } else {
                    progressState = null;
                }
                // ProgressState gets flags 0, so it compares its progress argument itself instead
                // of trusting this caller.
                ProgressState(progressState != null ? progressState.a : noProgress, composer, 0);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ww5(state, onRetry, onSecondary, resolvedModifier, changed, defaults, (byte) 0));
        }
    }

    /**
     * Returns null when parseInstant fails. Otherwise it converts the instant with p61.g0, moves
     * it to the device's default zone, and formats it with du1.a, so the same input can give
     * different text on devices in different zones.
     */
    public static final String formatDateTime(String value) {
        zy3 instant = parseInstant(value);
        if (instant != null) {
            DateTimeFormatter formatter = du1.a;
            String formatted = p61.g0(instant).atZone(ZoneId.systemDefault()).format(du1.a);
            return formatted;
        }
        return null;
    }

    /**
     * A file row with click, long-click and delete actions, a one-entry menu holding the delete
     * action, and semantics built from that menu. The visible row content is a z10 that receives
     * the click handlers and the item.
     */
    public static final void FileItem(is6 item, gh1 imageLoader, ka3 onIntent, Modifier modifier, Composer composer,
            int changed, int defaults) {
        long itemId = item.b;
        composer.startRestartGroup(542738294);
        int baseDirty = (composer.changed(item) ? 4 : 2) | changed | (composer.changed(imageLoader) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            baseDirty |= composer.changedInstance(onIntent) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        int dirty;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            dirty = baseDirty | 0xc00;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            dirty = baseDirty | (composer.changed(modifier) ? 2048 : 1024);
        }
        boolean trueValue = true;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            // The three handlers are keyed on item.b and the onIntent slot, not on item. An item
            // with the same id keeps the handlers built with the earlier item instance.
            boolean idChanged = composer.changed(itemId);
            int intentBits = dirty & 0x380;
            boolean clickChanged = idChanged | intentBits == 256;
            Object cachedClick = composer.rememberedValue();
            Object emptyValue = dc1.a;
            if (clickChanged || cachedClick == emptyValue) {
                cachedClick = new qr6(onIntent, item, (byte) 0);
                composer.updateRememberedValue(cachedClick);
            }
            ia3 onClick = (ia3) cachedClick;
            boolean longClickChanged = composer.changed(itemId) | intentBits == 256;
            Object cachedLongClick = composer.rememberedValue();
            if (longClickChanged || cachedLongClick == emptyValue) {
                cachedLongClick = new qr6(onIntent, item, (byte) 1);
                composer.updateRememberedValue(cachedLongClick);
            }
            ia3 onLongClick = (ia3) cachedLongClick;
            boolean deleteChanged = composer.changed(itemId) | (intentBits != 256 ? false : trueValue);
            Object cachedDelete = composer.rememberedValue();
            if (deleteChanged || cachedDelete == emptyValue) {
                cachedDelete = new qr6(onIntent, item, (byte) 2);
                composer.updateRememberedValue(cachedDelete);
            }
            ia3 onDelete = (ia3) cachedDelete;
            // The menu list is rebuilt when the localized label or the delete handler changes. Its
            // instance then keys the semantics, so a new label also updates the semantics.
            String deleteLabel = hwa.e0((StringResource) o08.U.getValue(), composer, 0);
            boolean menuChanged = composer.changed(deleteLabel) | composer.changed(onDelete);
            Object cachedMenu = composer.rememberedValue();
            if (menuChanged || cachedMenu == emptyValue) {
                cachedMenu = p61.U(new eq1(deleteLabel, new n51(onDelete, (byte) 8)));
                composer.updateRememberedValue(cachedMenu);
            }
            List menuItems = (List) cachedMenu;
            // The row modifier is clipped with the c value of the gl7.a composition local, before
            // the semantics are added, so the clip applies to the whole row.
            Modifier clippedModifier = gz8.o(resolvedModifier, ((fl7) composer.consume(gl7.a)).c);
            boolean menuItemsChanged = composer.changedInstance(menuItems);
            Object cachedSemantics = composer.rememberedValue();
            if (menuItemsChanged || cachedSemantics == emptyValue) {
                cachedSemantics = new sw(menuItems, (byte) 17);
                composer.updateRememberedValue(cachedSemantics);
            }
            // onDelete is also passed as the first argument of v88.b, so the container and the
            // menu share one delete handler.
            v88.b(onDelete, nd7.b(clippedModifier, false, (ka3) cachedSemantics),
                    uoa.E(-1107128880, new z10(onClick, item, imageLoader, onLongClick), composer), composer, 384, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ww5(item, imageLoader, onIntent, resolvedModifier, changed, defaults, (byte) 1));
        }
    }

    /**
     * Any exception from parsing or conversion is printed and turned into null, so callers such as
     * formatDateTime only need a null check.
     */
    public static final zy3 parseInstant(String value) {
        try {
            return od8.h(zl4.b(bm4.Companion, value), rm8.b);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A thumbnail of 90 by 126 with padding 10. hwa.W builds the image from the item's fields and
     * the image loader, and item.c is passed next to it.
     */
    public static final void FileThumbnail(is6 item, gh1 imageLoader, Composer composer, int changed) {
        composer.startRestartGroup(302254085);
        int dirty = (composer.changed(item) ? 4 : 2) | changed | (composer.changed(imageLoader) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier thumbnailModifier = bp7.l(mm1.S(Modifier.Companion, 10.0F), 90.0F, 126.0F);
            // dirty << 6 & 0x1c00 moves the imageLoader slot from 0x70 to slot 3, matching the
            // position of imageLoader in the hwa.W call.
            mm1.g(hwa.W(item.d, item.e, item.j, imageLoader, item.f, item.g, item.h, item.i, composer,
                    dirty << 6 & 0x1c00, 0), item.c, thumbnailModifier, null, 0.0F, composer, 24960, 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new id4(item, imageLoader, changed, (byte) 20));
        }
    }

    /**
     * A null value writes nothing, so the field is absent from the parcel. Otherwise it writes a
     * short header with size 4 and then 1 or 0.
     */
    public static void writeBooleanObject(Parcel parcel, int id, Boolean value) {
        if (value == null) {
            return;
        }
        writeHeader(parcel, id, 4);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    /**
     * A column with the item's title in up to two lines, the k field in one line, and a formatted
     * date. The last two lines use the color vq.a.
     */
    public static final void FileDetails(is6 item, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(341901658);
        int dirty = changed | (composer.changed(item) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            long secondaryColor = vq.a;
            // The formatted date is cached against item.m, so f14.r and m8a.I run again only when
            // that field changes.
            boolean dateChanged = composer.changed(item.m);
            Object cachedDate = composer.rememberedValue();
            if (dateChanged || cachedDate == dc1.a) {
                zy3 instantCompanion = zy3.e;
                cachedDate = m8a.I(f14.r(item.m));
                composer.updateRememberedValue(cachedDate);
            }
            String dateText = (String) cachedDate;
            MeasurePolicy measurePolicy = k71.a(vy6.e, mp3.p, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = cw0.J(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, measurePolicy);
            ne8.e(db8.h, composer, localMap);
            Integer hashKey = compositeKeyHash;
            ne8.e(db8.j, composer, hashKey);
            ne8.d(composer);
            ne8.e(db8.g, composer, materialized);
            // The three texts use fixed sizes of 16 and 14 with max line counts of 2, 1 and 1. The
            // last two differ only in their text and flag masks.
            lj8.b(item.c, null, 0L, tc8.n(16), null, 0L, null, 0L, 2, false, 2, 0, null, composer, 24576, 24960, 241646);
            Modifier.Companion baseModifier = Modifier.Companion;
            m27.t(composer, bp7.f(baseModifier, 10.0F));
            lj8.b(item.k, null, secondaryColor, tc8.n(14), null, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576,
                    24960, 241642);
            m27.t(composer, bp7.f(baseModifier, 6.0F));
            lj8.b(dateText, null, secondaryColor, tc8.n(14), null, 0L, null, 0L, 0, false, 1, 0, null, composer, 24576,
                    24576, 245738);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new id4(item, modifier, changed, (byte) 19));
        }
    }

    /**
     * Length-prefixed field: beginObjectHeader reserves the length word, and finishObjectHeader
     * fills it after the bundle is written. A null bundle writes nothing.
     */
    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, start);
    }

    /**
     * A 56-tall row with a close button and a title that shows the selection count, a weighted
     * spacer, and an overflow menu that holds select all, deselect all, action and delete.
     */
    public static final void SelectionTopBar(int selectedCount, qn insets, ia3 onClose, ia3 onSelectAll,
            ia3 onDeselectAll, ka3 onAction, ia3 onDelete, Composer composer, int changed) {
        composer.startRestartGroup(-1683771040);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selectedCount) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(insets) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClose) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSelectAll) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onDeselectAll) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onAction) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onDelete) ? 1048576 : 524288;
        }
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // Whether the menu is open is kept in a remembered MutableState that starts false. The
            // toggle and dismiss handlers below share it.
            Object cachedExpanded = composer.rememberedValue();
            Object emptyValue = dc1.a;
            if (cachedExpanded == emptyValue) {
                cachedExpanded = mm1.Q(Boolean.FALSE);
                composer.updateRememberedValue(cachedExpanded);
            }
            MutableState menuExpanded = (MutableState) cachedExpanded;
            composer.startReplaceGroup(1098712370);
            // Start and end paddings come from the insets through eh8.c, each in its own replace
            // group. The start padding goes to the title row and the end padding to the menu box.
            Modifier startPadding = eh8.c(insets, true, composer);
            composer.endReplaceGroup();
            composer.startReplaceGroup(1098714771);
            Modifier endPadding = eh8.c(insets, false, composer);
            composer.endReplaceGroup();
            Modifier.Companion baseModifier = Modifier.Companion;
            Modifier rowModifier = mm1.U(bp7.f(bp7.e(baseModifier, 1.0F), 56.0F), 4.0F, 0.0F, 2);
            rh0 verticalAlignment = mp3.n;
            iw arrangement = vy6.c;
            MeasurePolicy rowPolicy = k37.a(arrangement, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = cw0.J(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            qy3 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            za1 setMeasurePolicy = db8.i;
            ne8.e(setMeasurePolicy, composer, rowPolicy);
            za1 setLocalMap = db8.h;
            ne8.e(setLocalMap, composer, localMap);
            Integer hashKey = compositeKeyHash;
            wb1 setHashKey = db8.j;
            ne8.e(setHashKey, composer, hashKey);
            ne8.d(composer);
            za1 setModifier = db8.g;
            ne8.e(setModifier, composer, materialized);
            // A nested row for the close button and title. It reuses the node factory and setters
            // taken above instead of reading them again.
            MeasurePolicy titlePolicy = k37.a(arrangement, verticalAlignment, composer, 48);
            int titleKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap titleLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = cw0.J(composer, startPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ne8.e(setMeasurePolicy, composer, titlePolicy);
            ne8.e(setLocalMap, composer, titleLocalMap);
            // a71.l receives the key hash, the composer and the hash setter. The next line still
            // sets the modifier after it.
            a71.l(titleKeyHash, composer, setHashKey, composer);
            ne8.e(setModifier, composer, titleMaterialized);
            xv1.h(onClose, null, false, null, null, null, xza.g, composer, dirty >> 6 & 0xe | 0x180000, 62);
            String title = hwa.f0((StringResource) o08.C.getValue(), new Object[]{selectedCount}, composer);
            ik8 titleStyle = ((vz8) composer.consume(xz8.a)).h;
            lj8.b(title, null, 0L, tc8.n(18), l73.h, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1597440, 0,
                    130990);
            composer.endNode();
            // The weighted spacer takes all the free width, pushing the menu box to the end of the
            // row.
            m27.t(composer, new fb4(1.0F, true));
            MeasurePolicy boxPolicy = tl0.c(mp3.d, false);
            int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = cw0.J(composer, endPadding);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ne8.e(setMeasurePolicy, composer, boxPolicy);
            ne8.e(setLocalMap, composer, boxLocalMap);
            a71.l(boxKeyHash, composer, setHashKey, composer);
            ne8.e(setModifier, composer, boxMaterialized);
            // The toggle and dismiss handlers are created once each, both from the same expanded
            // state, with selectors 23 and 24.
            Object cachedToggle = composer.rememberedValue();
            MutableState expanded;
            if (cachedToggle == emptyValue) {
                cachedToggle = new e5(expanded = menuExpanded, (byte) 23);
                composer.updateRememberedValue(cachedToggle);
            } else {
                expanded = menuExpanded;
            }
            xv1.h((ia3) cachedToggle, null, false, null, null, null, xza.h, composer, 1572870, 62);
            boolean isExpanded = (Boolean) expanded.getValue();
            Object cachedDismiss = composer.rememberedValue();
            if (cachedDismiss == emptyValue) {
                cachedDismiss = new e5(expanded, (byte) 24);
                composer.updateRememberedValue(cachedDismiss);
            }
            ia3 onDismiss = (ia3) cachedDismiss;
            sh0 topEnd = mp3.f;
            // The menu is aligned to the top end of its box, with its shape taken from the gl7.a
            // local and its color from the d71.a local. The sp2 content gets the expanded state
            // along with the four actions.
            ej.a(isExpanded, onDismiss, yl0.a.a(baseModifier, topEnd), null, null, ((fl7) composer.consume(gl7.a)).b,
                    ((b71) composer.consume(d71.a)).f, 0.0F,
                    uoa.E(927340271, new sp2(onSelectAll, onDeselectAll, onAction, onDelete, expanded, (byte) 1),
                            composer),
                    composer, 48, 1848);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new qu2(selectedCount, insets, onClose, onSelectAll, onDeselectAll, onAction, onDelete, changed));
        }
    }

    /**
     * Same length-prefixed layout as writeBundle. A null array writes nothing.
     */
    public static void writeByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishObjectHeader(parcel, start);
    }

    /**
     * One ej.b entry whose content shows the text through fd0. The flags forward the onClick slot
     * (0x70) and mark slot 0 as static.
     */
    public static final void MenuOption(String text, ia3 onClick, Composer composer, int changed) {
        composer.startRestartGroup(2073784314);
        int dirty = (composer.changed(text) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ej.b(uoa.E(-714065366, new fd0(text, (byte) 4), composer), onClick, null, null, null, false, null, null,
                    composer, dirty & 0x70 | 6, 508);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ou2(text, onClick, changed));
        }
    }

    /**
     * Writes the element count, then each inner array through Parcel.writeByteArray, all inside
     * one length-prefixed block. A null outer array writes nothing.
     */
    public static void writeByteArrayArray(Parcel parcel, int id, byte[][] arrays) {
        if (arrays == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int length = arrays.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            parcel.writeByteArray(arrays[index]);
        }
        finishObjectHeader(parcel, start);
    }

    /**
     * Like ItemColumn but as a grid. The empty case shows an image and text, and otherwise items
     * are laid out with 8 padding on every side, bottomPadding added at the bottom, and 12 spacing
     * both ways.
     */
    public static final void ItemGrid(float bottomPadding, ju3 items, f46 selectedItems, nu3 state,
            gh1 imageLoader, ka3 onIntent, Composer composer, int changed) {
        composer.startRestartGroup(1890439366);
        int dirty = changed | (composer.changed(bottomPadding) ? 4 : 2) | (composer.changed(items) ? 32 : 16)
                | (composer.changed(selectedItems) ? 256 : 128) | (composer.changed(state) ? 2048 : 1024)
                | (composer.changed(imageLoader) ? 16384 : 8192) | (composer.changedInstance(onIntent) ? 131072 : 65536);
        int unchanged = 0;
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            boolean isEmpty = items.isEmpty();
            Modifier.Companion baseModifier = Modifier.Companion;
            // This early-return path ends its restart group and registers its own u92 with
            // selector 0, because it skips the shared tail that registers selector 1.
            if (isEmpty) {
                composer.startReplaceGroup(-1826689506);
                v4a.c((DrawableResource) cf2.m.getValue(), hwa.e0((StringResource) j08.l.getValue(), composer, 0),
                        mm1.W(baseModifier, 0.0F, 0.0F, 0.0F, bottomPadding, 7), composer, 0, 0);
                composer.endReplaceGroup();
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new u92(bottomPadding, items, selectedItems, state, imageLoader, onIntent, changed,
                            (byte) 0));
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1826445412);
            composer.endReplaceGroup();
            ic4 gridState = lc4.a(0, 3, composer);
            Modifier fillModifier = bp7.d(baseModifier, 1.0F);
            MeasurePolicy measurePolicy = k71.a(vy6.e, mp3.p, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = cw0.J(composer, fillModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, measurePolicy);
            ne8.e(db8.h, composer, localMap);
            Integer hashKey = compositeKeyHash;
            ne8.e(db8.j, composer, hashKey);
            ne8.d(composer);
            ne8.e(db8.g, composer, materialized);
            boolean stateChanged = composer.changed(gridState);
            Object cachedScroll = composer.rememberedValue();
            Object emptyValue = dc1.a;
            if (stateChanged || cachedScroll == emptyValue) {
                cachedScroll = new z20(gridState, (byte) 3);
                composer.updateRememberedValue(cachedScroll);
            }
            hr1.f(0, 1, (ia3) cachedScroll, composer, null);
            Modifier gridModifier = bp7.d(baseModifier, 1.0F);
            // Two padding values are joined in a jv5: 8 on every side, and bottomPadding on the
            // bottom only.
            pv5 itemPadding = new pv5(8.0F, 8.0F, 8.0F, 8.0F);
            pv5 bottomInset = mm1.k(0.0F, 0.0F, 0.0F, bottomPadding, 7);
            jv5 contentPadding = new jv5(itemPadding, bottomInset);
            lw verticalSpacing = new lw(12.0F, true, new yl2((byte) 8));
            lw horizontalSpacing = new lw(12.0F, true, new yl2((byte) 8));
            // Checks the "changed" pattern of slots 1 to 5: items, selectedItems, state,
            // imageLoader and onIntent. bottomPadding isn't in it, because only contentPadding
            // uses it, and that is rebuilt on every pass.
            int contentChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0)
                    | ((0x70000 & dirty) == 131072 ? 1 : unchanged);
            Object cachedContent = composer.rememberedValue();
            if (contentChanged != 0 || cachedContent == emptyValue) {
                y8 gridContent = new y8(items, selectedItems, state, imageLoader, onIntent, (byte) 4);
                composer.updateRememberedValue(gridContent);
                cachedContent = gridContent;
            }
            ka3 content = (ka3) cachedContent;
            // defaultSpec is shared by all grids. The flag constant covers the modifier and
            // padding arguments, so only the grid state and content are compared.
            xlb.h(defaultSpec, gridModifier, gridState, contentPadding, verticalSpacing, horizontalSpacing, null, false,
                    null, content, composer, 1769526, 0, 912);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new u92(bottomPadding, items, selectedItems, state, imageLoader, onIntent, changed, (byte) 1));
        }
    }

    /**
     * Writes the binder with writeStrongBinder inside a length-prefixed block. A null binder
     * writes nothing.
     */
    public static void writeIBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, start);
    }

    /**
     * Uses primitive float ==, so NaN never equals anything and 0.0 equals -0.0. A null second
     * argument gives false.
     */
    public static boolean equalsPrimitive(float first, Float second) {
        return second != null && first == second.floatValue();
    }

    /**
     * Same length-prefixed layout as the other object writers. A null array writes nothing.
     */
    public static void writeIntArray(Parcel parcel, int id, int[] values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeIntArray(values);
        finishObjectHeader(parcel, start);
    }

    /**
     * Two nulls are equal, and exactly one null is unequal. Otherwise it uses primitive ==, unlike
     * Double.equals, so NaN is unequal to itself and 0.0 equals -0.0.
     */
    public static boolean doublesEqual(Double first, Double second) {
        if (first == null) {
            return second == null;
        }
        return second != null && first.doubleValue() == second.doubleValue();
    }

    /**
     * Writes a short header with size 8, then the long. A null value leaves the field out.
     */
    public static void writeLongObject(Parcel parcel, int id, Long value) {
        if (value == null) {
            return;
        }
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    /**
     * Mirror of equalsPrimitive with the nullable argument first. A null first argument gives
     * false.
     */
    public static boolean equalsBoxed(Float first, float second) {
        return first != null && first.floatValue() == second;
    }

    /**
     * The Parcelable writes its own data with the given flags, inside a length-prefixed block so a
     * reader can skip it without knowing its layout.
     */
    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    /**
     * Same rules as doublesEqual, but for Float.
     */
    public static boolean floatsEqual(Float first, Float second) {
        if (first == null) {
            return second == null;
        }
        return second != null && first.floatValue() == second.floatValue();
    }

    /**
     * A null string writes nothing. An empty string still writes a header and its encoding.
     */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    /**
     * Null-safe equality: null equals only null, and otherwise first.equals decides, so an
     * asymmetric equals on first's class decides the result.
     */
    public static boolean areEqual(Object first, Object second) {
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    /**
     * Delegates to Parcel.writeStringList inside a length-prefixed block. A null list writes
     * nothing.
     */
    public static void writeStringList(Parcel parcel, int id, List values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringList(values);
        finishObjectHeader(parcel, start);
    }

    /**
     * Turns an fs3 into a Painter. A yj0 bitmap gets a zj0 painter, a df2 becomes a drawable
     * wrapped in an ef2, and anything else gets a generic os3. In both specific cases, a
     * filterQuality of 0 turns filtering off.
     */
    public static final Painter asPainter(fs3 image, Context context, int filterQuality) {
        if (image instanceof yj0) {
            Bitmap bitmap = ((yj0) image).a;
            oi imageBitmap = new oi(bitmap);
            // Packs width into the high 32 bits and height into the low 32 bits. For example, 100
            // by 50 gives (100 << 32) | 50, and the mask keeps the height from spreading a sign
            // into the width half.
            long size = (long) bitmap.getWidth() << 32 | bitmap.getHeight() & 0xffffffffL;
            zj0 painter = new zj0(imageBitmap, size);
            painter.j = filterQuality != 0;
            return painter;
        }
        if (image instanceof df2) {
            // mutate gives the drawable its own state, so turning filtering on or off doesn't
            // change other drawables from the same resource.
            Drawable drawable = vy6.j(image, context.getResources()).mutate();
            drawable.setFilterBitmap(!(filterQuality == 0));
            return new ef2(drawable);
        }
        return new os3(image);
    }

    /**
     * Writes the count, then for each element either 0 for null, or a placeholder 1 that is
     * overwritten with the element's byte length once it is written. A reader can therefore skip
     * each element.
     */
    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] values, int flags) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int length = values.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = values[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // The parcel position returns to sizePosition to write the length, then to
                // contentEnd. Leaving out the second seek would let the next element overwrite
                // this one.
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int contentStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int contentEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(contentEnd - contentStart);
                parcel.setDataPosition(contentEnd);
            }
        }
        finishObjectHeader(parcel, start);
    }

    /**
     * Looks up the d67 stored under the view model tag. It does nothing when there is none or when
     * its e flag is set. Otherwise it calls f with the registry and lifecycle, and then calls
     * registry.d at once or after a lifecycle change.
     */
    public static final void attachHandleIfNeeded(x99 viewModel, k67 registry, wg4 lifecycle) {
        d67 controller = (d67) viewModel.k("androidx.lifecycle.savedstate.vm.tag");
        if (controller != null && !controller.e) {
            controller.f(registry, lifecycle);
            vg4 currentState = lifecycle.getCurrentState();
            // A state other than INITIALIZED that compares below STARTED defers registry.d to a
            // dy1 observer. Every other state calls registry.d right away.
            if (currentState != vg4.INITIALIZED && currentState.compareTo(vg4.STARTED) < 0) {
                lifecycle.addObserver(new dy1(lifecycle, registry, (byte) 1));
                return;
            }
            registry.d();
        }
    }

    /**
     * Same per-element layout as writeTypedArray, but each element is written with flags 0, and an
     * element that is not Parcelable fails the cast.
     */
    public static void writeTypedList(Parcel parcel, int id, List values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int size = values.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) values.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int contentStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int contentEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(contentEnd - contentStart);
                parcel.setDataPosition(contentEnd);
            }
        }
        finishObjectHeader(parcel, start);
    }

    /**
     * A vs0 descriptor returns its own set. Any other descriptor gets a new HashSet of g(i) for i
     * below f(), so repeated names collapse and the order is lost.
     */
    public static final Set cachedSerialNames(if7 descriptor) {
        if (descriptor instanceof vs0) {
            return ((vs0) descriptor).b();
        }
        HashSet names = new HashSet<>(descriptor.f());
        int count = descriptor.f();
        for (int index = 0; index < count; index++) {
            names.add(descriptor.g(index));
        }
        return names;
    }

    /** Reads the private DNS state of a network; the permission check result is cached. */
    public static f62 readDnsStatus(Network network) {
        // The first call checks ACCESS_NETWORK_STATE for this process and stores the result. A
        // RuntimeException from the check counts as denied, and is stored the same way.
        Boolean permitted = ComposeUtils.hasNetworkStatePermission;
        if (permitted == null) {
            Context context = gd8.a;
            int myPid = android.os.Process.myPid();
            int myUid = android.os.Process.myUid();
            boolean granted;
            try {
                // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as denied.
                if (context.checkPermission("android.permission.ACCESS_NETWORK_STATE", myPid, myUid) == 0) {
                    granted = true;
                } else {
                    granted = false;
                }
            } catch (RuntimeException e) {
                granted = false;
            }
            permitted = granted;
            ComposeUtils.hasNetworkStatePermission = permitted;
        }
        // Without the permission, without a ConnectivityManager, or with no link properties or an
        // exception reading them, the result is null and not an empty f62.
        if (permitted) {
            ConnectivityManager systemService = (ConnectivityManager) gd8.a.getSystemService("connectivity");
            if (systemService != null) {
                LinkProperties linkProperties;
                try {
                    linkProperties = systemService.getLinkProperties(network);
                    if (linkProperties == null) {
                        return null;
                    }
                } catch (RuntimeException e) {
                    return null;
                }
                linkProperties.getDnsServers();
                linkProperties.getDomains();
                // Private DNS fields exist only from API 28. Older platforms get an f62 with an
                // empty server name and false.
                if (Build.VERSION.SDK_INT >= 28) {
                    boolean privateDnsActive = linkProperties.isPrivateDnsActive();
                    String privateDnsServerName = linkProperties.getPrivateDnsServerName();
                    return new f62((byte) 0, privateDnsServerName, privateDnsActive);
                }
                return new f62((byte) 0, "", false);
            }
        }
        return null;
    }

    /**
     * Each element must be a Map. The first one that is not throws ClassCastException with its
     * index, and an empty list passes.
     */
    public static void requireObjectList(List list) {
        for (int index = 0; index < list.size(); index++) {
            if (!(list.get(index) instanceof Map)) {
                throw new ClassCastException(String.format(Locale.US, "value %s for idx %d in %s is not object",
                        list.get(index), Integer.valueOf(index), list));
            }
        }
    }

    /**
     * Packs size into the upper 16 bits and id into the lower 16. For example, id 2 with size 4
     * gives 0x00040002. An id above 0xffff would run into the size bits.
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    /**
     * The first v44 annotation on the descriptor wins. Without one, the default from json.a.g is
     * used.
     */
    public static final String classDiscriminator(o44 json, if7 descriptor) {
        for (Annotation annotation : (List<Annotation>) descriptor.getAnnotations()) {
            if (annotation instanceof v44) {
                return ((v44) annotation).discriminator();
            }
        }
        return json.a.g;
    }

    /**
     * Writes id with all upper bits set, so the header reads as a long field, followed by a 0
     * placeholder for the length. It returns the position after the placeholder, which
     * finishObjectHeader needs.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Null and empty input both return the shared empty array. Otherwise toArray builds a new
     * array sized from the list.
     */
    public static final if7[] compactArray(List descriptors) {
        Collection collection = descriptors;
        if (collection == null || collection.isEmpty()) {
            descriptors = null;
        }
        if (descriptors != null) {
            if7[] array = (if7[]) descriptors.toArray(new if7[0]);
            if (array != null) {
                return array;
            }
        }
        return EMPTY_DESCRIPTOR_ARRAY;
    }

    /**
     * Goes back 4 bytes from start to the placeholder, writes the byte count of the body, then
     * returns to the end. For example, start 8 and end 20 write 12 at position 4.
     */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Returns only -1, 0 or 1, matching Integer.compare.
     */
    public static int compareInts(int first, int second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    public static int compareLongs(long first, long second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    /**
     * A null-valued entry matches only when the key is present with a null value, so a missing key
     * is not mistaken for a null mapping.
     */
    public static final boolean containsEntry(Map map, Map.Entry entry) {
        Object value = map.get(entry.getKey());
        if (value != null) {
            return value.equals(entry.getValue());
        }
        return entry.getValue() == null && map.containsKey(entry.getKey());
    }

    /**
     * A 31-multiplier polynomial hash over source.h, then over suffix, starting at
     * 1125899906842597. The two loops use the same step, so it equals the hash of the joined text.
     * For example, empty text and suffix "a" give 34902897112120604. Overflow wraps silently.
     */
    public static final long stableHash(bt7 source, String suffix) {
        CharSequence text = source.h;
        long hash = 1125899906842597L;
        int index = 0;
        for (int charIndex = 0; charIndex < text.length(); charIndex++) {
            hash = text.charAt(charIndex) + 31L * hash;
        }
        for (; index < suffix.length(); index++) {
            hash = hash * 31L + suffix.charAt(index);
        }
        return hash;
    }

    /**
     * A missing key gives null. A present key with a null or non-Boolean value throws
     * ClassCastException quoting the value, key and map.
     */
    public static Boolean getBoolean(String key, Map map) {
        if (!map.containsKey(key)) {
            return null;
        }
        Object value = map.get(key);
        if (!(value instanceof Boolean)) {
            throw new ClassCastException(
                    String.format("value '%s' for key '%s' in '%s' is not Boolean", value, key, map));
        }
        return (Boolean) value;
    }

    /**
     * Casts source to jh and converts its b field to a String array. A source of another type
     * fails with ClassCastException.
     */
    public static final String[] toStringArray(oi1 source) {
        return (String[]) ((Collection) ((jh) source).b).toArray(new String[0]);
    }

    /**
     * Before API 31, EdgeEffect has no distance to report, so 0 is returned and callers treat it
     * as fully relaxed.
     */
    public static float getDistance(EdgeEffect effect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return og2.b(effect);
        }
        return 0.0F;
    }

    /**
     * Returns the q field when the parent data is a ba4. Any other parent data, including null,
     * gives null.
     */
    public static final Object getLayoutId(p35 measurable) {
        Object parentData = measurable.x();
        ba4 layoutIdData;
        if (parentData instanceof ba4) {
            layoutIdData = (ba4) parentData;
        } else {
            layoutIdData = null;
        }
        if (layoutIdData != null) {
            return layoutIdData.q;
        }
        return null;
    }

    /**
     * Same rules as getBoolean: a missing key gives null, and a present non-List value, including
     * null, throws.
     */
    public static List getList(String key, Map map) {
        if (!map.containsKey(key)) {
            return null;
        }
        Object value = map.get(key);
        if (!(value instanceof List)) {
            throw new ClassCastException(String.format("value '%s' for key '%s' in '%s' is not List", value, key, map));
        }
        return (List) value;
    }

    /**
     * Accepts null for a missing key, but an element that is not a String, including null, throws
     * with its index.
     */
    public static List getStringList(String key, Map map) {
        List list = getList(key, map);
        if (list == null) {
            return null;
        }
        for (int index = 0; index < list.size(); index++) {
            if (!(list.get(index) instanceof String)) {
                throw new ClassCastException(String.format(Locale.US, "value '%s' for idx %d in '%s' is not string",
                        list.get(index), Integer.valueOf(index), list));
            }
        }
        return list;
    }

    /**
     * Accepts a Double, or a String that parses as one. Other types, including Integer and Long,
     * and strings that don't parse, are passed to l83.q with the value and key, and give null.
     */
    public static Double getDouble(String key, Map map) {
        if (!map.containsKey(key)) {
            return null;
        }
        Object value = map.get(key);
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                l83.q("value '%s' for key '%s' is not a double", new Object[]{value, key});
                return null;
            }
        }
        l83.q("value '%s' for key '%s' in '%s' is not a number", new Object[]{value, key, map});
        return null;
    }

    /**
     * A Double must be a whole number: 3.0 gives 3, but 3.5 throws. So does 1e10, because intValue
     * clamps it to 2147483647. Strings are parsed, and other types are passed to l83.q and give
     * null.
     */
    public static Integer getInteger(String key, Map map) {
        if (!map.containsKey(key)) {
            return null;
        }
        Object value = map.get(key);
        if (value instanceof Double) {
            Double number = (Double) value;
            int intValue = number.intValue();
            if (intValue != number.doubleValue()) {
                throw new ClassCastException("Number expected to be integer: " + number);
            }
            return intValue;
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (NumberFormatException e) {
                l83.q("value '%s' for key '%s' is not an integer", new Object[]{value, key});
                return null;
            }
        }
        l83.q("value '%s' for key '%s' is not an integer", new Object[]{value, key});
        return null;
    }

    /**
     * Same rules as getBoolean for Map values: a missing key gives null, and a present non-Map
     * value throws.
     */
    public static Map getObject(String key, Map map) {
        if (!map.containsKey(key)) {
            return null;
        }
        Object value = map.get(key);
        if (!(value instanceof Map)) {
            throw new ClassCastException(
                    String.format("value '%s' for key '%s' in '%s' is not object", value, key, map));
        }
        return (Map) value;
    }

    /**
     * Passes the scroll state, top inset, state and onIntent to the y00 content, with the
     * background color from the d71.a local and the window insets from nlb.t. The top inset is
     * read on every pass.
     */
    public static final void AuthenticationContent(d10 state, ka3 onIntent, Composer composer, int changed) {
        composer.startRestartGroup(-526226578);
        int dirty = changed | (composer.changed(state) ? 4 : 2);
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onIntent) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            WeakHashMap insetsCache = ag9.w;
            float topInset = nlb.r(e59.b(composer).e, composer).a();
            we4 scrollState = xe4.a(0, 3, composer);
            long background = ((b71) composer.consume(d71.a)).p;
            k13 windowInsets = nlb.t;
            ii9.n(null, uoa.E(1900179754, new b5(onIntent, (byte) 3), composer), null, null, null, 0, background, 0L,
                    windowInsets, uoa.E(-516286145, new y00(scrollState, topInset, state, onIntent), composer), composer,
                    805306416, 189);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new z00(state, onIntent, changed, (byte) 0));
        }
    }

    /**
     * Same rules as getBoolean for String values.
     */
    public static String getString(String key, Map map) {
        if (!map.containsKey(key)) {
            return null;
        }
        Object value = map.get(key);
        if (!(value instanceof String)) {
            throw new ClassCastException(
                    String.format("value '%s' for key '%s' in '%s' is not String", value, key, map));
        }
        return (String) value;
    }

    /**
     * Reads the view model's state, remembers an intent handler built from the view model,
     * collects its event flow h, and renders AuthenticationContent.
     */
    public static final void AuthenticationRoute(f10 viewModel, ku navigator, eg mainViewModel, Composer composer,
            int changed) {
        composer.startRestartGroup(-830336287);
        int dirty = changed | (composer.changedInstance(viewModel) ? 4 : 2) | (composer.changedInstance(navigator) ? 32 : 16)
                | (composer.changedInstance(mainViewModel) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            State uiState = f14.j(viewModel.f, composer);
            int viewModelChanged = (dirty & 0xe) != 4 && !composer.changed(viewModel) ? 0 : 1;
            Object cachedIntent = composer.rememberedValue();
            Object emptyValue = dc1.a;
            if (viewModelChanged != 0 || cachedIntent == emptyValue) {
                u handleIntent = new u(1, viewModel, f10.class, "handleIntent",
                        "handleIntent(Lcom/example/reader/ui/settings/auth/viewModel/model/AuthenticationIntent;)V", 0,
                        (byte) 8);
                composer.updateRememberedValue(handleIntent);
                cachedIntent = handleIntent;
            }
            t64 onIntent = (t64) cachedIntent;
            fq6 events = viewModel.h;
            // The collector is rebuilt only when the navigator or mainViewModel slot reads as
            // changed, so it keeps running across other recompositions.
            int handlersChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x380) == 256 ? 1 : 0);
            Object cachedCollector = composer.rememberedValue();
            if (handlersChanged != 0 || cachedCollector == emptyValue) {
                cachedCollector = new lh(navigator, mainViewModel, null, (byte) 1);
                composer.updateRememberedValue(cachedCollector);
            }
            na8.a(events, (ya3) cachedCollector, composer, 0);
            AuthenticationContent((d10) uiState.getValue(), (ka3) onIntent, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new i5((byte) 5, changed, viewModel, navigator, mainViewModel));
        }
    }

    /**
     * A missing key gives null. A ParseException from parseDuration is passed to pp9.e and also
     * gives null.
     */
    public static Long getDuration(String key, Map map) {
        String value = getString(key, map);
        if (value == null) {
            return null;
        }
        try {
            return parseDuration(value);
        } catch (ParseException e) {
            pp9.e(e);
            return null;
        }
    }

    /**
     * Copies the bytes into a new bo0 buffer and wraps it in a gu7. An empty array gives an empty
     * source.
     */
    public static gu7 sourceOf(byte[] bytes) {
        int length = bytes.length;
        bo0 buffer = new bo0();
        buffer.B(length, bytes);
        return new gu7(buffer);
    }

    /**
     * Sums the element hash codes, with 0 for null. The sum ignores order and wraps on overflow.
     * For example, hashes 1 and 2 give 3 in either order. The double ~ leaves the value unchanged.
     */
    public static int hashOfElements(mu3 elements) {
        Iterator iterator = elements.iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            hash = ~~(hash + (element != null ? element.hashCode() : 0));
        }
        return hash;
    }

    public static final jh parseSegments(String value) {
        return new jh(k35.L(value));
    }

    /**
     * Adds an aa4 carrying the id to the end of the modifier chain.
     */
    public static final Modifier layoutId(Modifier modifier, Object id) {
        return modifier.B(new aa4(id));
    }

    /**
     * A 56-tall row with a title that shows the count, then either a spacer, custom content or
     * search content chosen by the bar type, and a back button unless the bar is PersistentSearch.
     */
    public static final void CountTitleBar(int count, ua8 barType, qn insets, ia3 onBack, na1 searchContent,
            na1 customContent, Composer composer, int changed) {
        composer.startRestartGroup(1526006738);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(barType.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(insets) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onBack) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(searchContent) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(customContent) ? 131072 : 65536;
        }
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            composer.startReplaceGroup(1908636452);
            Modifier startPadding = eh8.c(insets, true, composer);
            composer.endReplaceGroup();
            composer.startReplaceGroup(1908638853);
            Modifier endPadding = eh8.c(insets, false, composer);
            composer.endReplaceGroup();
            Modifier rowModifier = mm1.W(bp7.f(bp7.e(Modifier.Companion, 1.0F), 56.0F), 16.0F, 0.0F, 4.0F, 0.0F, 10);
            rh0 verticalAlignment = mp3.n;
            MeasurePolicy rowPolicy = k37.a(vy6.c, verticalAlignment, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = cw0.J(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ne8.e(db8.i, composer, rowPolicy);
            ne8.e(db8.h, composer, localMap);
            Integer hashKey = compositeKeyHash;
            ne8.e(db8.j, composer, hashKey);
            ne8.d(composer);
            ne8.e(db8.g, composer, materialized);
            String title = hwa.f0((StringResource) l08.c.getValue(), new Object[]{count}, composer);
            ik8 titleStyle = ((vz8) composer.consume(xz8.a)).h;
            lj8.b(title, startPadding, 0L, tc8.n(18), l73.h, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    1597440, 0, 130988);
            // Ordinal 0 gives only a weighted spacer, 1 gives customContent and 2 gives
            // searchContent, each with weight 1. Any other ordinal throws yb6.k. Reordering ua8's
            // constants changes which layout each type gets.
            int ordinal = barType.ordinal();
            n37 rowScope = n37.a;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw yb6.k(-877530348, composer, false);
                    }
                    composer.startReplaceGroup(-877523445);
                    vg8.b(searchContent, rowScope.a(1.0F, true), null, composer, dirty >> 12 & 0xe, 4);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-877526256);
                    customContent.invoke(rowScope.a(1.0F, true), composer, Integer.valueOf(dirty >> 12 & 0x70));
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-877528876);
                m27.t(composer, rowScope.a(1.0F, true));
                composer.endReplaceGroup();
            }
            // PersistentSearch gets an empty group instead of the back button. dirty >> 9 & 0xe
            // moves the onBack slot from 0x1c00 to slot 0 for xv1.h.
            if (barType == ua8.PersistentSearch) {
                composer.startReplaceGroup(-1432950732);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1433242876);
                xv1.h(onBack, endPadding, false, null, null, null, xza.f, composer, dirty >> 9 & 0xe | 0x180000, 60);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new lu2(count, barType, insets, onBack, searchContent, customContent, changed));
        }
    }

    /** Converts a protobuf-style duration to nanoseconds, saturating on overflow. */
    public static long durationToNanos(int nanos, long seconds) {
        // Moves whole seconds out of nanos first. For example, 1500000000 nanos with 1 second
        // become 2 seconds and 500000000 nanos. Math.addExact throws ArithmeticException if the
        // seconds overflow.
        if (nanos <= -1000000000 || nanos >= 1000000000) {
            seconds = Math.addExact(seconds, nanos / 1000000000);
            nanos %= 1000000000;
        }
        // Gives both parts the same sign. For example, 2 seconds and -300000000 nanos become 1
        // second and 700000000 nanos.
        if (seconds > 0L && nanos < 0) {
            nanos += 1000000000;
            seconds -= 1L;
        }
        if (seconds < 0L && nanos > 0) {
            nanos -= 1000000000;
            seconds += 1L;
        }
        // Rejects seconds beyond plus or minus 315576000000, nanos outside plus or minus
        // 999999999, and parts with mixed signs that the normalizing above couldn't fix.
        if (seconds < -315576000000L || seconds > 315576000000L || nanos < -999999999L || nanos >= 1000000000
                || (seconds < 0L || nanos < 0) && (seconds > 0L || nanos > 0)) {
            throw new IllegalArgumentException("Duration is not valid. See proto definition for valid values. Seconds ("
                    + seconds + ") must be in range [-315,576,000,000, +315,576,000,000]. Nanos (" + nanos
                    + ") must be in range [-999,999,999, +999,999,999]. Nanos must have the same sign as seconds");
        }
        // TimeUnit.toNanos saturates at Long.MIN_VALUE and Long.MAX_VALUE. The addition below can
        // still overflow, for example 315576000000 seconds plus 999999999 nanos.
        long secondsInNanos = TimeUnit.SECONDS.toNanos(seconds);
        long nanosValue = nanos;
        long total = secondsInNanos + nanosValue;
        // There is no overflow when the addends have different signs, or when the sum keeps the
        // sign of the seconds part. Otherwise a sum that came out negative returns Long.MAX_VALUE,
        // and one that came out positive adds 1 to it, which wraps to Long.MIN_VALUE.
        if ((((nanosValue ^ secondsInNanos) < 0L ? 1 : 0) | ((secondsInNanos ^ total) >= 0L ? 1 : 0)) != 0) {
            return total;
        }
        return (total >>> 63 ^ 1L) + Long.MAX_VALUE;
    }

    /**
     * Gets the download view model from the ViewModelStoreOwner and the scope taken through k84.a,
     * keeps an intent handler, collects events for the navigator, and renders DownloadScreen.
     */
    public static final void DownloadRoute(Modifier modifier, t82 viewModel, ol navigator, Composer composer, int changed) {
        composer.startRestartGroup(1140244903);
        // 0x16 presets the modifier slot as static and the viewModel slot as unchanged, so only a
        // navigator change or the force bit runs the body.
        int dirty = changed | 0x16 | (composer.changedInstance(navigator) ? 256 : 128);
        int trueFlag = 1;
        Modifier resolvedModifier;
        t82 resolvedViewModel;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();
            int updatedDirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                updatedDirty = dirty & ~0x70;
                resolvedModifier = modifier;
                resolvedViewModel = viewModel;
            } else {
                // Without a ViewModelStoreOwner, the message goes to ss9.e and the method returns.
                // Otherwise the t82 is looked up by class in the owner's store with the owner's
                // extras.
                ga9 storeOwner = qn4.a(composer);
                if (storeOwner == null) {
                    ss9.e("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                xn1 extras = xlb.u(storeOwner);
                Scope scope = k84.a(composer);
                resolvedViewModel = (t82) gz8.K(tu6.a(t82.class), storeOwner.getViewModelStore(), extras, scope, null);
                updatedDirty = dirty & ~0x70;
                resolvedModifier = Modifier.Companion;
            }
            composer.endDefaults();
            State uiState = f14.j(resolvedViewModel.m, composer);
            boolean viewModelChanged = composer.changed(resolvedViewModel);
            Object cachedIntent = composer.rememberedValue();
            Object emptyValue = dc1.a;
            if (viewModelChanged || cachedIntent == emptyValue) {
                u handleIntent = new u(1, resolvedViewModel, t82.class, "handleIntent",
                        "handleIntent(Lcom/example/reader/ui/menuFragments/download/viewModel/model/DownloadIntent;)V",
                        0, (byte) 15);
                composer.updateRememberedValue(handleIntent);
                cachedIntent = handleIntent;
            }
            t64 onIntent = (t64) cachedIntent;
            fq6 events = resolvedViewModel.h;
            int navigatorChanged = (updatedDirty & 0x380) != 256 ? 0 : trueFlag;
            Object cachedCollector = composer.rememberedValue();
            if (navigatorChanged != 0 || cachedCollector == emptyValue) {
                cachedCollector = new r5((byte) 11, null, navigator);
                composer.updateRememberedValue(cachedCollector);
            }
            na8.a(events, (ya3) cachedCollector, composer, 0);
            DownloadScreen(resolvedModifier, (ta2) uiState.getValue(), (ka3) onIntent, null, composer, 6);
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedViewModel = viewModel;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new i5((byte) 11, changed, resolvedModifier, resolvedViewModel, navigator));
        }
    }

    /**
     * A full-size n78.a container with two uppercase tab titles, a pager state, and back handling
     * that is enabled while state.c is non-empty. The content is a v92.
     */
    public static final void DownloadScreen(Modifier modifier, ta2 state, ka3 onIntent, gy1 pagerState, Composer composer,
            int changed) {
        composer.startRestartGroup(1938488874);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onIntent) ? 256 : 128;
        }
        // The pagerState slot is always marked unchanged, so a new pager state from the caller
        // never forces the body to run.
        if ((changed & 0xc00) == 0) {
            dirty |= 0x400;
        }
        gy1 resolvedPagerState;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            composer.startDefaults();
            Object emptyValue = dc1.a;
            int updatedDirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                updatedDirty = dirty & ~0x1c00;
                resolvedPagerState = pagerState;
            } else {
                // Without a given pager state, a new one is created at page 0 with a remembered
                // bd1 page-count callback. The callback is created once, so it keeps the same
                // instance.
                Object cachedPageCount = composer.rememberedValue();
                if (cachedPageCount == emptyValue) {
                    cachedPageCount = new bd1((byte) 24);
                    composer.updateRememberedValue(cachedPageCount);
                }
                resolvedPagerState = oy5.b(0, (ia3) cachedPageCount, composer, 384, 3);
                updatedDirty = dirty & ~0x1c00;
            }
            composer.endDefaults();
            float bottomPadding = ((lv5) composer.consume(aa8.a)).a();
            String firstTab = hwa.e0((StringResource) j08.v.getValue(), composer, 0);
            String secondTab = hwa.e0((StringResource) j08.u.getValue(), composer, 0);
            boolean tabsChanged = composer.changed(firstTab) | composer.changed(secondTab);
            int trueFlag = 1;
            Object cachedTabs = composer.rememberedValue();
            // Upper-casing with Locale.ROOT keeps the titles the same on every device locale. For
            // example, it avoids the Turkish dotted capital I.
            if (tabsChanged || cachedTabs == emptyValue) {
                String[] titles = new String[2];
                Locale locale = Locale.ROOT;
                titles[0] = firstTab.toUpperCase(locale);
                titles[1] = secondTab.toUpperCase(locale);
                cachedTabs = mm1.b0(titles);
                composer.updateRememberedValue(cachedTabs);
            }
            e2 tabTitles = (e2) cachedTabs;
            // The flag goes to hwa.a together with an s92 back callback. The callback is rebuilt
            // only when the onIntent slot reads as changed.
            boolean hasSelection = !state.c.isEmpty();
            int intentChanged = (updatedDirty & 0x380) != 256 ? 0 : trueFlag;
            Object cachedBack = composer.rememberedValue();
            if (intentChanged != 0 || cachedBack == emptyValue) {
                cachedBack = new s92(onIntent, (byte) 2);
                composer.updateRememberedValue(cachedBack);
            }
            hwa.a(hasSelection, (ia3) cachedBack, composer, 0, 0);
            n78.a(bp7.d(modifier, 1.0F), null, 0L, 0L, 0.0F, 0.0F, null,
                    uoa.E(793819717, new v92(state, onIntent, tabTitles, resolvedPagerState, bottomPadding), composer),
                    composer, 12582912, 126);
        } else {
            composer.skipToGroupEnd();
            resolvedPagerState = pagerState;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new rb(modifier, state, onIntent, resolvedPagerState, changed, (byte) 4));
        }
    }

    @Override
    public void a(if7 descriptor) {
        // Nothing to finish by default.
    }

    /**
     * Each encodeXElement first calls encodeElement with the descriptor and index, then writes the
     * value. Reversing the two calls would write the value before its element position.
     */
    public final void encodeBooleanElement(if7 descriptor, int index, boolean value) {
        encodeElement(descriptor, index);
        j(value);
    }

    /**
     * Called before every element write by each encodeXElement helper and by p.
     */
    public abstract void encodeElement(if7 descriptor, int index);

    public final void encodeFloatElement(if7 descriptor, int index, float value) {
        encodeElement(descriptor, index);
        l(value);
    }

    /**
     * Positions on the element, then asks k for an encoder for the element's own descriptor. The
     * default k returns this encoder.
     */
    public final gj2 encodeInlineElement(uc6 descriptor, int index) {
        encodeElement(descriptor, index);
        return k(descriptor.i(index));
    }

    public final void encodeIntElement(int index, int value, if7 descriptor) {
        encodeElement(descriptor, index);
        o(value);
    }

    @Override
    public abstract void g(double value);

    public final void encodeLongElement(if7 descriptor, int index, long value) {
        encodeElement(descriptor, index);
        q(value);
    }

    @Override
    public abstract void h(short value);

    public final void encodeSerializableElement(if7 descriptor, int index, e74 serializer, Object value) {
        encodeElement(descriptor, index);
        f(serializer, value);
    }

    @Override
    public abstract void i(byte value);

    public final void encodeStringElement(if7 descriptor, int index, String value) {
        encodeElement(descriptor, index);
        s(value);
    }

    @Override
    public abstract void j(boolean value);

    /**
     * Default for inline values: the same encoder is returned, so subclasses that need a separate
     * inline encoder must override it.
     */
    @Override
    public gj2 k(if7 descriptor) {
        return this;
    }

    @Override
    public abstract void l(float value);

    @Override
    public abstract void m(char value);

    @Override
    public abstract void o(int value);

    /**
     * When the serializer's descriptor reports c() true, the value goes to f even if it is null.
     * Otherwise a null value is written through d() and a non-null one through f.
     */
    @Override
    public void p(if7 descriptor, int index, e74 serializer, Object value) {
        encodeElement(descriptor, index);
        if (serializer.getDescriptor().c()) {
            f(serializer, value);
            return;
        }
        if (value == null) {
            d();
            return;
        }
        f(serializer, value);
    }

    @Override
    public abstract void q(long value);

    @Override
    public abstract void s(String value);

    /**
     * Abstract hooks with no use inside this class. Subclasses define what a position maps to and
     * when isReady is true.
     */
    public abstract View viewAt(int position);

    public abstract boolean isReady();
}
