package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SearchFilterFragmentBinding implements ViewBinding {

    public final MaterialButton clearBtn;

    public final RecyclerView historySearch;

    public final LinearLayout rootView;

    public final RecyclerView sourceList;

    /**
     * Both RecyclerView arguments go in order historySearch then sourceList. Swapping them still
     * compiles but binds the lists the wrong way round.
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
}
