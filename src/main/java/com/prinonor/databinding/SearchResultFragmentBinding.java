/*
 * Binds the search results layout below a LinearLayout root: a count text, a fast-scroll results
 * list, filter and more buttons, and a shimmer frame with its own placeholder list. bind tries the
 * six ids in alphabetical order and throws a NullPointerException naming the first absent one. It
 * casts the root and builds the binding only after all six are found.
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
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;
import com.prinonor.ui.base.widget.FastScrollRecyclerView;

public final class SearchResultFragmentBinding implements ViewBinding {

    public final TextView countSearchManga;

    public final FastScrollRecyclerView resultManga;

    public final MaterialButton searchFilter;

    public final MaterialButton searchMore;

    public final LinearLayout rootView;

    public final ShimmerFrameLayout shimmerSearch;

    /**
     * Typed as a plain RecyclerView and looked up separately from resultManga, so the placeholder
     * list and the real results are distinct views.
     */
    public final RecyclerView shimmerSearchList;

    /**
     * searchFilter and searchMore are both MaterialButtons, so bind must pass them in this order;
     * swapping them compiles but wires the buttons the wrong way round.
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

    @NonNull
    public static SearchResultFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being checked, so if searchMore and shimmerSearch were both
        // missing, the message would name searchMore.
        missingId: {
            id = R.id.countSearchManga;
            TextView countSearchManga = ViewBindings.findChildViewById(rootView, id);
            if (countSearchManga == null) {
                break missingId;
            }

            id = R.id.resultManga;
            // resultManga must be a FastScrollRecyclerView; a plain RecyclerView with this id
            // throws ClassCastException on assignment.
            FastScrollRecyclerView resultManga = ViewBindings.findChildViewById(rootView, id);
            if (resultManga == null) {
                break missingId;
            }

            id = R.id.searchFilter;
            MaterialButton searchFilter = ViewBindings.findChildViewById(rootView, id);
            if (searchFilter == null) {
                break missingId;
            }

            id = R.id.searchMore;
            MaterialButton searchMore = ViewBindings.findChildViewById(rootView, id);
            if (searchMore == null) {
                break missingId;
            }

            id = R.id.shimmerSearch;
            ShimmerFrameLayout shimmerSearch = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSearch == null) {
                break missingId;
            }

            id = R.id.shimmerSearchList;
            RecyclerView shimmerSearchList = ViewBindings.findChildViewById(rootView, id);
            if (shimmerSearchList == null) {
                break missingId;
            }

            return new SearchResultFragmentBinding((LinearLayout) rootView, countSearchManga, resultManga,
                    searchFilter, searchMore, shimmerSearch, shimmerSearchList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
