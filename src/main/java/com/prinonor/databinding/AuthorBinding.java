/*
 * Binds the six required views of a layout whose root is a CoordinatorLayout. bind looks up each
 * id in order, fails on the first absent view with its resource name, and otherwise returns an
 * object whose final fields hold every view.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.prinonor.R;
import com.prinonor.ui.base.widget.FastScrollRecyclerView;

public final class AuthorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton authorBack;

  @NonNull
  public final ShapeableImageView authorImage;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final FastScrollRecyclerView authorTitles;

  @NonNull
  public final ShimmerFrameLayout shimmerAuthor;

  @NonNull
  public final RecyclerView shimmerAuthorList;

  /**
   * Only stores the references; no lookup or null check happens here, so instances built directly
   * rely on the caller passing real views.
   */
  public AuthorBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton authorBack,
      @NonNull ShapeableImageView authorImage, @NonNull TextView authorName,
      @NonNull FastScrollRecyclerView authorTitles, @NonNull ShimmerFrameLayout shimmerAuthor,
      @NonNull RecyclerView shimmerAuthorList) {
    this.rootView = rootView;
    this.authorBack = authorBack;
    this.authorImage = authorImage;
    this.authorName = authorName;
    this.authorTitles = authorTitles;
    this.shimmerAuthor = shimmerAuthor;
    this.shimmerAuthorList = shimmerAuthorList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the error path below knows which view failed.
    int id;
    // A break from any step below skips the constructor call and falls through to the error
    // reporting after the block.
    missingId: {
      id = R.id.authorBack;
      ImageButton authorBack = ViewBindings.findChildViewById(rootView, id);
      if (authorBack == null) {
        break missingId;
      }

      id = R.id.authorImage;
      ShapeableImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorTitles;
      FastScrollRecyclerView authorTitles = ViewBindings.findChildViewById(rootView, id);
      if (authorTitles == null) {
        break missingId;
      }

      id = R.id.shimmerAuthor;
      ShimmerFrameLayout shimmerAuthor = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAuthor == null) {
        break missingId;
      }

      // Last required lookup; if shimmerAuthorList is absent, id keeps R.id.shimmerAuthorList and
      // that name appears in the exception.
      id = R.id.shimmerAuthorList;
      RecyclerView shimmerAuthorList = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAuthorList == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast; a different root type throws
      // ClassCastException even though every child view was found.
      return new AuthorBinding((CoordinatorLayout) rootView, authorBack, authorImage, authorName,
          authorTitles, shimmerAuthor, shimmerAuthorList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, for example
    // for authorImage when only authorBack was present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
