/*
 * Binds the ten required views under a LinearLayout root: six ImageButtons, a
 * CircularProgressIndicator, two TextViews and a FastScrollRecyclerView. bind checks them in
 * declaration order and fails fast on the first absent id with its resource name. When all ten are
 * found, it returns one object whose final fields give typed access to each.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prinonor.R;
import com.prinonor.ui.base.widget.FastScrollRecyclerView;

public final class ChaptersListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backChapterAndCancel;

  @NonNull
  public final ImageButton chapterCheckedOrSelect;

  @NonNull
  public final ImageButton chapterChooseOrDownload;

  @NonNull
  public final ImageButton chapterDelete;

  @NonNull
  public final CircularProgressIndicator chapterProgress;

  @NonNull
  public final ImageButton chapterRange;

  @NonNull
  public final ImageButton chapterRead;

  @NonNull
  public final TextView chaptersCount;

  @NonNull
  public final FastScrollRecyclerView fullChaptersList;

  @NonNull
  public final TextView fullNameAndCount;

  /**
   * Stores the references as given; six parameters share the ImageButton type, so their order must
   * match the fields exactly, because a swapped call still compiles and binds the wrong buttons.
   */
  public ChaptersListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backChapterAndCancel, @NonNull ImageButton chapterCheckedOrSelect,
      @NonNull ImageButton chapterChooseOrDownload, @NonNull ImageButton chapterDelete,
      @NonNull CircularProgressIndicator chapterProgress, @NonNull ImageButton chapterRange,
      @NonNull ImageButton chapterRead, @NonNull TextView chaptersCount,
      @NonNull FastScrollRecyclerView fullChaptersList, @NonNull TextView fullNameAndCount) {
    this.rootView = rootView;
    this.backChapterAndCancel = backChapterAndCancel;
    this.chapterCheckedOrSelect = chapterCheckedOrSelect;
    this.chapterChooseOrDownload = chapterChooseOrDownload;
    this.chapterDelete = chapterDelete;
    this.chapterProgress = chapterProgress;
    this.chapterRange = chapterRange;
    this.chapterRead = chapterRead;
    this.chaptersCount = chaptersCount;
    this.fullChaptersList = fullChaptersList;
    this.fullNameAndCount = fullNameAndCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChaptersListBinding bind(@NonNull View rootView) {
    // Set before each of the ten lookups; after a break it equals the id of the view that returned
    // null.
    int id;
    // The block exits normally only through the return; every null check breaks out of it, and
    // execution falls through to the error path.
    missingId: {
      id = R.id.backChapterAndCancel;
      ImageButton backChapterAndCancel = ViewBindings.findChildViewById(rootView, id);
      if (backChapterAndCancel == null) {
        break missingId;
      }

      id = R.id.chapterCheckedOrSelect;
      ImageButton chapterCheckedOrSelect = ViewBindings.findChildViewById(rootView, id);
      if (chapterCheckedOrSelect == null) {
        break missingId;
      }

      id = R.id.chapterChooseOrDownload;
      ImageButton chapterChooseOrDownload = ViewBindings.findChildViewById(rootView, id);
      if (chapterChooseOrDownload == null) {
        break missingId;
      }

      id = R.id.chapterDelete;
      ImageButton chapterDelete = ViewBindings.findChildViewById(rootView, id);
      if (chapterDelete == null) {
        break missingId;
      }

      id = R.id.chapterProgress;
      CircularProgressIndicator chapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (chapterProgress == null) {
        break missingId;
      }

      // Example: if chapterRange is absent, the first five checks pass, the break leaves id at
      // R.id.chapterRange, and chapterRead and the remaining views are never searched.
      id = R.id.chapterRange;
      ImageButton chapterRange = ViewBindings.findChildViewById(rootView, id);
      if (chapterRange == null) {
        break missingId;
      }

      id = R.id.chapterRead;
      ImageButton chapterRead = ViewBindings.findChildViewById(rootView, id);
      if (chapterRead == null) {
        break missingId;
      }

      id = R.id.chaptersCount;
      TextView chaptersCount = ViewBindings.findChildViewById(rootView, id);
      if (chaptersCount == null) {
        break missingId;
      }

      id = R.id.fullChaptersList;
      FastScrollRecyclerView fullChaptersList = ViewBindings.findChildViewById(rootView, id);
      if (fullChaptersList == null) {
        break missingId;
      }

      id = R.id.fullNameAndCount;
      TextView fullNameAndCount = ViewBindings.findChildViewById(rootView, id);
      if (fullNameAndCount == null) {
        break missingId;
      }

      // All ten views exist at this point; the cast requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ChaptersListBinding((LinearLayout) rootView, backChapterAndCancel,
          chapterCheckedOrSelect, chapterChooseOrDownload, chapterDelete, chapterProgress,
          chapterRange, chapterRead, chaptersCount, fullChaptersList, fullNameAndCount);
    }
    // Converts the recorded id into its package:id/entry resource name, so the failure names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure is signalled as NullPointerException with the resource name
    // appended to a fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
