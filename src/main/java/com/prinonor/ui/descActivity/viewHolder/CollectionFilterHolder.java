/*
 * Keeps the filter-row binding and the collection callback for one list row and passes the
 * binding's root view to BaseViewHolder; CollectionFilterAdapter reads both fields when it binds a
 * collection name.
 */
package com.prinonor.ui.descActivity.viewHolder;

import androidx.annotation.NonNull;

import com.prinonor.databinding.ItemFilterBinding;
import com.prinonor.ui.base.callback.CollectionCallback;
import com.prinonor.ui.base.viewHolder.BaseViewHolder;

public final class CollectionFilterHolder extends BaseViewHolder {
    public final ItemFilterBinding binding;
    public final CollectionCallback listener;

    public CollectionFilterHolder(@NonNull ItemFilterBinding binding, CollectionCallback listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }
}
