package com.prinonor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a dialog whose only bound view is the sign-in button.
 */
public final class DialogAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton authSignIn;

  public DialogAuthBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton authSignIn) {
    this.rootView = rootView;
    this.authSignIn = authSignIn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
