/*
 * Holds a CardView root with a genre ChipsView, a cover ImageView and a name TextView. The class
 * has no inflate or bind method, so instances come only from the public constructor, and getRoot
 * returns the card passed in.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.prinonor.ui.base.widget.ChipsView;

public final class ItemTinderCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ChipsView tinderChipGenre;

  @NonNull
  public final ImageView tinderSwipeCover;

  @NonNull
  public final TextView tinderSwipeName;

  /**
   * Nothing is looked up or checked here; the caller must pass views taken from the same card.
   */
  public ItemTinderCardBinding(@NonNull CardView rootView,
      @NonNull ChipsView tinderChipGenre, @NonNull ImageView tinderSwipeCover,
      @NonNull TextView tinderSwipeName) {
    this.rootView = rootView;
    this.tinderChipGenre = tinderChipGenre;
    this.tinderSwipeCover = tinderSwipeCover;
    this.tinderSwipeName = tinderSwipeName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
