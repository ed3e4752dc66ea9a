/*
 * Shares one binding type among several layouts, with classId choosing how getRoot casts the
 * stored root. The only factory here, inflate, builds item_row_chapter and stores its chapter
 * MaterialButton in scrollbar and its LinearProgressIndicator in thumb. Those fields are therefore
 * typed as plain View, so callers must check classId before casting a field to a concrete type.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.viewbinding.ViewBindings;
import com.prinonor.R;
import com.prinonor.ui.base.widget.FastScroller;

public final class FastScrollerBinding implements ViewBinding {
  // Selects which layout this shared binding holds; 2 is item_row_chapter.
  public final int classId;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View scrollbar;

  @NonNull
  public final View thumb;

  public FastScrollerBinding(@NonNull ViewGroup rootView, @NonNull View scrollbar,
      @NonNull View thumb, int classId) {
    this.classId = classId;
    this.rootView = rootView;
    this.scrollbar = scrollbar;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public View getRoot() {
    // classId 0 casts the root to FastScroller, while classId 1 or any other value casts it to
    // RelativeLayout. A root of the wrong type throws a ClassCastException here.
    switch (classId) {
      case 0:
        return (FastScroller) rootView;
      case 1:
        return (RelativeLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  @NonNull
  public static FastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent supplies LayoutParams for the root, but attachToRoot is false, so the caller must add
    // the view itself.
    View root = inflater.inflate(R.layout.item_row_chapter, parent, false);
    int id;
    missingId: {
      id = R.id.chapter;
      MaterialButton chapter = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.progressChapter;
      LinearProgressIndicator progressChapter =
          (LinearProgressIndicator) ViewBindings.findChildViewById(root, id);
      if (progressChapter == null) {
        break missingId;
      }

      return new FastScrollerBinding((RelativeLayout) root, chapter, progressChapter, 2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
