/*
 * Grid adapter for the UpdateFragment tab that creates either manga cards or a progress row,
 * depending on the view type. The fragment and the theme and preference helpers are stored once
 * and passed to every AllViewHolder it creates.
 */
package com.prinonor.ui.tabFragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.core.theme.ThemeHelper;
import com.prinonor.data.preference.PreferenceHelper;
import com.prinonor.databinding.ItemMangaBinding;
import com.prinonor.databinding.ItemProgressBinding;
import com.prinonor.ui.base.adapter.BaseGridMangaAdapter;
import com.prinonor.ui.base.callback.AdapterCallback;
import com.prinonor.ui.base.viewHolder.BaseProgressViewHolder;
import com.prinonor.ui.tabFragment.UpdateFragment;
import com.prinonor.ui.tabFragment.viewHolder.AllViewHolder;

public final class GridNewAdapter extends BaseGridMangaAdapter {
    public final AdapterCallback listener;
    public final PreferenceHelper preferenceHelper;
    public final ThemeHelper themeHelper;

    /**
     * The parameter is an UpdateFragment but is held as an AdapterCallback, so UpdateFragment has
     * to implement that interface.
     */
    public GridNewAdapter(UpdateFragment listener, ThemeHelper themeHelper, PreferenceHelper preferenceHelper) {
        this.listener = listener;
        this.themeHelper = themeHelper;
        this.preferenceHelper = preferenceHelper;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // View type 0 gives an AllViewHolder with the trailing argument 5; every other view type
        // gives a BaseProgressViewHolder. The same code in GridAllAdapter and GridForYouAdapter
        // passes 0 and 4.
        return i == 0 ? new AllViewHolder(ItemMangaBinding.inflate(LayoutInflater.from(parent.getContext()), parent), this.themeHelper, this.listener, this.preferenceHelper, 5) : new BaseProgressViewHolder(ItemProgressBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
