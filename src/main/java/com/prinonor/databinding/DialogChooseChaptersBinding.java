/*
 * Provides inflate and bind for a LinearLayout layout holding a RecyclerView and a cancel
 * MaterialButton. inflate creates the tree from the layout and passes it to bind, which looks up
 * both views by id and throws NullPointerException naming the first one absent.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class DialogChooseChaptersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView allChapters;

  @NonNull
  public final MaterialButton allChaptersCancel;

  public DialogChooseChaptersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allChapters, @NonNull MaterialButton allChaptersCancel) {
    this.rootView = rootView;
    this.allChapters = allChapters;
    this.allChaptersCancel = allChaptersCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseChaptersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree that bind can check before
    // anything is added to a window.
    return bind(inflater.inflate(R.layout.dialog_choose_chapters, null, false));
  }

  @NonNull
  public static DialogChooseChaptersBinding bind(@NonNull View rootView) {
    // Set before each of the two lookups so the error path names the view that failed.
    int id;
    missingId: {
      id = R.id.allChapters;
      RecyclerView allChapters = ViewBindings.findChildViewById(rootView, id);
      if (allChapters == null) {
        break missingId;
      }

      id = R.id.allChaptersCancel;
      MaterialButton allChaptersCancel = ViewBindings.findChildViewById(rootView, id);
      if (allChaptersCancel == null) {
        break missingId;
      }

      // Both views were found; the cast requires a LinearLayout root and throws ClassCastException
      // otherwise.
      return new DialogChooseChaptersBinding((LinearLayout) rootView, allChapters, allChaptersCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
