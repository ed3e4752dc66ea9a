package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prinonor.ui.base.widget.FastScrollRecyclerView;

public final class TinderMatchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton tinderMatchFinish;

  /**
   * Declared as FastScrollRecyclerView, while the recent-list binding uses a plain RecyclerView. A
   * helper written for one list's declared type may not accept the other.
   */
  @NonNull
  public final FastScrollRecyclerView tinderMatchRecycler;

  public TinderMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton tinderMatchFinish,
      @NonNull FastScrollRecyclerView tinderMatchRecycler) {
    this.rootView = rootView;
    this.tinderMatchFinish = tinderMatchFinish;
    this.tinderMatchRecycler = tinderMatchRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
