/*
 * Gives typed access to an update list tab with a LinearLayout root. Its children are a count text
 * view, a shimmer placeholder with its own RecyclerView, and a FastScrollRecyclerView grid. bind
 * finds these four children under the inflated root, then builds the binding; getRoot returns the
 * root. The first child not found ends binding with an exception naming its id.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.prinonor.R;
import com.prinonor.ui.base.widget.FastScrollRecyclerView;

public final class TabUpdateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView countUpdateManga;

    @NonNull
    public final ShimmerFrameLayout shimmerUpdate;

    @NonNull
    public final RecyclerView shimmerUpdateList;

    @NonNull
    public final FastScrollRecyclerView updateMangaGrid;

    /**
     * Takes countUpdateManga, shimmerUpdateList, shimmerUpdate and updateMangaGrid in that order,
     * which differs from the field order. Positional callers such as bind must use this parameter
     * order.
     */
    public TabUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull TextView countUpdateManga,
            @NonNull RecyclerView shimmerUpdateList,
            @NonNull ShimmerFrameLayout shimmerUpdate,
            @NonNull FastScrollRecyclerView updateMangaGrid) {
        this.rootView = rootView;
        this.countUpdateManga = countUpdateManga;
        this.shimmerUpdate = shimmerUpdate;
        this.shimmerUpdateList = shimmerUpdateList;
        this.updateMangaGrid = updateMangaGrid;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabUpdateBinding bind(@NonNull View rootView) {
        // Set before each search, so after a break it holds the missing id. For example, if only
        // updateMangaGrid is absent, the first three lookups pass and id equals
        // R.id.updateMangaGrid.
        int id;
        missingId: {
            id = R.id.countUpdateManga;
            TextView countUpdateManga = ViewBindings.findChildViewById(rootView, id);
            if (countUpdateManga == null) {
                break missingId;
            }

            id = R.id.shimmerUpdateList;
            RecyclerView shimmerUpdateList = ViewBindings.findChildViewById(rootView, id);
            if (shimmerUpdateList == null) {
                break missingId;
            }

            id = R.id.shimmerUpdate;
            ShimmerFrameLayout shimmerUpdate = ViewBindings.findChildViewById(rootView, id);
            if (shimmerUpdate == null) {
                break missingId;
            }

            id = R.id.updateMangaGrid;
            FastScrollRecyclerView updateMangaGrid = ViewBindings.findChildViewById(rootView, id);
            if (updateMangaGrid == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and the cast requires the root
            // to be a LinearLayout.
            return new TabUpdateBinding((LinearLayout) rootView, countUpdateManga, shimmerUpdateList,
                    shimmerUpdate, updateMangaGrid);
        }
        // Only a break reaches here; the exception carries the resource name of the id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
