/*
 * Holds the root LinearLayout and three child views of the migrate dialog, all passed in through
 * the constructor. Nothing is looked up here, so the caller must pass views already found in that
 * layout. getRoot returns the same LinearLayout it was given as rootView.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogMigrateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton goToStore;

  @NonNull
  public final TextView migrateDesc;

  @NonNull
  public final MaterialButton migrateExport;

  public DialogMigrateBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton goToStore,
      @NonNull TextView migrateDesc, @NonNull MaterialButton migrateExport) {
    this.rootView = rootView;
    this.goToStore = goToStore;
    this.migrateDesc = migrateDesc;
    this.migrateExport = migrateExport;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
