/*
 * Binds each element of mangaArray to a BaseMangaViewHolder, passing the shared toEdit flag so
 * every row renders in the same mode.
 */
package com.prinonor.ui.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder;

import java.util.List;

import kotlin.collections.EmptyList;

public abstract class BaseMangaAdapter extends
        RecyclerView.Adapter {

    public boolean toEdit;

    /**
     * Starts empty, so no rows show until a list is assigned; assigning a new list sends no notify
     * call by itself.
     */
    public List mangaArray = EmptyList.INSTANCE;

    public final int getItemCount() {
        return mangaArray.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((BaseMangaViewHolder) holder, position);
    }

    public void onBindViewHolder(BaseMangaViewHolder holder, int position) {
        Object it = mangaArray.get(position);
        boolean toEdit = this.toEdit;
        holder.bindingData = it;
        holder.onBind(it, toEdit);
    }
}
