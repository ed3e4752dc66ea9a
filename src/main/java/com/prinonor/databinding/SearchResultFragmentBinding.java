package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.prinonor.ui.base.widget.FastScrollRecyclerView;

/**
 * resultManga and shimmerSearchList are separate lists, and only resultManga is a
 * FastScrollRecyclerView.
 */
public final class SearchResultFragmentBinding implements ViewBinding {

    public final TextView countSearchManga;

    public final FastScrollRecyclerView resultManga;

    public final MaterialButton searchFilter;

    public final MaterialButton searchMore;

    public final LinearLayout rootView;

    public final ShimmerFrameLayout shimmerSearch;

    public final RecyclerView shimmerSearchList;

    /**
     * The MaterialButton arguments go in order searchFilter then searchMore. A swap still compiles
     * but wires the wrong button.
     */
    public SearchResultFragmentBinding(LinearLayout linearLayout, TextView textView, FastScrollRecyclerView fastScrollRecyclerView, MaterialButton searchFilter, MaterialButton searchMore, ShimmerFrameLayout shimmerFrameLayout, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.countSearchManga = textView;
        this.resultManga = fastScrollRecyclerView;
        this.searchFilter = searchFilter;
        this.searchMore = searchMore;
        this.shimmerSearch = shimmerFrameLayout;
        this.shimmerSearchList = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
