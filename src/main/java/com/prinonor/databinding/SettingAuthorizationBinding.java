package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the authorization list and its back button under a LinearLayout root.
 */
public final class SettingAuthorizationBinding implements ViewBinding {

    public final RecyclerView authList;

    public final ImageButton backAuth;

    public final LinearLayout rootView;

    public SettingAuthorizationBinding(LinearLayout linearLayout, RecyclerView recyclerView, ImageButton imageButton) {
        this.rootView = linearLayout;
        this.authList = recyclerView;
        this.backAuth = imageButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
