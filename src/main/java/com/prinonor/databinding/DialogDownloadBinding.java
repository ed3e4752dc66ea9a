/*
 * Inflates the download confirmation dialog layout and keeps typed references to its two texts and
 * two buttons. There is no bind method here, so inflate is the only factory and each call creates
 * a fresh, detached view tree. A missing child ID stops construction with a NullPointerException
 * naming that resource.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.prinonor.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dDowQuestion;

  @NonNull
  public final TextView dDowTitle;

  @NonNull
  public final LinearLayout dialogDownload;

  @NonNull
  public final MaterialButton downloadFalse;

  @NonNull
  public final MaterialButton downloadTrue;

  /**
   * Parameter order differs from field order: dialogDownload comes second, so positional callers
   * must follow this signature, not the field list.
   */
  public DialogDownloadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogDownload,
      @NonNull TextView dDowQuestion, @NonNull TextView dDowTitle,
      @NonNull MaterialButton downloadFalse, @NonNull MaterialButton downloadTrue) {
    this.rootView = rootView;
    this.dDowQuestion = dDowQuestion;
    this.dDowTitle = dDowTitle;
    this.dialogDownload = dialogDownload;
    this.downloadFalse = downloadFalse;
    this.downloadTrue = downloadTrue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached tree with no parent layout params
    // resolved; attaching the root is left to the caller.
    View root = inflater.inflate(R.layout.dialog_download, null, false);
    int id;
    missingId: {
      id = R.id.dDowQuestion;
      TextView dDowQuestion = (TextView) ViewBindings.findChildViewById(root, id);
      if (dDowQuestion == null) {
        break missingId;
      }

      id = R.id.dDowTitle;
      TextView dDowTitle = (TextView) ViewBindings.findChildViewById(root, id);
      if (dDowTitle == null) {
        break missingId;
      }

      // The root itself serves as dialogDownload, so rootView and dialogDownload end up as the
      // same object; this cast throws ClassCastException if the layout's root is not a
      // LinearLayout, after the two text lookups already passed.
      LinearLayout dialogDownload = (LinearLayout) root;

      id = R.id.downloadFalse;
      MaterialButton downloadFalse = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (downloadFalse == null) {
        break missingId;
      }

      id = R.id.downloadTrue;
      MaterialButton downloadTrue = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (downloadTrue == null) {
        break missingId;
      }

      // dialogDownload is passed twice, once for the root and once for its own field.
      return new DialogDownloadBinding(dialogDownload, dialogDownload, dDowQuestion, dDowTitle,
          downloadFalse, downloadTrue);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
