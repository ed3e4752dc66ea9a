/*
 * Binds the reader settings dialog, whose root is a NestedScrollView holding two description
 * texts, a SeekBar, six radio buttons and two MaterialButtons. Like DialogSourceBinding, it has no
 * separate bind method: inflate both creates the tree and performs the id lookups in one pass. The
 * fields are final, so each binding stays tied to the one view tree it was built from.
 */
package com.prinonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;
import com.prinonor.R;

public final class DialogReaderBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView brDesc;

  @NonNull
  public final SeekBar brProgress;

  @NonNull
  public final MaterialButton moreSettings;

  @NonNull
  public final TextView orDesc;

  @NonNull
  public final RadioButton radioBrCustom;

  @NonNull
  public final RadioButton radioBrDevice;

  @NonNull
  public final RadioButton radioOrManga;

  @NonNull
  public final RadioButton radioOrWeb;

  @NonNull
  public final RadioButton radioSlLeft;

  @NonNull
  public final RadioButton radioSlRight;

  @NonNull
  public final MaterialButton settingsDone;

  public DialogReaderBinding(@NonNull NestedScrollView rootView, @NonNull TextView brDesc,
      @NonNull SeekBar brProgress, @NonNull MaterialButton moreSettings, @NonNull TextView orDesc,
      @NonNull RadioButton radioBrCustom, @NonNull RadioButton radioBrDevice,
      @NonNull RadioButton radioOrManga, @NonNull RadioButton radioOrWeb,
      @NonNull RadioButton radioSlLeft, @NonNull RadioButton radioSlRight,
      @NonNull MaterialButton settingsDone) {
    this.rootView = rootView;
    this.brDesc = brDesc;
    this.brProgress = brProgress;
    this.moreSettings = moreSettings;
    this.orDesc = orDesc;
    this.radioBrCustom = radioBrCustom;
    this.radioBrDevice = radioBrDevice;
    this.radioOrManga = radioOrManga;
    this.radioOrWeb = radioOrWeb;
    this.radioSlLeft = radioSlLeft;
    this.radioSlRight = radioSlRight;
    this.settingsDone = settingsDone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with a null parent and attachToRoot false. The root therefore gets no
    // layout params from a parent and is not added anywhere, so the caller must place it.
    View root = inflater.inflate(R.layout.dialog_reader, null, false);
    int id;
    // The eleven lookups run in the order of the constructor's parameters, and each assigns id
    // first, so a break leaves id naming the missing view. If brDesc and brProgress exist but
    // moreSettings does not, id ends as R.id.moreSettings and no later view is searched.
    missingId: {
      id = R.id.brDesc;
      TextView brDesc = (TextView) ViewBindings.findChildViewById(root, id);
      if (brDesc == null) {
        break missingId;
      }

      id = R.id.brProgress;
      SeekBar brProgress = (SeekBar) ViewBindings.findChildViewById(root, id);
      if (brProgress == null) {
        break missingId;
      }

      id = R.id.moreSettings;
      MaterialButton moreSettings = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (moreSettings == null) {
        break missingId;
      }

      id = R.id.orDesc;
      TextView orDesc = (TextView) ViewBindings.findChildViewById(root, id);
      if (orDesc == null) {
        break missingId;
      }

      id = R.id.radioBrCustom;
      RadioButton radioBrCustom = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (radioBrCustom == null) {
        break missingId;
      }

      id = R.id.radioBrDevice;
      RadioButton radioBrDevice = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (radioBrDevice == null) {
        break missingId;
      }

      id = R.id.radioOrManga;
      RadioButton radioOrManga = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (radioOrManga == null) {
        break missingId;
      }

      id = R.id.radioOrWeb;
      RadioButton radioOrWeb = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (radioOrWeb == null) {
        break missingId;
      }

      id = R.id.radioSlLeft;
      RadioButton radioSlLeft = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (radioSlLeft == null) {
        break missingId;
      }

      id = R.id.radioSlRight;
      RadioButton radioSlRight = (RadioButton) ViewBindings.findChildViewById(root, id);
      if (radioSlRight == null) {
        break missingId;
      }

      id = R.id.settingsDone;
      MaterialButton settingsDone = (MaterialButton) ViewBindings.findChildViewById(root, id);
      if (settingsDone == null) {
        break missingId;
      }

      // The root cast assumes dialog_reader's top element is a NestedScrollView. Any other root
      // type fails here with a ClassCastException even though every child was found.
      return new DialogReaderBinding((NestedScrollView) root, brDesc, brProgress, moreSettings,
          orDesc, radioBrCustom, radioBrDevice, radioOrManga, radioOrWeb, radioSlLeft, radioSlRight,
          settingsDone);
    }
    // Reached only by a break. The message carries the full resource name of the missing id, and
    // the method never returns null.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
