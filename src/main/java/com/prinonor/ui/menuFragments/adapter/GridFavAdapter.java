/*
 * Grid adapter for favorite manga built the same way as DownloadAdapter; it differs only in taking
 * the FavoriteFragment callback and in the int it passes to AllViewHolder. setEdit switches the
 * inherited edit flag and refreshes all rows.
 */
package com.prinonor.ui.menuFragments.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.prinonor.core.theme.ThemeHelper;
import com.prinonor.data.preference.PreferenceHelper;
import com.prinonor.databinding.ItemMangaBinding;
import com.prinonor.ui.base.adapter.BaseMangaAdapter;
import com.prinonor.ui.base.callback.AdapterCallback;
import com.prinonor.ui.base.model.CheckedMangaModel;
import com.prinonor.ui.menuFragments.FavoriteFragment;
import com.prinonor.ui.tabFragment.viewHolder.AllViewHolder;

public final class GridFavAdapter extends BaseMangaAdapter {

    public final AdapterCallback listener;
    public final ThemeHelper themeHelper;
    public final PreferenceHelper preferenceHelper;

    public GridFavAdapter(@NonNull FavoriteFragment listener,
                           @NonNull ThemeHelper themeHelper,
                           @NonNull PreferenceHelper preferenceHelper) {
        super();
        this.listener = listener;
        this.themeHelper = themeHelper;
        this.preferenceHelper = preferenceHelper;
    }

    @NonNull
    @Override
    public AllViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMangaBinding binding = ItemMangaBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // Passes 2 as the last argument, where DownloadAdapter passes 1.
        return new AllViewHolder(binding, listener, themeHelper, preferenceHelper, 2);
    }

    public void setEdit(boolean isEdit) {
        this.toEdit = isEdit;
        // Turning edit mode on unchecks each model in mangaArray before the refresh; turning it
        // off leaves selections alone, and notifyItemRangeChanged covers the full list either way.
        if (this.toEdit) for (CheckedMangaModel item : this.mangaArray) item.isChecked = false;
        this.notifyItemRangeChanged(0, this.mangaArray.size());
    }
}
