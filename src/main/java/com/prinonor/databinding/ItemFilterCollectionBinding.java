/*
 * Holds the root LinearLayout and the RadioButton of one collection filter entry, storing both
 * straight from the constructor with no checks; getRoot returns the LinearLayout.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterCollectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton collectionItem;

  public ItemFilterCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton collectionItem) {
    this.rootView = rootView;
    this.collectionItem = collectionItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
