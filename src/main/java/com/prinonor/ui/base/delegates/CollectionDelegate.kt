package com.prinonor.ui.base.delegates

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.descActivity.adapter.CollectionAdapter

interface CollectionDelegate {
    /**
     * onHide and onCancel are optional; onSelect gets the collection created from the name field.
     */
    fun initCollectionDialog(
        binding: DialogCollectionBinding,
        dialog: BottomSheetDialog,
        adapter: CollectionAdapter,
        onHide: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onSelect: (Collection) -> Unit
    )
}
