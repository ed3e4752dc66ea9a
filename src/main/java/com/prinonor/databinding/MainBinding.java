/*
 * Holds the root RelativeLayout of a layout together with its bottom navigation bar and fragment
 * container. No inflate or bind method exists here, so a caller must find the views itself and
 * pass them to the constructor in this order.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBinding implements ViewBinding {

    public final BottomNavigationView bottomNavigation;

    public final RelativeLayout rootView;

    public final FragmentContainerView fragment;

    public MainBinding(RelativeLayout relativeLayout, BottomNavigationView bottomNavigationView, FragmentContainerView fragmentContainerView) {
        this.rootView = relativeLayout;
        this.bottomNavigation = bottomNavigationView;
        this.fragment = fragmentContainerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
