package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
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
     * Parameter order differs from field order: text view, shimmer list, shimmer layout, then
     * grid. Callers must follow this list, not the field declarations.
     */
    public TabAllBinding(@NonNull LinearLayout rootView,
            @NonNull TextView countAllManga,
            @NonNull RecyclerView shimmerAllList,
            @NonNull ShimmerFrameLayout shimmerAll,
            @NonNull FastScrollRecyclerView allMangaGrid) {
        // No null checks run here, because @NonNull only documents the contract.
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

}
