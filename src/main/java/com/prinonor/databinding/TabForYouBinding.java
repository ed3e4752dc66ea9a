/*
 * Gives typed access to a tab layout with a RelativeLayout root and eleven children: three card
 * views, three image views, three RecyclerViews, a shimmer container and a floating action button.
 * bind looks up each child by id under the inflated root, in a fixed order, and passes all of them
 * to the constructor, which keeps them in public final fields. getRoot returns the root. The first
 * child not found stops binding and raises an exception carrying its resource name, so a returned
 * binding has every field set.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinonor.R;

public final class TabForYouBinding implements ViewBinding {
    /**
     * The root given to bind, typed as RelativeLayout. bind casts to this type, so the layout's
     * root must be one.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardView bottomAdvert;

    @NonNull
    public final RecyclerView feedRecyclerView;

    @NonNull
    public final RecyclerView forYouGrid;

    /**
     * imageView, imageView2 and imageView3 are three separate required children; each one must
     * exist under the root or bind fails.
     */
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
     * Stores each view as given, with no null or hierarchy check; parameter order matches the
     * field order.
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

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Runs eleven lookups in field order and returns a binding only if every one succeeds.
     */
    @NonNull
    public static TabForYouBinding bind(@NonNull View rootView) {
        // Holds the id being searched; its value when the block is left is the id reported in the
        // exception.
        int id;
        missingId: {
            // If bottomAdvert, the first child, is missing, the break runs at once and none of the
            // other ten ids is searched.
            id = R.id.bottomAdvert;
            CardView bottomAdvert = ViewBindings.findChildViewById(rootView, id);
            if (bottomAdvert == null) {
                break missingId;
            }

            id = R.id.feedRecyclerView;
            RecyclerView feedRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (feedRecyclerView == null) {
                break missingId;
            }

            id = R.id.forYouGrid;
            RecyclerView forYouGrid = ViewBindings.findChildViewById(rootView, id);
            if (forYouGrid == null) {
                break missingId;
            }

            id = R.id.imageView;
            // findChildViewById returns null when no view under rootView has this id. A view of a
            // different class would instead make this assignment throw ClassCastException.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.leftAdvert;
            CardView leftAdvert = ViewBindings.findChildViewById(rootView, id);
            if (leftAdvert == null) {
                break missingId;
            }

            id = R.id.rightAdvert;
            CardView rightAdvert = ViewBindings.findChildViewById(rootView, id);
            if (rightAdvert == null) {
                break missingId;
            }

            id = R.id.shimmerForYou;
            ShimmerFrameLayout shimmerForYou = ViewBindings.findChildViewById(rootView, id);
            if (shimmerForYou == null) {
                break missingId;
            }

            id = R.id.shimmerForYouList;
            RecyclerView shimmerForYouList = ViewBindings.findChildViewById(rootView, id);
            if (shimmerForYouList == null) {
                break missingId;
            }

            id = R.id.tinderFeature;
            FloatingActionButton tinderFeature = ViewBindings.findChildViewById(rootView, id);
            if (tinderFeature == null) {
                break missingId;
            }

            // Constructs the binding only after all eleven views were found; a root that is not a
            // RelativeLayout fails this cast.
            return new TabForYouBinding((RelativeLayout) rootView, bottomAdvert, feedRecyclerView,
                    forYouGrid, imageView, imageView2, imageView3, leftAdvert, rightAdvert, shimmerForYou,
                    shimmerForYouList, tinderFeature);
        }
        // Turns the id left by the failing lookup into its resource name. For example, if only the
        // last lookup failed, the message names tinderFeature.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
