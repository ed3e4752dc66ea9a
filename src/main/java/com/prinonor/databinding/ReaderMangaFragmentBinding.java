package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Wraps a ViewPager2 reader inside a LinearLayout root.
 */
public final class ReaderMangaFragmentBinding implements ViewBinding {

    public final ViewPager2 mangaReader;

    public final LinearLayout rootView;

    public ReaderMangaFragmentBinding(LinearLayout linearLayout, ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.mangaReader = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
