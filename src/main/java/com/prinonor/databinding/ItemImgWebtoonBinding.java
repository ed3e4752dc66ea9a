/*
 * Inflates and binds one webtoon page from R.layout.item_img_webtoon, holding its
 * WebtoonImageView, ProgressBar and a nested error binding. inflate creates the view tree, can
 * attach it to the parent, and then calls bind. bind finds each child in a fixed order and either
 * builds the binding or throws with the first missing id. The root must be a WebtoonFrameLayout,
 * because bind casts it.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.prinonor.R;
import com.prinonor.ui.reader.webtoon.view.WebtoonFrameLayout;
import com.prinonor.ui.reader.webtoon.view.WebtoonImageView;

public final class ItemImgWebtoonBinding implements ViewBinding {
  @NonNull
  public final WebtoonFrameLayout rootView;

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

  @NonNull
  public static ItemImgWebtoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps attaching optional; the root is
    // added before bind runs, so a missing child throws after the view is already inside the
    // parent.
    View root = inflater.inflate(R.layout.item_img_webtoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgWebtoonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      // The error child is wrapped in its own binding through ItemErrorBinding.bind$1 before the
      // remaining lookups.
      ItemErrorBinding binding_error = ItemErrorBinding.bind$1(error);

      id = R.id.imageWebtoon;
      WebtoonImageView imageWebtoon = ViewBindings.findChildViewById(rootView, id);
      if (imageWebtoon == null) {
        break missingId;
      }

      id = R.id.progressWebtoon;
      ProgressBar progressWebtoon = ViewBindings.findChildViewById(rootView, id);
      if (progressWebtoon == null) {
        break missingId;
      }

      return new ItemImgWebtoonBinding((WebtoonFrameLayout) rootView, binding_error, imageWebtoon,
          progressWebtoon);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
