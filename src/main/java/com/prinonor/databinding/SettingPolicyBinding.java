package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SettingPolicyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backPolicy;

  @NonNull
  public final TextView notice;

  @NonNull
  public final MaterialButton policy;

  @NonNull
  public final MaterialButton terms;

  @NonNull
  public final MaterialButton userAgreement;

  /**
   * policy, terms and userAgreement are all MaterialButton. Passing them out of order compiles but
   * binds each field to the wrong button.
   */
  public SettingPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backPolicy,
      @NonNull TextView notice, @NonNull MaterialButton policy, @NonNull MaterialButton terms,
      @NonNull MaterialButton userAgreement) {
    this.rootView = rootView;
    this.backPolicy = backPolicy;
    this.notice = notice;
    this.policy = policy;
    this.terms = terms;
    this.userAgreement = userAgreement;
  }

  /**
   * Always the rootView given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
