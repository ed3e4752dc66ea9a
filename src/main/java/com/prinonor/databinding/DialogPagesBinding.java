package com.prinonor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prinonor.ui.base.widget.FastScrollRecyclerView;

/**
 * Binds a root RelativeLayout with its single FastScrollRecyclerView. Both fields are final, and
 * getRoot always returns rootView.
 */
public final class DialogPagesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FastScrollRecyclerView pages;

  public DialogPagesBinding(@NonNull RelativeLayout rootView,
      @NonNull FastScrollRecyclerView pages) {
    this.rootView = rootView;
    this.pages = pages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
