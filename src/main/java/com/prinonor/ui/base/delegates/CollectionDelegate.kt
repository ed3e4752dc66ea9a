package com.prinonor.ui.base.delegates

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.ui.descActivity.adapter.CollectionAdapter

interface CollectionDelegate {
    /**
     * onHide and onCancel are optional; onSelect passes an untyped value, so callers cast it
     * themselves.
     */
    fun initCollectionDialog(
        binding: DialogCollectionBinding,
        dialog: BottomSheetDialog,
        adapter: CollectionAdapter,
        onHide: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onSelect: (Any) -> Unit
    )
}
