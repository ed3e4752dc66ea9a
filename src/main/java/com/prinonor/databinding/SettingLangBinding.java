package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SettingLangBinding implements ViewBinding {

    public final ImageButton backLang;

    public final MaterialButton langEn;

    public final MaterialButton langRu;

    public final LinearLayout rootView;

    /**
     * langEn comes before langRu. Both are MaterialButtons, so a swap still compiles but binds
     * each button to the other language.
     */
    public SettingLangBinding(LinearLayout linearLayout, ImageButton imageButton, MaterialButton langEn, MaterialButton langRu) {
        this.rootView = linearLayout;
        this.backLang = imageButton;
        this.langEn = langEn;
        this.langRu = langRu;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
