/*
 * Pairs one history row's root LinearLayout with its TextView, storing both exactly as given;
 * getRoot exposes the root so it can be attached to a parent.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView history;

  public ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView history) {
    this.rootView = rootView;
    this.history = history;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
