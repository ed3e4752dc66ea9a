/*
 * Gives typed access to a policy screen layout with a LinearLayout root, an image button, a text
 * view and three material buttons. bind finds the five children under an inflated root, in order,
 * and passes them to the constructor; getRoot returns that root. If any child is missing, binding
 * stops at that child and throws an exception naming its id.
 */
package com.prinonor.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout; otherwise the cast at the return throws ClassCastException
   * once all lookups have succeeded.
   */
  @NonNull
  public static SettingPolicyBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that it names the first id not found. For example, if notice
    // is absent, id equals R.id.notice when the break leaves the block, and policy, terms and
    // userAgreement are never searched.
    int id;
    missingId: {
      id = R.id.backPolicy;
      ImageButton backPolicy = ViewBindings.findChildViewById(rootView, id);
      if (backPolicy == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.policy;
      MaterialButton policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.terms;
      MaterialButton terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      MaterialButton userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      return new SettingPolicyBinding((LinearLayout) rootView, backPolicy, notice, policy, terms,
          userAgreement);
    }
    // Reached only through a break; turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
