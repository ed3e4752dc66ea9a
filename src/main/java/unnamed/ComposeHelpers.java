/*
 * Static helpers for the app's Compose UI and platform code. They cover four composables (an
 * option surface, a confirm dialog and two network-notice views) that follow the Compose
 * restart-group protocol, and remember helpers that rebuild image requests and context handles
 * only when their inputs change. Other helpers handle pointer-change projection on packed float
 * pairs, interpolation, rectangle and tile-mode conversion, the emoji font provider, styled
 * clipboard text, credential bundles, channel flushing and a splash reveal. Composable and
 * remember helpers must run inside a composition in a stable order, because the Composer matches
 * remembered slots by call position. Only a few call each other: dragDelta uses axisPosition,
 * lerpShadow uses lerpFloat, and flushIfNeeded and parseGoogleIdCredential rethrow through
 * sneakyThrow.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prinonor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import org.koin.core.scope.Scope;

/**
 * Holds only static members, so it is never instantiated to be used.
 */
public abstract class ComposeHelpers {

    public static final tw PERSONA_TAB_GATE = new tw((byte) 17);
    /**
     * The four na1 pickers differ only in their int key and the instance passed last; all pass
     * false in the middle and are shared by every caller.
     */
    public static final na1 PRIMARY_COLOR_PICKER = new na1(636288403, false, new ua1((byte) 0));
    public static final na1 SECONDARY_COLOR_PICKER = new na1(-1357803046, false, new ua1((byte) 1));
    public static final na1 TERTIARY_COLOR_PICKER = new na1(599214936, false, new za1((byte) 4));
    public static final na1 QUATERNARY_COLOR_PICKER = new na1(367417314, false, new va1((byte) 26));
    public static final oxb REVEAL_ANIMATOR_SIZE_SPEC = new oxb((byte) 27);
    public static final ow7 THRESHOLD_MULTIPLIER = new ow7(1.0f, 50.0f, Float.valueOf(0.001f));
    public static final hva SCRIPT_ENGINE_EMULATION = new hva((byte) 11);

    /**
     * Clears the half-open range [fromIndex, toIndex); when fromIndex is not below toIndex nothing
     * is written, and an index past the array end throws from the store.
     */
    public static final void nullOutRange(final int fromIndex, final int toIndex, final Object[] array) {
        // Forces a NullPointerException for a null array even when the range is empty.
        array.getClass();
        int i = fromIndex;
        while (i < toIndex) {
            array[i] = null;
            ++i;
        }
    }

    /**
     * Formats length elements starting at offset in list style: offset 1 and length 2 over [a, b,
     * c] give "[b, c]", and length 0 gives "[]".
     */
    public static final String rangeToString(final Object[] array, final int offset, final int length, final a2 owner) {
        // The capacity is only a hint of three chars per element plus brackets; the builder grows
        // when elements print longer.
        final StringBuilder sb = new StringBuilder(length * 3 + 2);
        sb.append("[");
        for (int i = 0; i < length; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final Object element = array[offset + i];
            // The identity check prints a placeholder instead of calling toString on the owning
            // collection, which would recurse without end if it contains itself.
            if (element == owner) {
                sb.append("(this Collection)");
            } else {
                sb.append(element);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Restartable composable: it records which arguments changed in dirty, runs the body only when
     * something changed or a run is forced, and registers a t3 lambda so Compose can rerun it
     * alone with the same arguments.
     */
    public static final void OptionsSurface(final boolean primaryOption, final boolean secondaryOption, final boolean tertiaryOption, final ya3 onChange, Modifier modifier, final Composer composer, final int changed) {
        // Fails fast with a NullPointerException when onChange is null.
        onChange.getClass();
        composer.startRestartGroup(-567290217);
        // Each parameter owns a three-bit slot from bit 1 upward, where 2 means same, 4 changed
        // and 6 static; bit 0 is the force flag. 0x6000 marks the modifier slot static, so it
        // never triggers a run.
        final int dirty = (composer.changed(primaryOption) ? 4 : 2) | changed | (composer.changed(secondaryOption) ? 32 : 16)
                | (composer.changed(tertiaryOption) ? 256 : 128) | (composer.changedInstance(onChange) ? 2048 : 1024) | 0x6000;
        // 0x2493 keeps the force bit and the same-bit of the four compared slots; 9362 means all
        // four unchanged and no force. If secondaryOption changed, 32 replaces 16, bit 4 drops out
        // and the body executes.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            final Modifier.Companion companion = Modifier.Companion;
            final Modifier filled = bp7.e(companion, 1.0f);
            final cg2 colorsKey = d71.a;
            final eu0 colors = iub.p(((b71) composer.consume(colorsKey)).F, ((b71) composer.consume(colorsKey)).q, composer, 12);
            hzb.c(filled, ((fl7) composer.consume(gl7.a)).d, colors, null,
                    uoa.E(-1680920731, new s3(primaryOption, tertiaryOption, onChange, secondaryOption), composer),
                    composer, 196608, 24);
            // The restart lambda below captures this value. After a run it recomposes with Modifier.Companion;
            // after a skip it keeps the caller's modifier.
            modifier = companion;
        } else {
            // With nothing changed, the slot table is advanced past this group and the previous
            // output stays.
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new t3(primaryOption, secondaryOption, tertiaryOption, onChange, modifier, changed, (byte) 0));
        }
    }

    public static final void ConfirmDialog(final rh2 state, final ka3 onAction, final ia3 onSecondary, final ia3 onDismiss, final Composer composer, final int changed) {
        state.getClass();
        onAction.getClass();
        onSecondary.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(135992216);
        final int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16)
                | (composer.changedInstance(onSecondary) ? 256 : 128) | (composer.changedInstance(onDismiss) ? 2048 : 1024);
        // 0x493 keeps the force bit and the same-bits of slots 0 to 3; 1170 means all four same.
        // If only onAction differs, 32 replaces 16, bit 4 disappears and the dialog recomposes.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // dirty >> 9 & 0xe moves onDismiss's slot from bits 10 to 12 down to bits 1 to 3,
            // because onDismiss is the first argument of uoa.a.
            uoa.a(onDismiss, uoa.E(1406852688, new v4(state, onSecondary, (byte) 20), composer), null,
                    uoa.E(-559134066, new x4(onDismiss, (byte) 9), composer), m8a.e,
                    uoa.E(786853099, new v4(state, onAction, (byte) 21), composer), null, 0L, 0L, 0L, 0L, null, composer,
                    dirty >> 9 & 0xe | 0x1b0c30, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new z10(state, onAction, onSecondary, onDismiss, changed, (byte) 8));
        }
    }

    /**
     * Bit 2 of defaults means the caller omitted modifier. Status is compared by ordinal with -1
     * for null, so a null status can be compared without being dereferenced.
     */
    public static final void NetworkNoticeHost(final wi5 status, final Modifier modifier, final Composer composer, final int changed, final int defaults) {
        composer.startRestartGroup(-1068613613);
        int dirty;
        // The status slot is checked only when the caller left it uncertain; otherwise the
        // caller's bits are used as given.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(status == null ? -1 : status.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        final int modifierDefault = defaults & 2;
        Modifier actualModifier;
        // When the default bit is set, the slot is marked settled and the original argument is
        // kept. Modifier.Companion is substituted only inside the running branch, so the restart lambda passes
        // defaults on and the default is applied again.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            // With an explicit modifier and an uncertain slot, equality with the previous modifier
            // picks 32 or 16.
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        // 0x13 keeps the force bit and the same-bits of both slots; 18 means status and modifier
        // are unchanged and nothing forces a run.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            final Modifier filled = bp7.e(actualModifier, 1.0f);
            final WeakHashMap insetsCache = ag9.w;
            final p19 insets = e59.b(composer).l;
            final Modifier padded = xlb.T(filled, new th4(insets, 16));
            // The e05 instance is created on first composition and then kept in the slot table;
            // dc1.a is the marker meaning nothing is stored yet.
            Object remembered = composer.rememberedValue();
            if (remembered == dc1.a) {
                remembered = new e05((byte) 21);
                composer.updateRememberedValue(remembered);
            }
            // dirty & 0xe passes the status slot on as the first parameter's state, since status
            // is also the first argument of xv1.b.
            xv1.b(status, padded, (ka3) remembered, mp3.e, "networkNotice", null, xm0.d, composer,
                    dirty & 0xe | 0x186d80, 32);
        } else {
            composer.skipToGroupEnd();
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new wu(status, actualModifier, changed, defaults, (byte) 2));
        }
    }

    /**
     * Only ordinals 0 and 1 are handled, each picking its own icon, text and tint before the card
     * is drawn. Unlike NetworkNoticeHost, status is dereferenced at once, so null throws.
     */
    public static final void NetworkNoticeCard(final wi5 status, final Modifier modifier, final Composer composer, final int changed) {
        composer.startRestartGroup(-733896917);
        // The 0x30 bit marks the modifier as settled; a running body replaces it with Modifier.Companion
        // anyway.
        final int dirty = ((changed & 6) == 0 ? (composer.changed(status.ordinal()) ? 4 : 2) | changed : changed) | 0x30;
        Modifier actualModifier;
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            final int ordinal = status.ordinal();
            DrawableResource icon;
            StringResource text;
            long tint;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    // Any other ordinal ends here with the exception yb6.k returns.
                    throw yb6.k(-900295094, composer, false);
                }
                // Each branch opens a replace group with its own key so Compose keeps the two
                // branches' slots apart when status switches; this branch reads nothing from the
                // composition, so its group is empty.
                composer.startReplaceGroup(-2139108877);
                composer.endReplaceGroup();
                icon = (DrawableResource) cf2.Q.getValue();
                text = (StringResource) o08.R.getValue();
                tint = vq.h;
            } else {
                composer.startReplaceGroup(-2139305324);
                icon = (DrawableResource) cf2.R.getValue();
                text = (StringResource) o08.Q.getValue();
                // Ordinal 0 takes its tint from the current color scheme inside its group; ordinal
                // 1 uses the fixed vq.h.
                tint = ((b71) composer.consume(d71.a)).s;
                composer.endReplaceGroup();
            }
            actualModifier = Modifier.Companion;
            final Modifier sized = bp7.q(mm1.T(bp7.u(actualModifier), 16.0f, 8.0f), 0.0f, 480.0f, 1);
            Object remembered = composer.rememberedValue();
            if (remembered == dc1.a) {
                remembered = new e05((byte) 24);
                composer.updateRememberedValue(remembered);
            }
            final Modifier cardModifier = nd7.b(sized, true, (ka3) remembered);
            final b37 shape = c37.a;
            final cg2 colorsKey = d71.a;
            n78.a(cardModifier, shape, ((b71) composer.consume(colorsKey)).G, ((b71) composer.consume(colorsKey)).q, 0.0f, 6.0f, null,
                    uoa.E(-986072464, new ww0(tint, text, icon), composer), composer, 12779520, 80);
        } else {
            composer.skipToGroupEnd();
            // On a skip the caller's modifier goes to the restart lambda; a run always passes
            // Modifier.Companion on.
            actualModifier = modifier;
        }
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new np(status, actualModifier, changed, (byte) 11));
        }
    }

    public static final Modifier attachElement(final Modifier modifier, final ya3 block) {
        return modifier.B(new da(block));
    }

    /**
     * True only when field h is false and field d is true; changedToUpIgnoreConsumed tests the
     * opposite pair. Neither reads field i, the flag dragDelta checks.
     */
    public static final boolean changedToDownIgnoreConsumed(final xv3 change) {
        return !change.h && change.d;
    }

    public static final boolean changedToUpIgnoreConsumed(final xv3 change) {
        return change.h && !change.d;
    }

    /**
     * A non-null value returns at once; for null only the message is handed to bn9.j, and that
     * call decides what happens next.
     */
    public static void checkNotNull(final Object value, final String message) {
        if (value != null) {
            return;
        }
        bn9.j(message);
    }

    /**
     * Returns an x63 around the first resolved emoji font provider owned by a system app, or null
     * when none exists or its package cannot be found.
     */
    public static x63 createEmojiConfig(final Context context) {
        // API 28 and above selects ax1, older releases yi3; both are used only through f to read
        // the provider package's signatures.
        final yi3 helper = Build.VERSION.SDK_INT >= 28 ? new ax1((byte) 26) : new yi3((byte) 26);
        final PackageManager packageManager = context.getPackageManager();
        hn9.u(packageManager, "Package manager required to locate emoji font provider");
        final Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        int index = 0;
        // index is reused later as the signature loop counter.
        final Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        x63 config;
        ProviderInfo info;
        // Looks for the first provider that belongs to a system app
        while (true) {
            final boolean hasNext = iterator.hasNext();
            // config is reset on every pass so it is null when the loop ends without a match, and
            // that null is returned when no request is built.
            config = null;
            if (!hasNext) {
                info = null;
                break;
            }
            info = iterator.next().providerInfo;
            if (info == null) {
                continue;
            }
            final ApplicationInfo applicationInfo = info.applicationInfo;
            // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM; entries without providerInfo or
            // applicationInfo, or from non-system apps, let the loop move on.
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        v63 request;
        if (info != null) {
            try {
                final String authority = info.authority;
                final String packageName = info.packageName;
                final Signature[] signatures = helper.f(packageManager, packageName);
                final ArrayList list = new ArrayList<>();
                final int length = signatures.length;
                for (; index < length; index++) {
                    list.add(signatures[index].toByteArray());
                }
                // All signatures form one certificate set inside a single-element outer list; two
                // signatures give one inner list of two byte arrays.
                final List certificates = Collections.singletonList(list);
                request = new v63(authority, packageName, "emojicompat-emoji-font", certificates, null, null);
            } catch (PackageManager.NameNotFoundException e) {
                // A package that vanished between query and signature read is logged and treated
                // as no provider, so null is returned.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                request = null;
            }
        } else {
            request = null;
        }
        return request != null ? new x63(new w63(context, request)) : config;
    }

    /**
     * The first product is cast to long before multiplying; the second, l() times p(), is handed
     * to k35.K as is and added.
     */
    public static final long scaledTotal(final my5 value) {
        final long base = (long) value.k() * value.p();
        return k35.K(value.l() * value.p()) + base;
    }

    /**
     * Places a circle of the given diameter against the right edge of the area from g(), inset by
     * endPadding and centered vertically.
     */
    public static final void drawEndDot(final je2 scope, final long color, final float diameter, final float endPadding) {
        final float radius = diameter / 2.0f;
        // g() packs two floats, width in the high 32 bits and height in the low. Width 100, height
        // 20, diameter 8 and endPadding 4 give radius 4, centerX 92 and centerY 10.
        final float centerX = Float.intBitsToFloat((int) (scope.g() >> 32)) - radius - endPadding;
        final float centerY = Float.intBitsToFloat((int) (scope.g() & 0xffffffffL)) / 2.0f;
        // The center is packed the same way; the low half is masked so a negative y bit pattern
        // cannot spill into the x half.
        je2.P0(scope, color, radius,
                (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, 0.0f,
                null, 120);
    }

    // Cube root from a bit-level estimate refined by two Newton steps
    public static final float fastCbrt(final float value) {
        // Each refinement is Newton's method for y^3 = value, written y - (y - value / y^2) / 3;
        // two steps sharpen the bit-level first guess.
        final float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3L) + 709952852);
        final float refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f;
        return refined - (refined - value / (refined * refined)) * 0.33333334f;
    }

    /**
     * Rethrows any stored cause, returns s19.a at once while j() is false and e stays below
     * 1048576, and otherwise awaits channel.e, passing COROUTINE_SUSPENDED back when that call
     * suspends.
     */
    public static final Object flushIfNeeded(final wr0 channel, final jj1 continuation) {
        try {
            channel.getClass();
            // A stored failure is thrown before the buffer is touched.
            final Throwable cause = channel.c();
            if (cause != null) {
                throw cause;
            }
            if (!channel.j()) {
                final bo0 buffer = channel.f();
                buffer.getClass();
                buffer.k();
                if ((int) buffer.e < 1048576) {
                    return s19.a;
                }
            }
            // Reached when j() is true or e is 1048576 or more.
            final Object result = channel.e(continuation);
            if (result == al1.COROUTINE_SUSPENDED) {
                return result;
            }
            return s19.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * When the splash root exists and its icon is attached and laid out, a cw7 reveal starts from
     * the icon's center in the root's background color and yc7 runs onFinished at its end;
     * otherwise splash.A() runs and onFinished is invoked at once.
     */
    public static final void runSplashReveal(final b87 provider, final sq4 onFinished) {
        final fo7 splash = (fo7) provider.d;
        ViewGroup root = splash.u();
        if (root == null) {
            root = null;
        }
        final View icon = splash.t();
        // Window locations are only meaningful once the icon is attached and laid out, so any
        // other state takes the fallback path.
        if (root != null && icon.isAttachedToWindow() && icon.isLaidOut()) {
            final Drawable background = root.getBackground();
            ColorDrawable colorDrawable;
            if (background instanceof ColorDrawable) {
                colorDrawable = (ColorDrawable) background;
            } else {
                colorDrawable = null;
            }
            // A plain color background is reused; any other drawable, or none, falls back to the
            // splashBackgroundColor resource.
            final int color = colorDrawable != null ? colorDrawable.getColor()
                    : root.getContext().getColor(R.color.splashBackgroundColor);
            final float revealConstant = cw7.v;
            final Context context = root.getContext();
            context.getClass();
            final int[] iconLocation = new int[2];
            icon.getLocationInWindow(iconLocation);
            final int[] rootLocation = new int[2];
            root.getLocationInWindow(rootLocation);
            // Positions are made relative to the root: icon at window (120, 300) sized 80 by 80
            // with root at (0, 24) gives left 120, top 276 and center (160, 316).
            final float left = iconLocation[0] - rootLocation[0];
            final float centerX = icon.getWidth() / 2.0f + left;
            final float top = iconLocation[1] - rootLocation[1];
            final float centerY = icon.getHeight() / 2.0f + top;
            final PointF center = new PointF(centerX, centerY);
            final cw7 reveal = new cw7(context, color, center);
            // 4 is View.INVISIBLE, so the icon keeps its layout space; the reveal view is then
            // added at MATCH_PARENT (-1) both ways.
            icon.setVisibility(4);
            root.setBackground(null);
            root.addView(reveal, -1, -1);
            // The end callback is stored in reveal.t first; when reveal.s is 0 the field is
            // cleared and the callback runs at once, otherwise reveal.u is posted for the next
            // frame.
            final yc7 onRevealEnd = reveal.t = new yc7(provider, onFinished, (byte) 5);
            if (reveal.s == 0.0f) {
                reveal.t = null;
                onRevealEnd.invoke();
                return;
            }
            Choreographer.getInstance().postFrameCallback(reveal.u);
            return;
        }
        splash.A();
        onFinished.invoke();
    }

    // Bits: 1 = Alt, 2 = Ctrl, 4 = Meta, 8 = Shift
    public static final int modifierMask(final KeyEvent event) {
        // Ctrl and Shift held give 2 | 8 = 10; no modifier gives 0.
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0) | (event.isMetaPressed() ? 4 : 0)
                | (event.isShiftPressed() ? 8 : 0);
    }

    /**
     * Fields a to d map to left, top, right and bottom; toRectF and toComposeRect keep the same
     * order.
     */
    public static final Rect toRect(final e04 rect) {
        return new Rect(rect.a, rect.b, rect.c, rect.d);
    }

    public static final RectF toRectF(final lt6 rect) {
        return new RectF(rect.a, rect.b, rect.c, rect.d);
    }

    /**
     * Maps 0 to CLAMP, 1 to REPEAT, 2 to MIRROR and 3 to DECAL; DECAL exists only from API 31, so
     * older releases get CLAMP, as does any other value.
     */
    public static final Shader.TileMode toTileMode(final int mode) {
        if (mode == 0) {
            return Shader.TileMode.CLAMP;
        }
        if (mode == 1) {
            return Shader.TileMode.REPEAT;
        }
        if (mode == 2) {
            return Shader.TileMode.MIRROR;
        }
        if (mode == 3) {
            if (Build.VERSION.SDK_INT >= 31) {
                return Shader.TileMode.DECAL;
            }
            return Shader.TileMode.CLAMP;
        }
        return Shader.TileMode.CLAMP;
    }

    public static final lt6 toComposeRect(final RectF rectF) {
        return new lt6(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }

    /**
     * An ArrayList argument is returned itself, so changes to the result change the argument;
     * other collections are copied in iteration order.
     */
    public static final ArrayList asArrayList(final Collection collection) {
        if (collection instanceof ArrayList) {
            return (ArrayList) collection;
        }
        return new ArrayList<>(collection);
    }

    public static final Modifier scrollableElement(final Modifier modifier, final b74 state, final xd4 behavior, final ls5 orientation, final boolean enabled) {
        return modifier.B(new ae4(state, behavior, orientation, enabled));
    }

    /**
     * start 10, stop 20 and fraction 0.25 give 12.5; fractions outside 0 to 1 extrapolate.
     */
    public static final float lerpFloat(final float start, final float stop, final float fraction) {
        return fraction * stop + (1.0f - fraction) * start;
    }

    /**
     * The argument order is start, fraction, stop. The difference is scaled in double and rounded
     * with Math.round: start 0, stop 3, fraction 0.5 give round(1.5) = 2.
     */
    public static final int lerpInt(final int start, final float fraction, final int stop) {
        return start + (int) Math.round((double) (stop - start) * fraction);
    }

    /**
     * Field a is blended with xza.B, the packed pair b with xlb.E, and the float c linearly
     * through lerpFloat.
     */
    public static final kk7 lerpShadow(final kk7 start, final kk7 stop, final float fraction) {
        return new kk7(xza.B(start.a, stop.a, fraction), xlb.E(start.b, stop.b, fraction), lerpFloat(start.c, stop.c, fraction));
    }

    /**
     * With an orientation and axis.a of 1 or 2, both the current position (via axisPosition) and
     * the previous position g are reduced to one component, placed in the high half for Horizontal
     * and the low half otherwise, before mn5.h combines them.
     */
    public static final long dragDelta(final xv3 change, final ls5 orientation, final wv3 axis, final boolean ignoreConsumed) {
        long previous = change.g;
        // The labeled block lets axis types other than 1 and 2 leave previous whole, matching
        // axisPosition, which returns c unchanged then.
        projection: {
            if (orientation != null) {
                final int axisType = axis.a;
                float component;
                if (axisType == 1) {
                    component = Float.intBitsToFloat((int) (previous >> 32));
                } else {
                    if (axisType != 2) {
                        break projection;
                    }
                    component = Float.intBitsToFloat((int) (previous & 0xffffffffL));
                }
                // Axis type 2 reads the low-half component; with Horizontal it moves into the high
                // half and the low half becomes zero.
                if (orientation == ls5.Horizontal) {
                    previous = (long) Float.floatToRawIntBits(component) << 32;
                } else {
                    previous = Float.floatToRawIntBits(component) & 0xffffffffL;
                }
            }
        }
        final long delta = mn5.h(axisPosition(change, orientation, axis), previous);
        // With ignoreConsumed false, a change with i set yields 0 even though the delta was
        // already computed.
        if (!ignoreConsumed && change.i) {
            return 0L;
        }
        return delta;
    }

    /**
     * A null orientation or an axis type other than 1 or 2 returns c whole; otherwise one
     * component is kept in the half chosen by orientation, the other half zero.
     */
    public static final long axisPosition(final xv3 change, final ls5 orientation, final wv3 axis) {
        if (orientation == null) {
            return change.c;
        }
        final int axisType = axis.a;
        float component;
        if (axisType == 1) {
            component = Float.intBitsToFloat((int) (change.c >> 32));
        } else {
            if (axisType != 2) {
                return change.c;
            }
            component = Float.intBitsToFloat((int) (change.c & 0xffffffffL));
        }
        if (orientation == ls5.Horizontal) {
            return (long) Float.floatToRawIntBits(component) << 32;
        }
        return Float.floatToRawIntBits(component) & 0xffffffffL;
    }

    /**
     * Remembers two slots in fixed order: a df resolved from the Koin scope, refetched when the
     * scope changes, then the request, rebuilt when key or version changes. A null key remembers
     * and returns null.
     */
    public static final ss3 rememberAvatarRequest(final String key, final int version, final Composer composer, final int changed) {
        final Context context = (Context) composer.consume(ah.b);
        final Scope scope = k84.a(composer);
        ss3 request = null;
        final boolean scopeChanged = composer.changed(null) | composer.changed(scope);
        Object cached = composer.rememberedValue();
        final Object empty = dc1.a;
        if (scopeChanged || cached == empty) {
            cached = scope.e(tu6.a(df.class), null, null);
            composer.updateRememberedValue(cached);
        }
        final df storage = (df) cached;
        // Xor with the static pattern leaves a value above the limit only for the uncertain state
        // 0, so composer.changed is consulted only then; a caller-declared changed state (4 for
        // key, 32 for version) forces a rebuild, and same or static skips it.
        final int inputsChanged = ((changed & 0xe ^ 6) > 4 && composer.changed(key) || (changed & 6) == 4 ? 1 : 0)
                | (((changed & 0x70 ^ 0x30) <= 32 || !composer.changed(version)) && (changed & 0x30) != 32 ? 0 : 1);
        // This second rememberedValue reads the next slot, which is why both remember steps must
        // always run in this order.
        Object cachedRequest = composer.rememberedValue();
        if (inputsChanged != 0 || cachedRequest == empty) {
            if (key != null) {
                // Key u42 and version 3 give cache key u42:3 and the file avatars/u42.webp under
                // storage.a's files directory; the cache key goes into both builder.e and
                // builder.g.
                final String cacheKey = new StringBuilder(key).append(":").append(version).toString();
                final ps3 builder = new ps3(context);
                storage.getClass();
                final String separator = m16.d;
                final File filesDir = storage.a.getFilesDir();
                filesDir.getClass();
                final m16 avatarsDir = hp3.m(filesDir).e("avatars");
                zw2.c.f(avatarsDir);
                builder.c = avatarsDir.e(key.concat(".webp"));
                builder.e = cacheKey;
                builder.g = cacheKey;
                request = builder.a();
            }
            composer.updateRememberedValue(request);
            cachedRequest = request;
        }
        return (ss3) cachedRequest;
    }

    /**
     * Prefers the Activity from ml4.a and falls back to the Context from ah.b; the z39 tagged 0 is
     * recreated whenever the chosen context no longer equals the last one.
     */
    public static final z39 rememberPrimaryContextHandle(final Composer composer) {
        Context context = (Activity) composer.consume(ml4.a);
        if (context == null) {
            composer.startReplaceGroup(196838605);
            context = (Context) composer.consume(ah.b);
        } else {
            composer.startReplaceGroup(196837427);
        }
        composer.endReplaceGroup();
        final boolean contextChanged = composer.changed(context);
        Object remembered = composer.rememberedValue();
        if (contextChanged || remembered == dc1.a) {
            remembered = new z39(context, (byte) 0);
            composer.updateRememberedValue(remembered);
        }
        return (z39) remembered;
    }

    /**
     * Rebuilds only when source.a or url changes; a change to source.c alone keeps the old
     * request. A null url remembers and returns null.
     */
    public static final ss3 rememberImageRequest(final bt7 source, final String url, final Composer composer, final int changed) {
        source.getClass();
        final Context context = (Context) composer.consume(ah.b);
        final String sourceKey = source.a;
        // url's slot sits in bits 4 to 6 and follows the same uncertain, changed, same or static
        // rule as in rememberAvatarRequest.
        final boolean inputsChanged = composer.changed(sourceKey) | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(url) || (changed & 0x30) == 32);
        Object remembered = composer.rememberedValue();
        if (inputsChanged || remembered == dc1.a) {
            remembered = url != null ? hn9.z(context, url, source.c, sourceKey, false) : null;
            composer.updateRememberedValue(remembered);
        }
        return (ss3) remembered;
    }

    /**
     * Differs from rememberPrimaryContextHandle only in its group keys and the z39 tag 1.
     */
    public static final z39 rememberSecondaryContextHandle(final Composer composer) {
        Context context = (Activity) composer.consume(ml4.a);
        if (context == null) {
            composer.startReplaceGroup(1576085378);
            context = (Context) composer.consume(ah.b);
        } else {
            composer.startReplaceGroup(1576084200);
        }
        composer.endReplaceGroup();
        final boolean contextChanged = composer.changed(context);
        Object remembered = composer.rememberedValue();
        if (contextChanged || remembered == dc1.a) {
            remembered = new z39(context, (byte) 1);
            composer.updateRememberedValue(remembered);
        }
        return (z39) remembered;
    }

    /**
     * Without styles the plain text is used; otherwise each style range is written into a Parcel
     * as tag bytes followed by values, only for properties that are set, then Base64-encoded and
     * attached as an Annotation span over its range.
     */
    public static final n31 toClipEntry(final lp text) {
        if (text == null) {
            return null;
        }
        List styles = text.e;
        final List emptyList = yi2.c;
        final List list = styles == null ? emptyList : styles;
        CharSequence content = text.d;
        // A null style list counts as empty, so plain text goes straight to the clip.
        if (!list.isEmpty()) {
            final SpannableString spannableString = new SpannableString(content);
            final de3 encoder = new de3((byte) 11, false);
            encoder.d = Parcel.obtain();
            if (styles == null) {
                styles = emptyList;
            }
            final int size = ((Collection) styles).size();
            for (int i = 0; i < size; i++) {
                final kp range = (kp) styles.get(i);
                final pv7 style = (pv7) range.a;
                final int start = range.b;
                final int end = range.c;
                ((Parcel) encoder.d).recycle();
                // The previous range's Parcel is recycled and a fresh one taken, so each
                // annotation holds only its own range's fields.
                encoder.d = Parcel.obtain();
                final bj8 foreground = style.a;
                final long background = style.l;
                final long letterSpacing = style.h;
                final long fontSize = style.b;
                final long foregroundColor = foreground.b();
                final long unspecifiedColor = v61.g;
                // Tags in order: 1 foreground, 2 font size, 3 weight, 4 style, 5 synthesis, 6
                // feature settings, 7 letter spacing, 8 baseline shift, 9 geometric transform, 10
                // background, 11 decoration, 12 shadow. Colors equal to v61.g and sizes equal to
                // ok8.c are skipped.
                if (!k09.a(foregroundColor, unspecifiedColor)) {
                    encoder.s((byte) 1);
                    final long color = style.a.b();
                    ((Parcel) encoder.d).writeLong(color);
                }
                final long unspecifiedUnit = ok8.c;
                final boolean fontSizeUnspecified = ok8.a(fontSize, unspecifiedUnit);
                int synthesis = 2;
                if (!fontSizeUnspecified) {
                    encoder.s((byte) 2);
                    encoder.u(fontSize);
                }
                final l73 fontWeight = style.c;
                if (fontWeight != null) {
                    encoder.s((byte) 3);
                    final int weight = fontWeight.c;
                    ((Parcel) encoder.d).writeInt(weight);
                }
                final j73 fontStyle = style.d;
                if (fontStyle != null) {
                    final int styleValue = fontStyle.a;
                    encoder.s((byte) 4);
                    // Style value 1 is written as byte 1 and any other value as 0.
                    encoder.s(styleValue != 0 && styleValue == 1 ? (byte) 1 : (byte) 0);
                }
                final k73 fontSynthesis = style.e;
                if (fontSynthesis != null) {
                    final int synthesisValue = fontSynthesis.a;
                    encoder.s((byte) 5);
                    // Synthesis maps 0 to 0, 65535 to 1, 1 to 2 (the initial value), 2 to 3 and
                    // anything else to 0.
                    if (synthesisValue != 0) {
                        if (synthesisValue == 65535) {
                            synthesis = 1;
                        } else if (synthesisValue != 1) {
                            if (synthesisValue == 2) {
                                synthesis = 3;
                            } else {
                                synthesis = 0;
                            }
                        }
                    } else {
                        synthesis = 0;
                    }
                    encoder.s((byte) synthesis);
                }
                final String fontFeatureSettings = style.g;
                if (fontFeatureSettings != null) {
                    encoder.s((byte) 6);
                    ((Parcel) encoder.d).writeString(fontFeatureSettings);
                }
                if (!ok8.a(letterSpacing, unspecifiedUnit)) {
                    encoder.s((byte) 7);
                    encoder.u(letterSpacing);
                }
                final kf0 baselineShift = style.i;
                if (baselineShift != null) {
                    final float multiplier = baselineShift.a;
                    encoder.s((byte) 8);
                    encoder.t(multiplier);
                }
                final cj8 geometricTransform = style.j;
                if (geometricTransform != null) {
                    encoder.s((byte) 9);
                    encoder.t(geometricTransform.a);
                    encoder.t(geometricTransform.b);
                }
                if (!k09.a(background, unspecifiedColor)) {
                    encoder.s((byte) 10);
                    ((Parcel) encoder.d).writeLong(background);
                }
                final ve8 decoration = style.m;
                if (decoration != null) {
                    encoder.s((byte) 11);
                    final int mask = decoration.a;
                    ((Parcel) encoder.d).writeInt(mask);
                }
                final kk7 shadow = style.n;
                if (shadow != null) {
                    encoder.s((byte) 12);
                    final long shadowColor = shadow.a;
                    ((Parcel) encoder.d).writeLong(shadowColor);
                    final long offset = shadow.b;
                    // The packed shadow offset is split into its high and low floats, followed by
                    // c.
                    encoder.t(Float.intBitsToFloat((int) (offset >> 32)));
                    encoder.t(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                    encoder.t(shadow.c);
                }
                final String encodeToString = Base64.encodeToString(((Parcel) encoder.d).marshall(), 0);
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays
                // outside the span.
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", encodeToString), start, end, 33);
            }
            content = spannableString;
        }
        final ClipData clipData = ClipData.newPlainText("plain text", content);
        return new n31(clipData);
    }

    /**
     * The id and id token are required: a missing one makes requireNonNull throw, which the inner
     * catch wraps in td0 like any other read failure. Display, family and given names, picture URI
     * and phone number may be null.
     */
    public static xe3 parseGoogleIdCredential(final Bundle bundle) {
        try {
            // A null bundle throws here, outside the inner try, so it leaves through sneakyThrow
            // unwrapped rather than as td0.
            bundle.getClass();
            try {
                final String string = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
                final String string2 = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
                final String string3 = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
                final String string4 = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
                final String string5 = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
                Uri uri;
                // From API 33 the picture URI is read through n6.o; older releases use the untyped
                // getParcelable with the same key.
                if (Build.VERSION.SDK_INT >= 33) {
                    uri = (Uri) n6.o(bundle);
                } else {
                    uri = (Uri) bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
                }
                final String string6 = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
                return new xe3(Objects.requireNonNull(string), Objects.requireNonNull(string2), string3, string4,
                        string5, uri, string6);
            } catch (Exception ex) {
                throw new td0(ex);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Relies on erasure: the cast to T is unchecked at run time and T is inferred as
     * RuntimeException at call sites, so any Throwable is thrown without a throws clause. It never
     * returns; the return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
