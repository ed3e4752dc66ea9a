/*
 * Holds the current UI colors as seven ColorStateList fields and swaps them by theme index. The
 * constructor sets defaults from literal colors. chooseTheme replaces all seven for indices 0 to
 * 3, taking fixed resource colors for 0 and 1 and, for 2 and 3, per-key preference colors through
 * color, with getColor supplying the fallback. getLocalContext and getPopupContext build
 * locale-wrapped contexts, the second also styled from the stored theme preference.
 */
package com.prinonor.core.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import androidx.core.content.ContextCompat;

import com.prinonor.R;
import com.prinonor.data.preference.PreferenceHelper;

import com.prinonor.core.ext.LocaleExtKtKt;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeHelper {
    public final Context context;
    /**
     * These are non-final so chooseTheme can overwrite them, and readers see whichever theme was
     * applied last.
     */
    public ColorStateList colorBack;
    public ColorStateList colorBars;
    public ColorStateList colorDialog;
    public ColorStateList colorHistory;
    public ColorStateList colorImageButton;
    public ColorStateList colorProgress;
    public ColorStateList colorText;
    public final PreferenceHelper preferenceHelper;

    public ThemeHelper(Context context, PreferenceHelper preferenceHelper) {
        Intrinsics.checkNotNullParameter(preferenceHelper, "preferenceHelper");
        this.preferenceHelper = preferenceHelper;
        this.context = context;
        this.colorBack = ColorStateList.valueOf(Color.parseColor("#F3F3F3"));
        // -16777216 is 0xFF000000, opaque black, and -1 is 0xFFFFFFFF, opaque white.
        this.colorText = ColorStateList.valueOf(-16777216);
        this.colorBars = ColorStateList.valueOf(-1);
        this.colorImageButton = ColorStateList.valueOf(-16777216);
        this.colorDialog = ColorStateList.valueOf(Color.parseColor("#FBFBFB"));
        this.colorHistory = ColorStateList.valueOf(Color.parseColor("#E8E8E8"));
        this.colorProgress = ColorStateList.valueOf(Color.parseColor("#E8E8E8"));
    }

    public final void chooseTheme(int i) {
        Context context = this.context;
        // Indices 0 and 1 load every field from fixed color resources. Index 2 reads four colors
        // from preferences with z true and index 3 with z false, while dialog, history and
        // progress stay resource-based. Any other index returns leaving all fields as they were.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        // z false selects the fallback colors for index 3, so an unset colorText
                        // becomes the white resource color.
                        this.colorText = ColorStateList.valueOf(color("colorText", false));
                        this.colorBack = ColorStateList.valueOf(color("colorBack", false));
                        this.colorBars = ColorStateList.valueOf(color("colorBars", false));
                        this.colorImageButton = ColorStateList.valueOf(color("colorImageButton", false));
                        this.colorDialog = ContextCompat.getColorStateList(context, R.color.mid_black);
                        this.colorHistory = ContextCompat.getColorStateList(context, R.color.light_black);
                        this.colorProgress = ContextCompat.getColorStateList(context, R.color.dark_progress);
                        return;
                    }
                    return;
                }
                // z true selects the other fallback half, so an unset colorText here becomes the
                // black resource color.
                this.colorText = ColorStateList.valueOf(color("colorText", true));
                this.colorBack = ColorStateList.valueOf(color("colorBack", true));
                this.colorBars = ColorStateList.valueOf(color("colorBars", true));
                this.colorImageButton = ColorStateList.valueOf(color("colorImageButton", true));
                this.colorDialog = ContextCompat.getColorStateList(context, R.color.white);
                this.colorHistory = ContextCompat.getColorStateList(context, R.color.light_gray);
                this.colorProgress = ContextCompat.getColorStateList(context, R.color.white_progress);
                return;
            }
            this.colorText = ContextCompat.getColorStateList(context, R.color.black);
            this.colorBack = ContextCompat.getColorStateList(context, R.color.gray_theme);
            this.colorBars = ContextCompat.getColorStateList(context, R.color.white);
            this.colorImageButton = ContextCompat.getColorStateList(context, R.color.black);
            this.colorDialog = ContextCompat.getColorStateList(context, R.color.gray_theme2);
            this.colorHistory = ContextCompat.getColorStateList(context, R.color.light_gray);
            this.colorProgress = ContextCompat.getColorStateList(context, R.color.white_progress);
            return;
        }
        this.colorText = ContextCompat.getColorStateList(context, R.color.white);
        this.colorBack = ContextCompat.getColorStateList(context, R.color.black);
        this.colorBars = ContextCompat.getColorStateList(context, R.color.light_black);
        this.colorImageButton = ContextCompat.getColorStateList(context, R.color.white);
        this.colorDialog = ContextCompat.getColorStateList(context, R.color.mid_black);
        this.colorHistory = ContextCompat.getColorStateList(context, R.color.light_black);
        this.colorProgress = ContextCompat.getColorStateList(context, R.color.dark_progress);
    }

    public final int color(String key, boolean z) {
        PreferenceHelper preferenceHelper = this.preferenceHelper;
        preferenceHelper.getClass();
        // -2 is returned by getInt when the key is absent, which is how an unset preference is
        // told apart from a stored color.
        int i = preferenceHelper.preferences.getInt(key, -2);
        // An unset (-2) or zero stored color falls back to the theme default
        if (i != -2) {
            // For example, a stored 0 for colorBack with z true becomes the white resource color,
            // so fully transparent black can never be kept as a custom color.
            if (i == 0) {
                i = getColor(key, z);
            }
        } else {
            i = getColor(key, z);
        }
        return i;
    }

    public final int getColor(String key, boolean z) {
        // Switches on the string hash first and confirms with equals, so a different key that
        // shares a hash still falls through to -2.
        int hashCode = key.hashCode();
        Context context = this.context;
        if (hashCode != 455612682) {
            if (hashCode != 1980382954) {
                if (hashCode != 1980383427) {
                    if (hashCode == 1980923696 && key.equals("colorText")) {
                        // For each key, z true and z false return opposite members of the black
                        // and white resource pair, with text and image-button mirroring back and
                        // bars.
                        if (z) {
                            return ContextCompat.getColor(context, R.color.black);
                        }
                        return ContextCompat.getColor(context, R.color.white);
                    }
                } else if (key.equals("colorBars")) {
                    if (z) {
                        return ContextCompat.getColor(context, R.color.white);
                    }
                    return ContextCompat.getColor(context, R.color.black);
                }
            } else if (key.equals("colorBack")) {
                if (z) {
                    return ContextCompat.getColor(context, R.color.white);
                }
                return ContextCompat.getColor(context, R.color.black);
            }
        } else if (key.equals("colorImageButton")) {
            if (z) {
                return ContextCompat.getColor(context, R.color.black);
            }
            return ContextCompat.getColor(context, R.color.white);
        }
        // Unknown keys return -2, and color passes that value on without checking it again.
        return -2;
    }

    public final Context getLocalContext() {
        String lang = this.preferenceHelper.getLang();
        // A null stored language falls back to "en".
        return LocaleExtKtKt.setLocale(this.context, lang == null ? "en" : lang);
    }

    public final Context getPopupContext() {
        // The stored theme defaults to 1 when unset. Values 1 and 2 get AppTheme, 0 and 3 fall
        // through to the dark popup style, and any other value gets the localized context with no
        // style wrapper.
        int theme = this.preferenceHelper.preferences.getInt("theme", 1);
        if (theme != 0) {
            if (theme == 1 || theme == 2) {
                return new ContextThemeWrapper(getLocalContext(), R.style.AppTheme);
            }
            if (theme != 3) {
                return getLocalContext();
            }
        }
        return new ContextThemeWrapper(getLocalContext(), R.style.AppTheme_DarkPopup);
    }
}
