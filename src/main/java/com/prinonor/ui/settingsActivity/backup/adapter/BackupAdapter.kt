/*
 * Shows backup entries in a RecyclerView, building each row by hand from item_backup and giving it
 * a BackupViewHolder that shares the adapter's callback. Count and bind both read backupList
 * directly, so assigning a new list does not by itself notify the adapter.
 */
package com.prinonor.ui.settingsActivity.backup.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.button.MaterialButton
import com.prinonor.R
import com.prinonor.databinding.ItemPageBinding
import com.prinonor.ui.settingsActivity.backup.model.Backup
import com.prinonor.ui.settingsActivity.backup.viewHolder.BackupViewHolder
import com.prinonor.ui.settingsActivity.callback.BackupCallback

class BackupAdapter(
    private val listener: BackupCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows match by key and have equal contents only when every data class field is equal.
     */
    private val diffUtil = object : DiffUtil.ItemCallback<Backup>() {
        override fun areItemsTheSame(oldItem: Backup, newItem: Backup): Boolean {
            return oldItem.key == newItem.key
        }

        override fun areContentsTheSame(oldItem: Backup, newItem: Backup): Boolean {
            return oldItem == newItem
        }
    }

    var backupList: List<Backup> = emptyList()

    override fun getItemCount(): Int = backupList.size

    /**
     * Holders come from onCreateViewHolder below, which only makes BackupViewHolder, so the cast
     * holds for them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BackupViewHolder).onBind(backupList[position])
    }

    /**
     * Passing false leaves attaching the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(parent.context).inflate(
            R.layout.item_backup, parent, false
        ).run {
            // Binds the item views by hand and reports the first one that is missing
            var missingId = R.id.applyBackup
            // missingId moves forward before each lookup, so if applyBackup is found but
            // dateBackup is not, the error names dateBackup.
            val applyBackup = ViewBindings.findChildViewById<MaterialButton>(this, R.id.applyBackup)
            if (applyBackup != null) {
                missingId = R.id.dateBackup
                val dateBackup = ViewBindings.findChildViewById<TextView>(this, R.id.dateBackup)
                if (dateBackup != null) {
                    missingId = R.id.deleteBackup
                    val deleteBackup = ViewBindings.findChildViewById<ImageButton>(this, R.id.deleteBackup)
                    if (deleteBackup != null) {
                        // The root view is cast to LinearLayout, so item_backup needs a
                        // LinearLayout root.
                        val binding = ItemPageBinding(this as LinearLayout, applyBackup, dateBackup, deleteBackup, 1)
                        return BackupViewHolder(binding, listener)
                    }
                }
            }
            // Reached only when a lookup returned null, and the message gives that view's resource
            // name.
            throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(missingId))
            )
        }
    }

}
