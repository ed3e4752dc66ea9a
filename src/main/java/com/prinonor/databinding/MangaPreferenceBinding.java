/*
 * Binds a settings layout with a back button and three switches, looked up by id below a
 * LinearLayout root. bind checks backSettings, swapTap, swapVolume and swapVolumeInvert in that
 * order and throws a NullPointerException naming the first one missing; otherwise it builds the
 * binding with the root cast to LinearLayout.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinonor.R;

public final class MangaPreferenceBinding implements ViewBinding {

    public final ImageButton backSettings;

    public final SwitchCompat swapTap;

    public final SwitchCompat swapVolume;

    public final SwitchCompat swapVolumeInvert;

    public final LinearLayout rootView;

    /**
     * The three SwitchCompat parameters share a type, so bind must pass swapTap, swapVolume and
     * swapVolumeInvert in this order; a swap would still compile.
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

    @NonNull
    public static MangaPreferenceBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup; with swapVolume and swapVolumeInvert both absent, the
        // break happens at swapVolume and that is the name reported.
        missingId: {
            id = R.id.backSettings;
            ImageButton backSettings = ViewBindings.findChildViewById(rootView, id);
            if (backSettings == null) {
                break missingId;
            }

            id = R.id.swapTap;
            SwitchCompat swapTap = ViewBindings.findChildViewById(rootView, id);
            if (swapTap == null) {
                break missingId;
            }

            id = R.id.swapVolume;
            SwitchCompat swapVolume = ViewBindings.findChildViewById(rootView, id);
            if (swapVolume == null) {
                break missingId;
            }

            id = R.id.swapVolumeInvert;
            SwitchCompat swapVolumeInvert = ViewBindings.findChildViewById(rootView, id);
            if (swapVolumeInvert == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, so a wrong root class fails only after every switch
            // has been found.
            return new MangaPreferenceBinding((LinearLayout) rootView, backSettings, swapTap, swapVolume,
                    swapVolumeInvert);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
