/*
 * Gives typed access to a list tab layout with a LinearLayout root. Its children are a count text
 * view, a shimmer placeholder with its own RecyclerView, and a FastScrollRecyclerView grid. bind
 * finds these four children under the inflated root and builds the binding; getRoot returns the
 * root. A missing child ends binding with an exception naming its id.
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

public final class TabAllBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FastScrollRecyclerView allMangaGrid;

    @NonNull
    public final TextView countAllManga;

    @NonNull
    public final ShimmerFrameLayout shimmerAll;

    @NonNull
    public final RecyclerView shimmerAllList;

    /**
     * Parameters come in a different order from the fields: countAllManga, shimmerAllList,
     * shimmerAll, then allMangaGrid. Assignments are made by name, so positional callers must
     * follow this parameter order, not the field order.
     */
    public TabAllBinding(@NonNull LinearLayout rootView,
            @NonNull TextView countAllManga,
            @NonNull RecyclerView shimmerAllList,
            @NonNull ShimmerFrameLayout shimmerAll,
            @NonNull FastScrollRecyclerView allMangaGrid) {
        this.rootView = rootView;
        this.allMangaGrid = allMangaGrid;
        this.countAllManga = countAllManga;
        this.shimmerAll = shimmerAll;
        this.shimmerAllList = shimmerAllList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TabAllBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the id that was not found. For
        // example, if the first two lookups succeed and the third fails, it holds R.id.shimmerAll.
        int id;
        missingId: {
            id = R.id.countAllManga;
            TextView countAllManga = ViewBindings.findChildViewById(rootView, id);
            if (countAllManga == null) {
                break missingId;
            }

            id = R.id.shimmerAllList;
            RecyclerView shimmerAllList = ViewBindings.findChildViewById(rootView, id);
            if (shimmerAllList == null) {
                break missingId;
            }

            id = R.id.shimmerAll;
            ShimmerFrameLayout shimmerAll = ViewBindings.findChildViewById(rootView, id);
            if (shimmerAll == null) {
                break missingId;
            }

            id = R.id.allMangaGrid;
            FastScrollRecyclerView allMangaGrid = ViewBindings.findChildViewById(rootView, id);
            if (allMangaGrid == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, and the cast requires the root
            // to be a LinearLayout.
            return new TabAllBinding((LinearLayout) rootView, countAllManga, shimmerAllList, shimmerAll,
                    allMangaGrid);
        }
        // Only a break reaches here; the exception carries the resource name of the id left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
