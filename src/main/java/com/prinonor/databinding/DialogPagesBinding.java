/*
 * Wraps the pages dialog layout. inflate builds the view tree with no parent, then bind finds the
 * FastScrollRecyclerView with id pages under the root and stores both views. bind throws a
 * NullPointerException naming the id when that view is absent, and a ClassCastException if the
 * root is not a RelativeLayout.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.prinonor.R;
import com.prinonor.ui.base.widget.FastScrollRecyclerView;

public final class DialogPagesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FastScrollRecyclerView pages;

  public DialogPagesBinding(@NonNull RelativeLayout rootView,
      @NonNull FastScrollRecyclerView pages) {
    this.rootView = rootView;
    this.pages = pages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root unattached, so the caller decides
    // where to add getRoot().
    return bind(inflater.inflate(R.layout.dialog_pages, null, false));
  }

  @NonNull
  public static DialogPagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pages;
      FastScrollRecyclerView pages = ViewBindings.findChildViewById(rootView, id);
      if (pages == null) {
        break missingId;
      }

      return new DialogPagesBinding((RelativeLayout) rootView, pages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
