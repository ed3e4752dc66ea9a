/*
 * Inflates one chapter row from R.layout.item_row_chapter and binds its MaterialButton, CheckBox
 * and ProgressBar. inflate looks up the three children in a fixed order inside a labeled block.
 * The first null lookup jumps out, and the method throws with that view's resource name; otherwise
 * it returns the filled binding.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class ItemRowChapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton chapter;

  @NonNull
  public final CheckBox checkBoxChapter;

  @NonNull
  public final ProgressBar progressChapter;

  public ItemRowChapterBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton chapter,
      @NonNull CheckBox checkBoxChapter, @NonNull ProgressBar progressChapter) {
    this.rootView = rootView;
    this.chapter = chapter;
    this.checkBoxChapter = checkBoxChapter;
    this.progressChapter = progressChapter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowChapterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // parent lends layout parameters only and may be null; the row is not attached here, so the
    // caller must add it.
    View rootView = inflater.inflate(R.layout.item_row_chapter, parent, false);
    // id holds the first required child that could not be found
    int id;
    missingId: {
      id = R.id.chapter;
      MaterialButton chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.checkBoxChapter;
      CheckBox checkBoxChapter = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChapter == null) {
        break missingId;
      }

      id = R.id.progressChapter;
      ProgressBar progressChapter = ViewBindings.findChildViewById(rootView, id);
      if (progressChapter == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ItemRowChapterBinding((RelativeLayout) rootView, chapter, checkBoxChapter,
          progressChapter);
    }
    // For example, if checkBoxChapter is absent, id still equals R.id.checkBoxChapter, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
