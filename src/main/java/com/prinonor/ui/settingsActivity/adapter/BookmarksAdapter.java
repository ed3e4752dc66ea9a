/*
 * Grid adapter that builds a manga card holder for view type 0 and a progress holder for any other
 * type. Every card holder gets the same callback, theme and preference helper.
 */
package com.prinonor.ui.settingsActivity.adapter;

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
import com.prinonor.ui.settingsActivity.authFragment.AuthActivity;
import com.prinonor.ui.tabFragment.viewHolder.AllViewHolder;

import kotlin.TuplesKt;

public final class BookmarksAdapter extends BaseGridMangaAdapter {
    public final AdapterCallback listener;
    public final PreferenceHelper preferenceHelper;
    public final ThemeHelper themeHelper;

    /**
     * The activity is stored as the AdapterCallback that each card holder reports clicks to.
     */
    public BookmarksAdapter(AuthActivity listener, ThemeHelper themeHelper, PreferenceHelper preferenceHelper) {
        TuplesKt.checkNotNullParameter(listener, "listener");
        TuplesKt.checkNotNullParameter(themeHelper, "themeHelper");
        TuplesKt.checkNotNullParameter(preferenceHelper, "preferenceHelper");
        this.listener = listener;
        this.themeHelper = themeHelper;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TuplesKt.checkNotNullParameter(parent, "parent");
        // Only view type 0 gets a manga card. The card holder also gets the number 0 as its last
        // argument. Every other type gets a progress row.
        return viewType == 0 ? new AllViewHolder(ItemMangaBinding.inflate(LayoutInflater.from(parent.getContext()), parent), this.themeHelper, this.listener, this.preferenceHelper, 0) :  new BaseProgressViewHolder(ItemProgressBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
