/*
 * Keeps one source row's views: a RelativeLayout root, an inner RelativeLayout row, an ImageView
 * and a TextView. All of them are set once in the constructor, and getRoot returns the outer
 * layout.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSourceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rowSource;

  @NonNull
  public final ImageView sourceImg;

  @NonNull
  public final TextView sourceName;

  public ItemSourceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rowSource, @NonNull ImageView sourceImg,
      @NonNull TextView sourceName) {
    this.rootView = rootView;
    this.rowSource = rowSource;
    this.sourceImg = sourceImg;
    this.sourceName = sourceName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
