/*
 * Bundles the views of one manga page under a RelativeLayout returned by getRoot: a zoomable
 * SubsamplingScaleImageView for the image, a ProgressBar and a nested ItemErrorBinding. The
 * constructor stores them without any lookup or check.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ItemImgMangaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ItemErrorBinding error;

  @NonNull
  public final SubsamplingScaleImageView imageManga;

  @NonNull
  public final ProgressBar progressPage;

  public ItemImgMangaBinding(@NonNull RelativeLayout rootView, @NonNull ItemErrorBinding error,
      @NonNull SubsamplingScaleImageView imageManga, @NonNull ProgressBar progressPage) {
    this.rootView = rootView;
    this.error = error;
    this.imageManga = imageManga;
    this.progressPage = progressPage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
