/*
 * Shows collection names as a list of radio buttons and checks the one equal to chosen. setData
 * replaces the whole list and keeps the default name present, adding it at the front when it is
 * missing. Tapping an unchecked row sends that row's name to the callback.
 */
package com.prinonor.ui.menuFragments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonor.R;
import com.prinonor.databinding.ItemFilterBinding;
import com.prinonor.ui.base.callback.CollectionCallback;
import com.prinonor.ui.descActivity.viewHolder.CollectionFilterHolder;
import com.prinonor.ui.menuFragments.FavoriteFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CollectionFilterAdapter
    extends RecyclerView.Adapter<CollectionFilterHolder> {
    public final CollectionCallback listener;
    public final String default_;
    public final ArrayList<String> collections;
    public String chosen;

    public CollectionFilterAdapter(FavoriteFragment listener, String default_) {
        super();
        this.listener = listener;
        this.default_ = default_;
        this.collections = new ArrayList<>();
        this.chosen = "";
    }


    @NonNull
    @Override
    public CollectionFilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_collection, parent, false);
        // The radio button is looked up by hand, and if it is missing the method fails at once
        // with its resource name in the message.
        RadioButton button = (RadioButton) ViewKt.findChildViewById(view, R.id.collectionItem);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.collectionItem)));
        }
        // The inflated root must be a LinearLayout, or this cast throws.
        ItemFilterBinding binding = new ItemFilterBinding((LinearLayout) view, button, 2);
        return new CollectionFilterHolder(binding, listener);
    }

    @Override
    public int getItemCount() {
        return this.collections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionFilterHolder holder, int position) {
        String data = collections.get(position);
        RadioButton filterItem = (RadioButton) holder.binding.filterItem;
        filterItem.setText(data);
        filterItem.setChecked(Objects.equals(data, chosen));
        // The checked row gets a null listener, which also clears any listener left from the row's
        // earlier use, so tapping the current choice does nothing; other rows report their
        // captured name.
        filterItem.setOnClickListener(filterItem.isChecked() ? null : v -> holder.listener.onClick(data));
    }

    public void setData(String chosen, List<String> items) {
        int size = this.collections.size();
        this.collections.clear();
        // The removal is announced after clearing and before the new items go in, so the adapter's
        // count matches each notification.
        this.notifyItemRangeRemoved(0, size);
        this.collections.addAll(items);
        this.chosen = chosen;
        // For example, with default D and items [A, B] the list becomes [D, A, B] and three
        // insertions are announced; if the items already hold D, D keeps its given position.
        if (!this.collections.contains(this.default_)) this.collections.add(0, this.default_);
        this.notifyItemRangeInserted(0, this.collections.size());
    }
}
