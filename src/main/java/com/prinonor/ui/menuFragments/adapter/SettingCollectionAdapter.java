/*
 * Lists collection names in rows built from an ItemErrorBinding and bound through
 * SettingViewHolder, which gets the theme helper. setData swaps in a new list, announcing the
 * removal of the old rows before the insertion of the new ones.
 */
package com.prinonor.ui.menuFragments.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.core.theme.ThemeHelper;
import com.prinonor.data.preference.PreferenceHelper;
import com.prinonor.databinding.ItemErrorBinding;
import com.prinonor.ui.base.callback.CollectionCallback;
import com.prinonor.ui.menuFragments.FavoriteFragment;
import com.prinonor.ui.menuFragments.viewHolder.SettingViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class SettingCollectionAdapter extends RecyclerView.Adapter<SettingViewHolder> {
    public final CollectionCallback listener;
    public final ThemeHelper themeHelper;
    public final PreferenceHelper preferenceHelper;
    public final ArrayList<String> collections;

    public SettingCollectionAdapter(FavoriteFragment listener,
                                    ThemeHelper themeHelper,
                                    PreferenceHelper preferenceHelper) {
        super();
        this.listener = listener;
        this.themeHelper = themeHelper;
        this.preferenceHelper = preferenceHelper;
        this.collections = new ArrayList<>();
    }


    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemErrorBinding binding = ItemErrorBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new SettingViewHolder(binding, this.themeHelper);
    }

    @Override
    public int getItemCount() {
        return this.collections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        // Each row receives only its name; the position is not passed on.
        holder.onBind(this.collections.get(position));
    }

    public void setData(List<String> items) {
        // The old size is saved before clearing so the removal notice covers exactly the rows that
        // were shown; for example, going from four names to two announces removal of rows 0 to 3
        // and insertion of rows 0 and 1.
        int size = this.collections.size();
        this.collections.clear();
        this.notifyItemRangeRemoved(0, size);
        // addAll copies the elements into this adapter's own list, so later changes to the
        // caller's list do not reach it.
        this.collections.addAll(items);
        this.notifyItemRangeInserted(0, this.collections.size());
    }
}
