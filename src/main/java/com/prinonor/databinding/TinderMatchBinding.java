/*
 * Gives typed access to a layout with a RelativeLayout root, an image button and a
 * FastScrollRecyclerView. bind looks up both children under the inflated root and builds the
 * binding when both exist. Otherwise it throws an exception naming the first missing id. getRoot
 * returns the root.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.prinonor.R;
import com.prinonor.ui.base.widget.FastScrollRecyclerView;

public final class TinderMatchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton tinderMatchFinish;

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

  @NonNull
  public static TinderMatchBinding bind(@NonNull View rootView) {
    // If tinderMatchFinish is missing, id still holds its value at the break, so the message names
    // it and tinderMatchRecycler is never searched.
    int id;
    missingId: {
      id = R.id.tinderMatchFinish;
      ImageButton tinderMatchFinish = ViewBindings.findChildViewById(rootView, id);
      if (tinderMatchFinish == null) {
        break missingId;
      }

      id = R.id.tinderMatchRecycler;
      FastScrollRecyclerView tinderMatchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tinderMatchRecycler == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new TinderMatchBinding((RelativeLayout) rootView, tinderMatchFinish,
          tinderMatchRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
