/*
 * Shows one Backup row with its date and time text and two actions, delete and apply. Each action
 * is reported back through the listener. Clicks are forwarded only while the holder still has a
 * binding adapter position. The listener is cast to SaveActivity, so any other BackupCallback
 * makes a click throw ClassCastException.
 */
package com.prinonor.ui.settingsActivity.viewHolder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.prinonor.core.theme.ThemeHelper;
import com.prinonor.databinding.ItemBackupBinding;
import com.prinonor.ui.base.viewHolder.BaseViewHolder;
import com.prinonor.ui.settingsActivity.SaveActivity;
import com.prinonor.ui.settingsActivity.callback.BackupCallback;
import com.prinonor.ui.settingsActivity.model.Backup;

public final class BackupViewHolder extends BaseViewHolder<Backup> {
    public final ItemBackupBinding binding;

    public final BackupCallback listener;

    public BackupViewHolder(ItemBackupBinding itemAuthBinding, BackupCallback listener, ThemeHelper themeHelper) {
        super(itemAuthBinding.getRoot());
        this.binding = itemAuthBinding;
        this.listener = listener;
        ((LinearLayout) itemAuthBinding.backup).setBackgroundTintList(themeHelper.colorDialog);
        ((MaterialButton) itemAuthBinding.applyBackup).setBackgroundTintList(themeHelper.colorDialog);
    }

    public final void onBind(final Backup data) {
        ItemBackupBinding itemAuthBinding = this.binding;
        ((TextView) itemAuthBinding.dateBackup).setText(data.date + data.time);
        ((ImageButton) itemAuthBinding.deleteBackup).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // getBindingAdapterPosition returns NO_POSITION (-1) once the holder is detached
                // or its item is removed, so a late tap on a stale row sends nothing.
                if (getBindingAdapterPosition() >= 0) {
                    ((SaveActivity) listener).backupClicked(data, "delete");
                }
            }
        });
        ((MaterialButton) itemAuthBinding.applyBackup).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Same guard as delete. The action string, "apply" here and "delete" above, is the
                // only thing that tells backupClicked which button was pressed.
                if (getBindingAdapterPosition() >= 0) {
                    ((SaveActivity) listener).backupClicked(data, "apply");
                }
            }
        });
    }
}
