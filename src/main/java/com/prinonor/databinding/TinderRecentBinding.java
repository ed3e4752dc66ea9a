/*
 * Gives typed access to a layout with a RelativeLayout root, an image button and a plain
 * RecyclerView. bind looks up both children under the inflated root and builds the binding only
 * when both exist. Otherwise it throws an exception naming the first missing id. getRoot returns
 * the root.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinonor.R;

public final class TinderRecentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton tinderRecentFinish;

  @NonNull
  public final RecyclerView tinderRecentRecycler;

  public TinderRecentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton tinderRecentFinish,
      @NonNull RecyclerView tinderRecentRecycler) {
    this.rootView = rootView;
    this.tinderRecentFinish = tinderRecentFinish;
    this.tinderRecentRecycler = tinderRecentRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TinderRecentBinding bind(@NonNull View rootView) {
    // Set before each search. If tinderRecentFinish is found but tinderRecentRecycler is not, id
    // equals R.id.tinderRecentRecycler when the break runs.
    int id;
    missingId: {
      id = R.id.tinderRecentFinish;
      ImageButton tinderRecentFinish = ViewBindings.findChildViewById(rootView, id);
      if (tinderRecentFinish == null) {
        break missingId;
      }

      id = R.id.tinderRecentRecycler;
      RecyclerView tinderRecentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tinderRecentRecycler == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new TinderRecentBinding((RelativeLayout) rootView, tinderRecentFinish,
          tinderRecentRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
