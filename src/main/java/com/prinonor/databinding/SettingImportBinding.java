package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SettingImportBinding implements ViewBinding {

    public final ImageButton backImport;

    public final MaterialButton exportBtn;

    public final MaterialButton importBtn;

    public final TextView importNotEnough;

    public final LinearLayout rootView;

    /**
     * exportBtn comes before importBtn. Both are MaterialButtons, so reversing them still compiles
     * but swaps the buttons' roles.
     */
    public SettingImportBinding(LinearLayout linearLayout, ImageButton imageButton, MaterialButton exportBtn, MaterialButton importBtn, TextView textView) {
        this.rootView = linearLayout;
        this.backImport = imageButton;
        this.exportBtn = exportBtn;
        this.importBtn = importBtn;
        this.importNotEnough = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
