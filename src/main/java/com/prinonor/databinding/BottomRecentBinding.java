/*
 * Binds two required views, recent and fab, under a LinearLayout root. bind looks up each one and
 * throws with the resource name of the first absent view.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinonor.R;

/**
 * Binding for the recent tab: the RecyclerView and the fab shown at the list's end, under its LinearLayout root.
 */
public final class BottomRecentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recent;

  @NonNull
  public final FloatingActionButton fab;

  public BottomRecentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recent,
      @NonNull FloatingActionButton fab) {
    this.rootView = rootView;
    this.recent = recent;
    this.fab = fab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRecentBinding bind(@NonNull View rootView) {
    // Assigned before each of the two lookups so the error path reports the right view.
    int id;
    missingId: {
      id = R.id.recent;
      RecyclerView recent = ViewBindings.findChildViewById(rootView, id);
      if (recent == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout or the cast throws.
      return new BottomRecentBinding((LinearLayout) rootView, recent, fab);
    }
    // If recent is missing, fab is never searched for, and the message names recent alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
