package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Shared binding for a CardView root with an image and a name.
 */
public final class ItemAuthBinding implements ViewBinding {
  // Selects which layout this shared binding holds.
  public final int classId;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView itemAuthCard;

  @NonNull
  public final ImageView itemAuthImg;

  @NonNull
  public final TextView itemAuthName;

  public ItemAuthBinding(@NonNull CardView rootView, @NonNull CardView itemAuthCard,
      @NonNull ImageView itemAuthImg, @NonNull TextView itemAuthName, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.itemAuthCard = itemAuthCard;
    this.itemAuthImg = itemAuthImg;
    this.itemAuthName = itemAuthName;
  }

  /**
   * Both branches return rootView, so classId does not change which view comes back.
   */
  @Override
  @NonNull
  public View getRoot() {
    switch (classId) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
