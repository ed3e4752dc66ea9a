package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

public final class MangaPreferenceBinding implements ViewBinding {

    public final ImageButton backSettings;

    public final SwitchCompat swapTap;

    public final SwitchCompat swapVolume;

    public final SwitchCompat swapVolumeInvert;

    public final LinearLayout rootView;

    /**
     * The three SwitchCompat arguments go in order swapTap, swapVolume, swapVolumeInvert. A swap
     * still compiles but wires the wrong switch.
     */
    public MangaPreferenceBinding(LinearLayout linearLayout, ImageButton imageButton, SwitchCompat swapTap, SwitchCompat swapVolume, SwitchCompat swapVolumeInvert) {
        this.rootView = linearLayout;
        this.backSettings = imageButton;
        this.swapTap = swapTap;
        this.swapVolume = swapVolume;
        this.swapVolumeInvert = swapVolumeInvert;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
