package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

/**
 * The class name is spelled Seacrh; references must use that spelling. The root is a LinearLayout.
 */
public final class SeacrhBinding implements ViewBinding {

    public final ImageButton backBtn;

    public final LinearLayout rootView;

    public final AppCompatEditText searchView;

    public SeacrhBinding(LinearLayout linearLayout, ImageButton imageButton, AppCompatEditText appCompatEditText) {
        this.rootView = linearLayout;
        this.backBtn = imageButton;
        this.searchView = appCompatEditText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
