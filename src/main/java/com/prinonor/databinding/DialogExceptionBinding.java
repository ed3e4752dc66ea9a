/*
 * Inflates a LinearLayout layout and binds its MaterialButton and description TextView in a single
 * method. A missing view causes a NullPointerException naming it; otherwise the binding exposes
 * both views and the root.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class DialogExceptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton exceptionBrowser;

  @NonNull
  public final TextView exceptionDesc;

  public DialogExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton exceptionBrowser, @NonNull TextView exceptionDesc) {
    this.rootView = rootView;
    this.exceptionBrowser = exceptionBrowser;
    this.exceptionDesc = exceptionDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, with no parent and no attachment, and the required views
    // are looked up inside it below.
    View rootView = inflater.inflate(R.layout.dialog_exception, null, false);
    int id;
    missingId: {
      id = R.id.exceptionBrowser;
      MaterialButton exceptionBrowser = ViewBindings.findChildViewById(rootView, id);
      if (exceptionBrowser == null) {
        break missingId;
      }

      id = R.id.exceptionDesc;
      TextView exceptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (exceptionDesc == null) {
        break missingId;
      }

      // Both lookups passed; a root of any type other than LinearLayout makes this cast throw
      // ClassCastException.
      return new DialogExceptionBinding((LinearLayout) rootView, exceptionBrowser, exceptionDesc);
    }
    // If exceptionBrowser is missing, exceptionDesc is never looked up, and only the first failure
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
