/*
 * Gives typed access to a layout with a RelativeLayout root and one BottomNavigationView child.
 * bind finds that child by id and returns the binding, or throws an exception naming the id if the
 * child is absent.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prinonor.R;

public final class TinderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomTinderMenu;

  public TinderBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomTinderMenu) {
    this.rootView = rootView;
    this.bottomTinderMenu = bottomTinderMenu;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TinderBinding bind(@NonNull View rootView) {
    // There is only one lookup, so a failure here always reports R.id.bottomTinderMenu.
    int id;
    missingId: {
      id = R.id.bottomTinderMenu;
      BottomNavigationView bottomTinderMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomTinderMenu == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TinderBinding((RelativeLayout) rootView, bottomTinderMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
