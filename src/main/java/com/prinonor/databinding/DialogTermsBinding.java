/*
 * Holds the terms dialog's RelativeLayout root with its accept button and description text, all
 * passed in by the caller. Nothing is looked up here, so the caller must supply the views from
 * that layout. getRoot returns rootView unchanged.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DialogTermsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton dialogTermsAccept;

  @NonNull
  public final TextView dialogTermsDesc;

  public DialogTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton dialogTermsAccept, @NonNull TextView dialogTermsDesc) {
    this.rootView = rootView;
    this.dialogTermsAccept = dialogTermsAccept;
    this.dialogTermsDesc = dialogTermsDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
