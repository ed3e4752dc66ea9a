package com.prinonor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the fullscreen image dialog: a FrameLayout holding the image view and an exit
 * button.
 */
public final class DialogFullscreenImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton fullscreenExitButton;

  @NonNull
  public final ImageView fullscreenImageView;

  public DialogFullscreenImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton fullscreenExitButton, @NonNull ImageView fullscreenImageView) {
    this.rootView = rootView;
    this.fullscreenExitButton = fullscreenExitButton;
    this.fullscreenImageView = fullscreenImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
