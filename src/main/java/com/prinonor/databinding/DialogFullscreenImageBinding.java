/*
 * Binds a FrameLayout-rooted layout containing an exit ImageButton and an ImageView. inflate
 * creates a detached tree and passes it to bind, which looks up both views and throws naming the
 * first one absent.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.prinonor.R;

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

  @NonNull
  public static DialogFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the new root itself, which bind
    // then checks.
    return bind(inflater.inflate(R.layout.dialog_fullscreen_image, null, false));
  }

  @NonNull
  public static DialogFullscreenImageBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error path after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.fullscreenExitButton;
      ImageButton fullscreenExitButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenExitButton == null) {
        break missingId;
      }

      id = R.id.fullscreenImageView;
      ImageView fullscreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImageView == null) {
        break missingId;
      }

      // Reached only with both views present; this binding alone casts its root to FrameLayout,
      // and any other root type throws ClassCastException.
      return new DialogFullscreenImageBinding((FrameLayout) rootView, fullscreenExitButton,
          fullscreenImageView);
    }
    // Converts the failed id into its package:id/entry resource name, so the NullPointerException
    // message says which of the two views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
