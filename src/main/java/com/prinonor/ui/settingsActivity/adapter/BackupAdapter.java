/*
 * Adapter that shows a list of backups as rows, each built from the item_backup layout.
 * onCreateViewHolder looks up each child by ID and builds the binding by hand. It passes the same
 * callback and theme to every holder, and each holder's onBind gets one Backup. The list field
 * starts empty and is replaced whole rather than changed in place. Code that assigns it must
 * notify the adapter for the rows to change.
 */
package com.prinonor.ui.settingsActivity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.prinonor.R;
import com.prinonor.core.theme.ThemeHelper;
import com.prinonor.databinding.ItemBackupBinding;
import com.prinonor.ui.settingsActivity.SaveActivity;
import com.prinonor.ui.settingsActivity.callback.BackupCallback;
import com.prinonor.ui.settingsActivity.model.Backup;
import com.prinonor.ui.settingsActivity.viewHolder.BackupViewHolder;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.EmptyList;

public final class BackupAdapter extends RecyclerView.Adapter {
    public final BackupCallback listener;
    public List backupList;
    public final ThemeHelper themeHelper;

    /**
     * The activity is stored as the BackupCallback, so row buttons report back to it.
     */
    public BackupAdapter(SaveActivity listener, ThemeHelper themeHelper) {
        TuplesKt.checkNotNullParameter(listener, "listener");
        TuplesKt.checkNotNullParameter(themeHelper, "themeHelper");
        this.listener = listener;
        this.themeHelper = themeHelper;
        // Kotlin's EmptyList gives a size of 0 until a real list is assigned.
        this.backupList = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.backupList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BackupViewHolder backupViewHolder = (BackupViewHolder) holder;
        TuplesKt.checkNotNullParameter(backupViewHolder, "holder");
        // Items are read as Backup, so any other type in the list fails here with
        // ClassCastException.
        backupViewHolder.onBind((Backup) this.backupList.get(position));
    }

    /**
     * Binds item_backup by hand into its ItemBackupBinding.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TuplesKt.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup, parent, false);
        // i tracks the ID being checked, so a missing child is reported by its resource name.
        int i = R.id.applyBackup;
        MaterialButton materialButton = (MaterialButton) ViewKt.findChildViewById(inflate, R.id.applyBackup);
        if (materialButton != null) {
            // The inflated root is the LinearLayout itself and fills two slots of the binding.
            LinearLayout linearLayout = (LinearLayout) inflate;
            i = R.id.dateBackup;
            TextView textView = (TextView) ViewKt.findChildViewById(inflate, R.id.dateBackup);
            if (textView != null) {
                i = R.id.deleteBackup;
                ImageButton imageButton = (ImageButton) ViewKt.findChildViewById(inflate, R.id.deleteBackup);
                if (imageButton != null) {
                    return new BackupViewHolder(new ItemBackupBinding(linearLayout, materialButton, linearLayout, textView, imageButton), this.listener, this.themeHelper);
                }
            }
        }
        // Reached only when a lookup returned null. The message names the first missing ID, for
        // example "Missing required view with ID: " followed by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
