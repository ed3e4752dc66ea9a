package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prinonor.ui.base.widget.FastScrollRecyclerView;

/**
 * Holds the full chapter list screen with its action buttons, circular progress indicator, and the
 * count and name labels.
 */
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
   * Seven arguments are ImageButtons. Their order must match the fields, because the compiler
   * cannot catch two of them being swapped.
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
}
