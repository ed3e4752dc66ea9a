/*
 * Holds direct references to the views of one backup row, so callers can fill in the date text and
 * wire up the apply and delete buttons without repeated lookups; getRoot returns the outer
 * LinearLayout for attaching.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ItemBackupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyBackup;

  @NonNull
  public final LinearLayout backup;

  @NonNull
  public final TextView dateBackup;

  @NonNull
  public final ImageButton deleteBackup;

  /**
   * Stores the views exactly as passed, with no lookup or check, so the caller must supply the
   * matching views of one row.
   */
  public ItemBackupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton applyBackup,
      @NonNull LinearLayout backup, @NonNull TextView dateBackup,
      @NonNull ImageButton deleteBackup) {
    this.rootView = rootView;
    this.applyBackup = applyBackup;
    this.backup = backup;
    this.dateBackup = dateBackup;
    this.deleteBackup = deleteBackup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
