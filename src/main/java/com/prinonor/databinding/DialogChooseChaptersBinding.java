package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the chapter chooser dialog: a RecyclerView of chapters and a cancel button.
 */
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
}
