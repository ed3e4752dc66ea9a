/*
 * Inflates or binds a LinearLayout-rooted layout that has one required MaterialButton, authSignIn.
 * inflate creates the view tree and passes it to bind, which throws with the resource name if the
 * button is absent.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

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

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned tree is detached and its
    // root has no parent-supplied layout params.
    return bind(inflater.inflate(R.layout.dialog_auth, null, false));
  }

  @NonNull
  public static DialogAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.authSignIn;
      MaterialButton authSignIn = ViewBindings.findChildViewById(rootView, id);
      if (authSignIn == null) {
        break missingId;
      }

      // Reached only when authSignIn was found; the root must be a LinearLayout for the cast.
      return new DialogAuthBinding((LinearLayout) rootView, authSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
