/*
 * Holds a LinearLayout root and its TextView filterItem, supplied through the constructor together
 * with a classId. The classId is stored but does not affect getRoot, since all three branches of
 * its switch return rootView.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFilterBinding implements ViewBinding {
  // Selects which layout this shared binding holds.
  public final int classId;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView filterItem;

  public ItemFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView filterItem,
      int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.filterItem = filterItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (classId) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }
}
