package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the recent tab, with a single RecyclerView under its LinearLayout root.
 */
public final class BottomRecentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recent;

  public BottomRecentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recent) {
    this.rootView = rootView;
    this.recent = recent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
