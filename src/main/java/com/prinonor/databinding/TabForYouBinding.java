package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Root is a RelativeLayout, unlike the LinearLayout roots of the other tab bindings. Callers of
 * getRoot() must not cast it to LinearLayout.
 */
public final class TabForYouBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardView bottomAdvert;

    @NonNull
    public final RecyclerView feedRecyclerView;

    @NonNull
    public final RecyclerView forYouGrid;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final CardView leftAdvert;

    @NonNull
    public final CardView rightAdvert;

    @NonNull
    public final ShimmerFrameLayout shimmerForYou;

    @NonNull
    public final RecyclerView shimmerForYouList;

    @NonNull
    public final FloatingActionButton tinderFeature;

    /**
     * Arguments come in groups of three that share a type: CardView adverts, ImageViews and
     * RecyclerViews. Position alone decides which field gets which view, so a swap compiles yet
     * puts content in the wrong place.
     */
    public TabForYouBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView bottomAdvert,
            @NonNull RecyclerView feedRecyclerView,
            @NonNull RecyclerView forYouGrid,
            @NonNull ImageView imageView,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull CardView leftAdvert,
            @NonNull CardView rightAdvert,
            @NonNull ShimmerFrameLayout shimmerForYou,
            @NonNull RecyclerView shimmerForYouList,
            @NonNull FloatingActionButton tinderFeature) {
        this.rootView = rootView;
        this.bottomAdvert = bottomAdvert;
        this.feedRecyclerView = feedRecyclerView;
        this.forYouGrid = forYouGrid;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.leftAdvert = leftAdvert;
        this.rightAdvert = rightAdvert;
        this.shimmerForYou = shimmerForYou;
        this.shimmerForYouList = shimmerForYouList;
        this.tinderFeature = tinderFeature;
    }

    /**
     * Same instance as the rootView field on every call.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
