/*
 * Binds a filter panel with a clear button and two lists, search history and sources, below a
 * LinearLayout root. bind checks clearBtn, historySearch and sourceList in that order and reports
 * the first one missing, by resource name, in a NullPointerException.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class SearchFilterFragmentBinding implements ViewBinding {

    public final MaterialButton clearBtn;

    public final RecyclerView historySearch;

    public final LinearLayout rootView;

    public final RecyclerView sourceList;

    /**
     * historySearch and sourceList are both RecyclerViews, so bind must keep them in this order;
     * passing them the other way round compiles but swaps the lists.
     */
    public SearchFilterFragmentBinding(LinearLayout linearLayout, MaterialButton materialButton, RecyclerView historySearch, RecyclerView sourceList) {
        this.rootView = linearLayout;
        this.clearBtn = materialButton;
        this.historySearch = historySearch;
        this.sourceList = sourceList;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SearchFilterFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the id being tried; with historySearch and sourceList both absent, the block
        // breaks at historySearch and that id is reported.
        missingId: {
            id = R.id.clearBtn;
            MaterialButton clearBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearBtn == null) {
                break missingId;
            }

            id = R.id.historySearch;
            RecyclerView historySearch = ViewBindings.findChildViewById(rootView, id);
            if (historySearch == null) {
                break missingId;
            }

            id = R.id.sourceList;
            RecyclerView sourceList = ViewBindings.findChildViewById(rootView, id);
            if (sourceList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout last, after every list lookup has succeeded.
            return new SearchFilterFragmentBinding((LinearLayout) rootView, clearBtn, historySearch,
                    sourceList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
