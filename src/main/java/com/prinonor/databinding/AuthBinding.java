package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.prinonor.ui.base.widget.FastScrollRecyclerView;

/**
 * Holds the views of the auth screen so callers reach them without findViewById. The constructor
 * only stores references and checks nothing.
 */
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

  /**
   * Returns the RelativeLayout given to the constructor, the view callers attach or set as
   * content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
