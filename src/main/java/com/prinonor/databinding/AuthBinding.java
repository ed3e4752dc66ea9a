/*
 * Holds typed references to the eight required views under a RelativeLayout root, looked up once
 * by id. bind searches for each id in a fixed order and stops at the first view it cannot find,
 * reporting that view's resource name. When every view is found, it builds the binding, and
 * callers then use its final fields instead of calling findViewById again.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;
import com.prinonor.ui.base.widget.FastScrollRecyclerView;

public final class AuthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView authPageTitle;

  @NonNull
  public final ImageButton backAuthPage;

  @NonNull
  public final ShimmerFrameLayout shimmerUser;

  @NonNull
  public final RecyclerView shimmerUserBookmarks;

  @NonNull
  public final ImageButton signOutAuth;

  @NonNull
  public final FastScrollRecyclerView userBookmarks;

  @NonNull
  public final MaterialButton userImport;

  @NonNull
  public final TextView userSubtitle;

  public AuthBinding(@NonNull RelativeLayout rootView, @NonNull TextView authPageTitle,
      @NonNull ImageButton backAuthPage, @NonNull ShimmerFrameLayout shimmerUser,
      @NonNull RecyclerView shimmerUserBookmarks, @NonNull ImageButton signOutAuth,
      @NonNull FastScrollRecyclerView userBookmarks, @NonNull MaterialButton userImport,
      @NonNull TextView userSubtitle) {
    this.rootView = rootView;
    this.authPageTitle = authPageTitle;
    this.backAuthPage = backAuthPage;
    this.shimmerUser = shimmerUser;
    this.shimmerUserBookmarks = shimmerUserBookmarks;
    this.signOutAuth = signOutAuth;
    this.userBookmarks = userBookmarks;
    this.userImport = userImport;
    this.userSubtitle = userSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so when a step breaks out, id still identifies the
    // view that was not found.
    int id;
    // Any failed lookup leaves this labelled block early; reaching the code after the block
    // therefore always means one required view is absent.
    missingId: {
      id = R.id.authPageTitle;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when the
      // id is absent, which is what each null check below relies on.
      TextView authPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (authPageTitle == null) {
        break missingId;
      }

      id = R.id.backAuthPage;
      ImageButton backAuthPage = ViewBindings.findChildViewById(rootView, id);
      if (backAuthPage == null) {
        break missingId;
      }

      // Example: if authPageTitle and backAuthPage exist but this view does not, the break leaves
      // id equal to R.id.shimmerUser and the five later lookups never run.
      id = R.id.shimmerUser;
      ShimmerFrameLayout shimmerUser = ViewBindings.findChildViewById(rootView, id);
      if (shimmerUser == null) {
        break missingId;
      }

      id = R.id.shimmerUserBookmarks;
      RecyclerView shimmerUserBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (shimmerUserBookmarks == null) {
        break missingId;
      }

      id = R.id.signOutAuth;
      ImageButton signOutAuth = ViewBindings.findChildViewById(rootView, id);
      if (signOutAuth == null) {
        break missingId;
      }

      id = R.id.userBookmarks;
      FastScrollRecyclerView userBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (userBookmarks == null) {
        break missingId;
      }

      id = R.id.userImport;
      MaterialButton userImport = ViewBindings.findChildViewById(rootView, id);
      if (userImport == null) {
        break missingId;
      }

      id = R.id.userSubtitle;
      TextView userSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (userSubtitle == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups succeed; the cast requires the root to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new AuthBinding((RelativeLayout) rootView, authPageTitle, backAuthPage, shimmerUser,
          shimmerUserBookmarks, signOutAuth, userBookmarks, userImport, userSubtitle);
    }
    // Turns the numeric id of the first missing view into its full resource name, in
    // package:id/entry form, so the message names the view instead of giving a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
