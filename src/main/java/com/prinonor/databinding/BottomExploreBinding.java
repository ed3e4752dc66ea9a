/*
 * Binds the four required views of a layout rooted at a LinearLayout. bind looks them up in order
 * and throws on the first absent one, naming it. Otherwise it returns the binding, whose fields
 * give direct typed access to those views.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.prinonor.R;

public final class BottomExploreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton actionSearchBtn;

  @NonNull
  public final MaterialButton actionSourceBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public BottomExploreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionSearchBtn, @NonNull MaterialButton actionSourceBtn,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionSearchBtn = actionSearchBtn;
    this.actionSourceBtn = actionSourceBtn;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomExploreBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so a failed step can report it after the block.
    int id;
    missingId: {
      id = R.id.actionSearchBtn;
      ImageButton actionSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionSearchBtn == null) {
        break missingId;
      }

      id = R.id.actionSourceBtn;
      MaterialButton actionSourceBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionSourceBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The fourth and final lookup; a break here means the first three views were found and only
      // viewPager is missing.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only when all four lookups succeeded; the cast to LinearLayout throws
      // ClassCastException if the root has another type.
      return new BottomExploreBinding((LinearLayout) rootView, actionSearchBtn, actionSourceBtn,
          tabLayout, viewPager);
    }
    // Resolves the stored id to its resource name so the exception message says which of the four
    // views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
