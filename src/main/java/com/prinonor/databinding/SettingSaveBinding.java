package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Final references set once. Callers supply every view, since nothing here inflates or finds them.
 */
public final class SettingSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backSave;

  @NonNull
  public final RecyclerView backupsList;

  @NonNull
  public final MaterialButton newBackup;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final TextView saveTitle;

  @NonNull
  public final MaterialToolbar toolbarSave;

  /**
   * Only rootView and save share a type, so they are the one pair a swapped argument would not
   * catch at compile time. No null checks are made.
   */
  public SettingSaveBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backSave,
      @NonNull RecyclerView backupsList, @NonNull MaterialButton newBackup,
      @NonNull LinearLayout save, @NonNull TextView saveTitle,
      @NonNull MaterialToolbar toolbarSave) {
    this.rootView = rootView;
    this.backSave = backSave;
    this.backupsList = backupsList;
    this.newBackup = newBackup;
    this.save = save;
    this.saveTitle = saveTitle;
    this.toolbarSave = toolbarSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
