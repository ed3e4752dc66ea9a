/*
 * Resets the collection bottom sheet when it is dismissed. It hides the name field's keyboard
 * through the host and hides the set and reset controls. It then runs the optional callback and
 * takes the adapter out of settings mode.
 */
package com.prinonor.ui.base.delegates

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.ui.descActivity.adapter.CollectionAdapter

class CollectionDelegateImplDismissListener(
    private val host: CollectionDelegateImpl,
    private val binding: DialogCollectionBinding,
    private val dialog: BottomSheetDialog,
    private val callback: (() -> Unit)?,
    private val adapter: CollectionAdapter
) : DialogInterface.OnDismissListener {

    override fun onDismiss(p0: DialogInterface?) {

        host.hideKeyboard(dialog.context, binding.collectionName)

        binding.apply {
            collectionSet.visibility = View.GONE
            collectionReset.visibility = View.GONE
        }

        // A null callback is skipped. When present, it runs while the adapter is still in settings
        // mode.
        callback?.invoke()

        // Leave settings mode so the list is shown normally next time
        adapter.isSettingsMode = false
        adapter.notifyDataSetChanged()
    }
}
