/*
 * Inflates a LinearLayout layout and binds its four required views, two MaterialButtons and two
 * TextViews, in one step; the lookups run inline in inflate, with no separate bind method. The
 * first absent id causes a NullPointerException naming it, and otherwise the binding holds the
 * root and all four views.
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

public final class DialogCloudDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton cloudApply;

  @NonNull
  public final MaterialButton cloudCancel;

  @NonNull
  public final TextView cloudDesc;

  @NonNull
  public final TextView cloudTitle;

  public DialogCloudDataBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cloudApply,
      @NonNull MaterialButton cloudCancel, @NonNull TextView cloudDesc,
      @NonNull TextView cloudTitle) {
    this.rootView = rootView;
    this.cloudApply = cloudApply;
    this.cloudCancel = cloudCancel;
    this.cloudDesc = cloudDesc;
    this.cloudTitle = cloudTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloudDataBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated detached, with a null parent and attachToRoot false, and is searched
    // immediately below.
    View rootView = inflater.inflate(R.layout.dialog_cloud_data, null, false);
    // Each lookup assigns id first, so a break leaves it at the view that was not found.
    int id;
    missingId: {
      id = R.id.cloudApply;
      MaterialButton cloudApply = ViewBindings.findChildViewById(rootView, id);
      if (cloudApply == null) {
        break missingId;
      }

      id = R.id.cloudCancel;
      MaterialButton cloudCancel = ViewBindings.findChildViewById(rootView, id);
      if (cloudCancel == null) {
        break missingId;
      }

      id = R.id.cloudDesc;
      TextView cloudDesc = ViewBindings.findChildViewById(rootView, id);
      if (cloudDesc == null) {
        break missingId;
      }

      id = R.id.cloudTitle;
      TextView cloudTitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for this cast.
      return new DialogCloudDataBinding((LinearLayout) rootView, cloudApply, cloudCancel, cloudDesc,
          cloudTitle);
    }
    // Example: if cloudDesc is absent, id still holds R.id.cloudDesc, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
