package com.prinonor.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.prinonor.ui.reader.webtoon.view.WebtoonFrameLayout;
import com.prinonor.ui.reader.webtoon.view.WebtoonImageView;

/**
 * Binding for one webtoon strip item. The root is a WebtoonFrameLayout, so getRoot() hands back
 * that frame.
 */
public final class ItemImgWebtoonBinding implements ViewBinding {
  @NonNull
  public final WebtoonFrameLayout rootView;

  /**
   * This is a nested binding object rather than a view.
   */
  @NonNull
  public final ItemErrorBinding error;

  @NonNull
  public final WebtoonImageView imageWebtoon;

  @NonNull
  public final ProgressBar progressWebtoon;

  public ItemImgWebtoonBinding(@NonNull WebtoonFrameLayout rootView,
      @NonNull ItemErrorBinding error, @NonNull WebtoonImageView imageWebtoon,
      @NonNull ProgressBar progressWebtoon) {
    this.rootView = rootView;
    this.error = error;
    this.imageWebtoon = imageWebtoon;
    this.progressWebtoon = progressWebtoon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
