/*
 * Holds a LinearLayout root with a close button and a description TextView; it offers no lookup
 * method, so callers must pass in views they have already found.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogChangelogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton changelogClose;

  @NonNull
  public final TextView changelogDesc;

  /**
   * Stores the references as given and performs no null checks.
   */
  public DialogChangelogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton changelogClose, @NonNull TextView changelogDesc) {
    this.rootView = rootView;
    this.changelogClose = changelogClose;
    this.changelogDesc = changelogDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
