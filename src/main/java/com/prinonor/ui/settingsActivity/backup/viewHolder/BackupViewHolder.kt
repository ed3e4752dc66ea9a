/*
 * Binds one backup row. It shows the date and time together and sends clicks on the two buttons to
 * the backup activity with a delete or apply action string.
 */
package com.prinonor.ui.settingsActivity.backup.viewHolder

import android.widget.ImageButton
import android.widget.TextView

import com.google.android.material.button.MaterialButton
import com.prinonor.databinding.ItemPageBinding
import com.prinonor.ui.base.viewHolder.BaseViewHolder
import com.prinonor.ui.settingsActivity.backup.BackupActivity
import com.prinonor.ui.settingsActivity.backup.model.Backup
import com.prinonor.ui.settingsActivity.callback.BackupCallback

class BackupViewHolder(
    val binding: ItemPageBinding,
    private val listener: BackupCallback
) : BaseViewHolder<Backup>(binding.root) {

    /**
     * Date and time are joined with no separator, and a null part appears as the text null.
     */
    override fun onBind(data: Backup) {
        (binding.count as TextView).text = data.date + data.time

        (binding.pageProgress as ImageButton).setOnClickListener {
            // A negative bindingAdapterPosition means the holder is no longer bound, so clicks on
            // it are ignored.
            if (bindingAdapterPosition >= 0) {
                (listener as BackupActivity).backupClicked(data, "delete")
            }
        }

        (binding.page as MaterialButton).setOnClickListener {
            // The same guard applies here, and the row's bound data is passed in rather than
            // looked up by position.
            if (bindingAdapterPosition >= 0) {
                (listener as BackupActivity).backupClicked(data, "apply")
            }
        }
    }
}
