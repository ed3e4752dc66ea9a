package com.prinonor.ui.base.delegates

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.descActivity.adapter.CollectionAdapter

/**
 * Wires the collection dialog: the list, the name field that creates a collection, the reset
 * control that switches the list into settings mode, and the cleanup when the dialog closes.
 */
class CollectionDelegateImpl : CollectionDelegate, KeyboardDelegate by KeyboardDelegateImpl() {

    override fun initCollectionDialog(
        binding: DialogCollectionBinding,
        dialog: BottomSheetDialog,
        adapter: CollectionAdapter,
        onHide: (() -> Unit)?,
        onCancel: (() -> Unit)?,
        onSelect: (Collection) -> Unit
    ) {
        binding.collectionList.adapter = adapter
        dialog.setContentView(binding.root)

        binding.collectionCreate.setOnClickListener {
            binding.collectionSet.visibility = View.VISIBLE
            onHide?.invoke()
        }

        // A new collection takes its name as id and as both titles.
        binding.collectionAdd.setOnClickListener {
            val name = binding.collectionName.text?.toString()?.trim().orEmpty()
            if (name.isNotEmpty()) {
                onSelect(Collection(name, name, name))
                binding.collectionName.setText("")
                hideKeyboard(dialog.context, binding.collectionName)
                binding.collectionSet.visibility = View.GONE
            }
        }

        binding.collectionReset.setOnClickListener {
            adapter.isSettingsMode = !adapter.isSettingsMode
            adapter.notifyDataSetChanged()
        }

        binding.collectionCancel.setOnClickListener {
            dialog.cancel()
        }

        dialog.setOnDismissListener(
            CollectionDelegateImplDismissListener(this, binding, dialog, onCancel, adapter)
        )
    }
}
