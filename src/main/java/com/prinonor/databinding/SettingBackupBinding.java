/*
 * Holds direct references to the backup settings screen's views: a back image button, a list of
 * backups and a new-backup button, under a LinearLayout root. The constructor fixes each view in a
 * final field, and getRoot returns the LinearLayout as the view to display.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SettingBackupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backBackup;

  @NonNull
  public final RecyclerView backupsList;

  @NonNull
  public final MaterialButton newBackup;

  /**
   * Callers must pass non-null views, since the constructor stores them without checking.
   */
  public SettingBackupBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBackup,
      @NonNull RecyclerView backupsList, @NonNull MaterialButton newBackup) {
    this.rootView = rootView;
    this.backBackup = backBackup;
    this.backupsList = backupsList;
    this.newBackup = newBackup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
